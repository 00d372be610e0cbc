/*
 * Bindings of the dialogs that ActionDialog builds by type (layouts dialog_*): each finds its views
 * once in the inflated root. They extend ViewDataBinding because ActionDialog keeps its binding under
 * that type, beside the generated bindings some callers hand it.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import vn.bellano.gpaysdkmodule.R

/** A binding with no variables: nothing to bind or invalidate. */
abstract class ActionDialogBinding(root: View) : ViewDataBinding(0, root, null) {
    /**
     * With no variables, binding-expressions or observed fields, executeBindings has nothing to
     * copy into the views, so any pending-bindings pass leaves the views as inflated.
     */
    override fun executeBindings() {}
    /**
     * Always false, because no variable or field exists that could mark this binding dirty.
     */
    override fun hasPendingBindings() = false
    /**
     * No dirty flags are kept, so invalidating changes nothing and schedules no work.
     */
    override fun invalidateAll() {}
}

/**
 * Title plus a confirm and a cancel button, with no description view. Each lookup ends in !!, so
 * building the binding over a layout that lacks any of these ids throws NullPointerException
 * before the binding exists.
 */
class DialogAlertBinding(root: View) : ActionDialogBinding(root) {
    val tvTitleAlert: TextView = root.findViewById<TextView>(R.id.tvTitleAlert)!!
    val btnConfirm: Button = root.findViewById<Button>(R.id.btnConfirm)!!
    val btnCancel: Button = root.findViewById<Button>(R.id.btnCancel)!!
    /**
     * Inflating with a null parent and attachToRoot false returns a detached root, and the XML
     * root's layout_width and layout_height are not turned into layout params. Whoever shows the
     * view decides its size.
     */
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) = DialogAlertBinding(inflater.inflate(R.layout.dialog_alert, null, false)) }
}

/**
 * The only dialog binding here with a CheckBox. Its register button is the only action apart from
 * the close icon.
 */
class DialogRegisterBiometricBinding(root: View) : ActionDialogBinding(root) {
    val btnClose: ImageView = root.findViewById<ImageView>(R.id.btnClose)!!
    val tvTitleAlert: TextView = root.findViewById<TextView>(R.id.tvTitleAlert)!!
    val checkBox: CheckBox = root.findViewById<CheckBox>(R.id.checkBox)!!
    val btnRegister: Button = root.findViewById<Button>(R.id.btnRegister)!!
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) = DialogRegisterBiometricBinding(inflater.inflate(R.layout.dialog_register_biometric, null, false)) }
}

/**
 * Finds the same four views as DialogInfoTransactionBinding, but from the dialog_confirm layout,
 * so the two differ only in the layout they inflate.
 */
class DialogConfirmBinding(root: View) : ActionDialogBinding(root) {
    val btnClose: ImageView = root.findViewById<ImageView>(R.id.btnClose)!!
    val tvTitleAlert: TextView = root.findViewById<TextView>(R.id.tvTitleAlert)!!
    val tvDescription: TextView = root.findViewById<TextView>(R.id.tvDescription)!!
    val btnConfirm: Button = root.findViewById<Button>(R.id.btnConfirm)!!
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) = DialogConfirmBinding(inflater.inflate(R.layout.dialog_confirm, null, false)) }
}

/**
 * Has no tvTitleAlert, unlike every other binding in this file, so code reaching for a title on it
 * does not compile.
 */
class DialogInviteBinding(root: View) : ActionDialogBinding(root) {
    val btnClose: ImageView = root.findViewById<ImageView>(R.id.btnClose)!!
    val tvDescription: TextView = root.findViewById<TextView>(R.id.tvDescription)!!
    val btnInvite: Button = root.findViewById<Button>(R.id.btnInvite)!!
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) = DialogInviteBinding(inflater.inflate(R.layout.dialog_invite, null, false)) }
}

/**
 * Its only button is btnCancel, so the dialog offers no confirm action from this binding.
 */
class DialogCancelLinkAccountBinding(root: View) : ActionDialogBinding(root) {
    val tvTitleAlert: TextView = root.findViewById<TextView>(R.id.tvTitleAlert)!!
    val tvDescription: TextView = root.findViewById<TextView>(R.id.tvDescription)!!
    val btnCancel: Button = root.findViewById<Button>(R.id.btnCancel)!!
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) = DialogCancelLinkAccountBinding(inflater.inflate(R.layout.dialog_cancel_link_account, null, false)) }
}

/**
 * Close icon, title, description and both buttons, the same view set as DialogTokenBinding.
 */
class DialogUnlinkAccountBinding(root: View) : ActionDialogBinding(root) {
    val btnClose: ImageView = root.findViewById<ImageView>(R.id.btnClose)!!
    val tvTitleAlert: TextView = root.findViewById<TextView>(R.id.tvTitleAlert)!!
    val tvDescription: TextView = root.findViewById<TextView>(R.id.tvDescription)!!
    val btnConfirm: Button = root.findViewById<Button>(R.id.btnConfirm)!!
    val btnCancel: Button = root.findViewById<Button>(R.id.btnCancel)!!
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) = DialogUnlinkAccountBinding(inflater.inflate(R.layout.dialog_unlink_account, null, false)) }
}

/**
 * Has a wallet-id text in place of the usual description.
 */
class DialogLinkBankBinding(root: View) : ActionDialogBinding(root) {
    val tvTitleAlert: TextView = root.findViewById<TextView>(R.id.tvTitleAlert)!!
    /**
     * Looked up by R.id.tvWalletId, an id no other binding here uses, so dialog_link_bank must
     * define it.
     */
    val tvWalletId: TextView = root.findViewById<TextView>(R.id.tvWalletId)!!
    val btnConfirm: Button = root.findViewById<Button>(R.id.btnConfirm)!!
    val btnCancel: Button = root.findViewById<Button>(R.id.btnCancel)!!
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) = DialogLinkBankBinding(inflater.inflate(R.layout.dialog_link_bank, null, false)) }
}

/**
 * A single confirm button with no cancel button or close icon.
 */
class DialogNoticeBinding(root: View) : ActionDialogBinding(root) {
    val tvTitleAlert: TextView = root.findViewById<TextView>(R.id.tvTitleAlert)!!
    val tvDescription: TextView = root.findViewById<TextView>(R.id.tvDescription)!!
    val btnConfirm: Button = root.findViewById<Button>(R.id.btnConfirm)!!
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) = DialogNoticeBinding(inflater.inflate(R.layout.dialog_notice, null, false)) }
}

/**
 * Same fields as DialogConfirmBinding; changing the ids in either layout must keep all four
 * present, or construction fails.
 */
class DialogInfoTransactionBinding(root: View) : ActionDialogBinding(root) {
    val btnClose: ImageView = root.findViewById<ImageView>(R.id.btnClose)!!
    val tvTitleAlert: TextView = root.findViewById<TextView>(R.id.tvTitleAlert)!!
    val tvDescription: TextView = root.findViewById<TextView>(R.id.tvDescription)!!
    val btnConfirm: Button = root.findViewById<Button>(R.id.btnConfirm)!!
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) = DialogInfoTransactionBinding(inflater.inflate(R.layout.dialog_info_transaction, null, false)) }
}

/**
 * Title, description, confirm and cancel: the view set also found by DialogConfirmLinkBankBinding
 * and DialogSmartOtpBinding.
 */
class DialogMemoBinding(root: View) : ActionDialogBinding(root) {
    val tvTitleAlert: TextView = root.findViewById<TextView>(R.id.tvTitleAlert)!!
    val tvDescription: TextView = root.findViewById<TextView>(R.id.tvDescription)!!
    val btnConfirm: Button = root.findViewById<Button>(R.id.btnConfirm)!!
    val btnCancel: Button = root.findViewById<Button>(R.id.btnCancel)!!
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) = DialogMemoBinding(inflater.inflate(R.layout.dialog_memo, null, false)) }
}

/**
 * Shares its four view ids with DialogMemoBinding and only differs in inflating
 * dialog_confirm_link_bank.
 */
class DialogConfirmLinkBankBinding(root: View) : ActionDialogBinding(root) {
    val tvTitleAlert: TextView = root.findViewById<TextView>(R.id.tvTitleAlert)!!
    val tvDescription: TextView = root.findViewById<TextView>(R.id.tvDescription)!!
    val btnConfirm: Button = root.findViewById<Button>(R.id.btnConfirm)!!
    val btnCancel: Button = root.findViewById<Button>(R.id.btnCancel)!!
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) = DialogConfirmLinkBankBinding(inflater.inflate(R.layout.dialog_confirm_link_bank, null, false)) }
}

/**
 * A close icon and two buttons, but no description view, unlike DialogTokenBinding.
 */
class DialogOtpBinding(root: View) : ActionDialogBinding(root) {
    val btnClose: ImageView = root.findViewById<ImageView>(R.id.btnClose)!!
    val tvTitleAlert: TextView = root.findViewById<TextView>(R.id.tvTitleAlert)!!
    val btnConfirm: Button = root.findViewById<Button>(R.id.btnConfirm)!!
    val btnCancel: Button = root.findViewById<Button>(R.id.btnCancel)!!
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) = DialogOtpBinding(inflater.inflate(R.layout.dialog_otp, null, false)) }
}

/**
 * Adds tvDescription to the view set of DialogOtpBinding.
 */
class DialogTokenBinding(root: View) : ActionDialogBinding(root) {
    val btnClose: ImageView = root.findViewById<ImageView>(R.id.btnClose)!!
    val tvTitleAlert: TextView = root.findViewById<TextView>(R.id.tvTitleAlert)!!
    val tvDescription: TextView = root.findViewById<TextView>(R.id.tvDescription)!!
    val btnConfirm: Button = root.findViewById<Button>(R.id.btnConfirm)!!
    val btnCancel: Button = root.findViewById<Button>(R.id.btnCancel)!!
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) = DialogTokenBinding(inflater.inflate(R.layout.dialog_token, null, false)) }
}

/**
 * No close icon, so its cancel button is the only way out that this binding exposes.
 */
class DialogSmartOtpBinding(root: View) : ActionDialogBinding(root) {
    val tvTitleAlert: TextView = root.findViewById<TextView>(R.id.tvTitleAlert)!!
    val tvDescription: TextView = root.findViewById<TextView>(R.id.tvDescription)!!
    val btnConfirm: Button = root.findViewById<Button>(R.id.btnConfirm)!!
    val btnCancel: Button = root.findViewById<Button>(R.id.btnCancel)!!
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) = DialogSmartOtpBinding(inflater.inflate(R.layout.dialog_smart_otp, null, false)) }
}

/**
 * The only binding here with a text input, so it is the only one whose caller can read typed text
 * from it.
 */
class DialogDeleteEntryBinding(root: View) : ActionDialogBinding(root) {
    val tvTitleAlert: TextView = root.findViewById<TextView>(R.id.tvTitleAlert)!!
    val tvDescription: TextView = root.findViewById<TextView>(R.id.tvDescription)!!
    /**
     * Typed as EditText, so the layout's edtEmail view must be an EditText or a subclass, or the
     * generic findViewById cast fails at construction.
     */
    val edtEmail: EditText = root.findViewById<EditText>(R.id.edtEmail)!!
    val btnConfirm: Button = root.findViewById<Button>(R.id.btnConfirm)!!
    val btnCancel: Button = root.findViewById<Button>(R.id.btnCancel)!!
    /**
     * Inflates dialog_delete_entry with no parent, like the other bindings, so the root comes back
     * detached.
     */
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) = DialogDeleteEntryBinding(inflater.inflate(R.layout.dialog_delete_entry, null, false)) }
}
