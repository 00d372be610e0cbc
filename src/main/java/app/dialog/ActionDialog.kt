/*
 * Builds many dialogs from one class: onCreate picks the layout, window size, gravity, keyboard
 * and cancel behaviour, and button listeners from the integer dialogType. Depending on the type,
 * the binding is filled by a constructor, by the caller or inside onCreate, and onCreate then
 * casts it to the layout class that branch expects. Each button handler is a separate listener
 * class. It receives this dialog and a button index, and reads presenter, cast to the interface
 * its flow needs, to report the press. Callers must set presenter, and for some types binding,
 * before show() triggers onCreate.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding.ButtonStrokeBinding2
import androidx.fragment.app.FragmentActivity
import app.cache.SdkState
import databinding.DialogAlertBinding
import databinding.DialogCancelLinkAccountBinding
import databinding.DialogConfirmBinding
import databinding.DialogConfirmLinkBankBinding
import databinding.DialogDeleteEntryBinding
import databinding.DialogInfoTransactionBinding
import databinding.DialogInviteBinding
import databinding.DialogLinkBankBinding
import databinding.DialogMemoBinding
import databinding.DialogNoticeBinding
import databinding.DialogRegisterBiometricBinding
import databinding.DialogSmartOtpBinding
import databinding.DialogTokenBinding
import databinding.DialogUnlinkAccountBinding
import enums.PartnerType
import focus.ButtonFocusListener
import app.kyc.CheckedChangeListener
import app.window.WindowUtils
import validation.EmailInputCallback
import vn.bellano.gpaysdkmodule.R
import widget.DialogTouchListener
import widget.EmailTextWatcher

class ActionDialog : Dialog {

    /**
     * Object the button listeners cast to their own callback type, for example ConfirmCallback for
     * type 2 or UnlinkAccountPresenterDelegate for type 5. When it is null at onCreate, types 0,
     * 1, 3, 6, 7, 9 and the default case leave those buttons without click listeners.
     */
    var presenter: Any? = null

    /**
     * Fixed at construction and read once in onCreate to pick the branch; any value outside 0 to
     * 13 falls through to the delete-entry layout.
     */
    val dialogType: Int

    /**
     * Holds the generated binding for the current type. Types 1, 4, 5, 8, 10, 11 and the default
     * case never inflate it in onCreate, so it must already hold their exact binding class before
     * show(); otherwise the lateinit read or the cast throws.
     */
    lateinit var binding: ViewDataBinding

    /**
     * Leaves binding unassigned, so with this constructor the caller supplies it for every type
     * that does not inflate its own layout in onCreate.
     */
    constructor(context: Context, dialogType: Int) : super(context) {
        this.dialogType = dialogType
    }

    // Dialog types 7 and 6 get their binding inflated up front
    constructor(activity: FragmentActivity, dialogType: Int) : super(activity) {
        this.dialogType = dialogType
        // Every type other than 7 receives the link-bank binding here, so for type 6 onCreate only
        // casts it and shows it.
        binding = when (dialogType) {
            7 -> DialogNoticeBinding.inflate(layoutInflater)
            else -> DialogLinkBankBinding.inflate(layoutInflater)
        }
    }

    /**
     * Runs once, when the dialog is first shown; every branch calls super.onCreate first and then
     * sets its content view before touching the window.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        when (this.dialogType) {
            0 -> {
                super.onCreate(savedInstanceState)
                // Types 0, 2, 3, 9, 12 and 13 inflate a fresh binding here, replacing any binding
                // assigned earlier by a constructor or the caller.
                binding =
                    DialogAlertBinding.inflate(layoutInflater)
                setContentView(binding.root)

                if (this.presenter != null) {
                    (this.binding as DialogAlertBinding).btnConfirm.setOnClickListener(ActionDialogClickListener(this, 0))
                    (this.binding as DialogAlertBinding).btnCancel.setOnClickListener(ActionDialogClickListener(this, 1))
                    // The OK button is found by resource id in the root view rather than through a
                    // binding property.
                    val okButton = (this.binding as DialogAlertBinding).root.findViewById<Button>(R.id.ok_btn)!!
                    okButton.setOnClickListener(ActionDialogClickListener(this, 2))
                    // With focus in touch mode on, a tap on the unfocused button first gives it
                    // focus and is not delivered as a click, so ButtonFocusListener sees that
                    // focus change.
                    okButton.isFocusableInTouchMode =
                        true
                    okButton.onFocusChangeListener =
                        ButtonFocusListener(this, 7)
                }
            }
            1 -> {
                super.onCreate(savedInstanceState)
                setContentView((binding as DialogRegisterBiometricBinding).root)

                // The let skips setBackgroundColor when the dialog has no window; the same
                // pattern repeats in the other branches.
                window?.let { WindowUtils.setBackgroundColor(0, it) }
                // Full width with height wrapped to content, anchored to the bottom edge.
                window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                window?.setGravity(Gravity.BOTTOM)
                // The soft keyboard is requested whenever this window gains focus.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                // Outside taps no longer close it, but the back key still cancels, because
                // setCancelable keeps its default here.
                setCanceledOnTouchOutside(false)

                // ColorStateList.valueOf makes every checkbox state use the one color returned by
                // h0.
                val colorList = ColorStateList.valueOf(
                    io.sentry.hints.i_2.h0()
                )
                (binding as DialogRegisterBiometricBinding).checkBox.buttonTintList = colorList
                (binding as DialogRegisterBiometricBinding).checkBox.setOnCheckedChangeListener(CheckedChangeListener(this, 8))

                // Register (index 0) asks the biometric helper to register and then dismisses;
                // close (index 1) dismisses and then notifies the fragment.
                if (presenter != null) {

                    (binding as DialogRegisterBiometricBinding).btnRegister.setOnClickListener(BiometricDialogListener(this, 0))

                    (binding as DialogRegisterBiometricBinding).btnClose.setOnClickListener(BiometricDialogListener(this, 1))
                }
            }
            // Type 2 needs no presenter check, because DialogCloseListener uses a safe call. Close
            // (0) only dismisses, and confirm (1) calls onConfirm when a ConfirmCallback is set,
            // then dismisses. The close button also gets a DialogTouchListener.
            2 -> {
                super.onCreate(savedInstanceState)
                binding =
                    DialogConfirmBinding.inflate(layoutInflater)
                setContentView(binding.root)

                window?.let { WindowUtils.setBackgroundColor(0, it) }
                // Clearing FLAG_DIM_BEHIND leaves the screen behind this dialog undimmed.
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                window?.setGravity(Gravity.BOTTOM)

                (binding as DialogConfirmBinding).btnClose.setOnClickListener(DialogCloseListener(this, 0))

                (binding as DialogConfirmBinding).btnClose.setOnTouchListener(DialogTouchListener(this, 4))

                (binding as DialogConfirmBinding).btnConfirm.setOnClickListener(DialogCloseListener(this, 1))
            }
            3 -> {
                super.onCreate(savedInstanceState)
                binding =
                    DialogInviteBinding.inflate(layoutInflater)
                setContentView(binding.root)

                window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                window?.setGravity(Gravity.BOTTOM)
                window?.let { WindowUtils.setBackgroundColor(0, it) }

                // Close (0) only dismisses. Invite (1) force-casts presenter, so presenter must be
                // an InviteGuestPresenterDelegate, and opens a share chooser.
                if (presenter != null) {

                    (binding as DialogInviteBinding).btnClose.setOnClickListener(InviteShareListener(this, 0))

                    (binding as DialogInviteBinding).btnInvite.setOnClickListener(InviteShareListener(this, 1))
                }

                // The description is set whether or not presenter is present, using text built by
                // c0 from the invite_des resource.
                val text = io.sentry.hints.i_2.c0(context, R.string.invite_des, true)
                (binding as DialogInviteBinding).tvDescription.text = text
            }
            // Only the cancel button is wired, and no gravity is set, so the window keeps its
            // default position; binding must come from the caller.
            4 -> {
                super.onCreate(savedInstanceState)
                setContentView((binding as DialogCancelLinkAccountBinding).root)

                window?.let { WindowUtils.setBackgroundColor(0, it) }
                window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                (binding as DialogCancelLinkAccountBinding).btnCancel.setOnClickListener(CloseClickListener(this, 29))
            }
            5 -> {
                super.onCreate(savedInstanceState)
                setContentView((binding as DialogUnlinkAccountBinding).root)

                window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                window?.setGravity(Gravity.BOTTOM)
                window?.let { WindowUtils.setBackgroundColor(0, it) }

                (binding as DialogUnlinkAccountBinding).btnConfirm.setOnClickListener(DialogActionListener(this, 0))

                (binding as DialogUnlinkAccountBinding).btnClose.setOnClickListener(DialogActionListener(this, 1))

                (binding as DialogUnlinkAccountBinding).btnCancel.setOnClickListener(DialogActionListener(this, 2))

                // Back presses and outside taps cannot close this dialog. Only its three buttons
                // can, and each one calls the matching UnlinkAccountPresenterDelegate method
                // before dismissing.
                setCancelable(false)
            }
            6 -> {
                super.onCreate(savedInstanceState)
                // Shows the link-bank binding inflated by the FragmentActivity constructor; with
                // the Context constructor the caller must supply it.
                setContentView((binding as DialogLinkBankBinding).root)

                window?.let { WindowUtils.setBackgroundColor(0, it) }
                window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                window?.setGravity(Gravity.BOTTOM)
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                setCanceledOnTouchOutside(false)

                if (presenter != null) {

                    // Both texts are filled only when presenter is set. The wallet line formats
                    // title_wallet_number with the profile phone from SdkState.userProfile.
                    val tvWalletId = (binding as DialogLinkBankBinding).tvWalletId
                    tvWalletId.text = String.format(
                        tvWalletId.context.getString(R.string.title_wallet_number),
                        SdkState.userProfile.profileModel.phone
                    )
                    // Chooses the app name by comparing SdkState.clientName with a PartnerType value,
                    // then formats that name into title_link_bank.
                    val appName = if (SdkState.clientName == PartnerType.BELLANO.value) "Wallet A" else "Wallet C"
                    val tvTitleAlert = (binding as DialogLinkBankBinding).tvTitleAlert
                    tvTitleAlert.text = String.format(tvTitleAlert.context.getString(R.string.title_link_bank), appName)

                    (binding as DialogLinkBankBinding).btnConfirm.setOnClickListener(ActionDialogClickListener(this, 0))

                    (binding as DialogLinkBankBinding).btnCancel.setOnClickListener(ActionDialogClickListener(this, 1))

                }
            }
            7 -> {
                super.onCreate(savedInstanceState)
                // The binding comes from the FragmentActivity constructor, which inflates the
                // notice layout when the type is 7.
                setContentView((binding as DialogNoticeBinding).root)

                window?.let { WindowUtils.setBackgroundColor(0, it) }
                window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                window?.setGravity(Gravity.BOTTOM)
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                setCanceledOnTouchOutside(false)
                // With both cancel flags off, neither back nor outside taps close it, and a null
                // presenter leaves the confirm button without a listener.
                setCancelable(false)

                if (presenter != null) {
                    (binding as DialogNoticeBinding).btnConfirm.setOnClickListener(NoticeDialogListener(this, 3))
                }
            }
            8 -> {
                super.onCreate(savedInstanceState)
                // The caller must set the binding before show(); both buttons are wired even when
                // presenter is null.
                setContentView((binding as DialogInfoTransactionBinding).root)

                window?.let { WindowUtils.setBackgroundColor(0, it) }
                window?.setGravity(Gravity.BOTTOM)
                window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

                (binding as DialogInfoTransactionBinding).btnConfirm.setOnClickListener(ActionDialogClickListener(this,
                    0
                ))

                (binding as DialogInfoTransactionBinding).btnClose.setOnClickListener(ActionDialogClickListener(this,
                    1
                ))
            }
            9 -> {
                super.onCreate(savedInstanceState)
                // Inflates its own memo layout and keeps the default window size and position; its
                // buttons are wired only when presenter is set.
                binding = DialogMemoBinding.inflate(layoutInflater)
                setContentView(binding.root)
                if (presenter != null) {
                    (binding as DialogMemoBinding).btnConfirm.setOnClickListener(LinkBankSheetClickListener(
                        this,
                        0
                    ))
                    (binding as DialogMemoBinding).btnCancel.setOnClickListener(LinkBankSheetClickListener(
                        this,
                        1
                    ))
                }
            }
            10 -> {
                super.onCreate(savedInstanceState)
                // The binding comes from the caller; the width is full but no gravity is set, so
                // the position stays at its default.
                setContentView((binding as DialogConfirmLinkBankBinding).root)

                window?.let { WindowUtils.setBackgroundColor(0, it) }
                window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

                (binding as DialogConfirmLinkBankBinding).btnConfirm.setOnClickListener(ActionDialogClickListener(this,
                    0
                ))

                (binding as DialogConfirmLinkBankBinding).btnCancel.setOnClickListener(ActionDialogClickListener(this,
                    1
                ))
            }
            11 -> {
                super.onCreate(savedInstanceState)
                // The one-argument Context constructor inflates the security binding this branch
                // casts to; with any other constructor the caller must provide it.
                setContentView((binding as ButtonStrokeBinding2).root)
                window?.let { WindowUtils.setBackgroundColor(0, it) }
                window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                window?.setGravity(Gravity.BOTTOM)
                (binding as ButtonStrokeBinding2).leftIcon.setOnClickListener (DialogActionListener(this, 1))
                (binding as ButtonStrokeBinding2).button.setOnClickListener (DialogActionListener(this, 0))
                (binding as ButtonStrokeBinding2).stroke.setOnClickListener (DialogActionListener(this, 2))
            }
            // Inflates its own token layout, and its three buttons are wired regardless of
            // presenter.
            12 -> {
                super.onCreate(savedInstanceState)
                binding =
                    DialogTokenBinding.inflate(layoutInflater)
                setContentView(binding.root)

                window?.let { WindowUtils.setBackgroundColor(0, it) }
                window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                window?.setGravity(Gravity.BOTTOM)
                window?.let { WindowUtils.setBackgroundColor(0, it) }

                (binding as DialogTokenBinding).btnConfirm.setOnClickListener(DialogActionListener(
                    this,
                    0
                ))

                (binding as DialogTokenBinding).btnClose.setOnClickListener (DialogActionListener(
                    this,
                    1
                ))

                (binding as DialogTokenBinding).btnCancel.setOnClickListener(DialogActionListener(
                    this,
                    2
                ))
            }
            13 -> {
                super.onCreate(savedInstanceState)
                binding = DialogSmartOtpBinding.inflate(layoutInflater)
                setContentView(binding.root)
                window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                // Unlike the other branches, this one is centered and keeps the keyboard hidden
                // when the window gains focus.
                window?.setGravity(Gravity.CENTER)
                window?.let { WindowUtils.setBackgroundColor(0, it) }
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                (binding as DialogSmartOtpBinding).btnConfirm.setOnClickListener(ActionDialogClickListener(this, 0))
                (binding as DialogSmartOtpBinding).btnCancel.setOnClickListener(ActionDialogClickListener(this, 1))
            }
            else -> {
                super.onCreate(savedInstanceState)
                // Every unmatched type lands here and expects a delete-entry binding already set
                // by the caller.
                setContentView((binding as DialogDeleteEntryBinding).root)

                window?.let { WindowUtils.setBackgroundColor(0, it) }
                window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                window?.setGravity(Gravity.BOTTOM)
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                setCanceledOnTouchOutside(false)

                (binding as DialogDeleteEntryBinding).btnConfirm.isEnabled = false
                // Confirm starts disabled, and the watcher on edtEmail reports each text change
                // through an EmailInputCallback bound to this dialog.
                val inputCallback = EmailInputCallback(this)
                val emailEditText = (binding as DialogDeleteEntryBinding).edtEmail
                emailEditText.addTextChangedListener(EmailTextWatcher(emailEditText, inputCallback))

                // Confirm (0) and cancel (1) go to ActionDialogClickListener only when presenter is set.
                if (presenter != null) {

                    (binding as DialogDeleteEntryBinding).btnConfirm.setOnClickListener(ActionDialogClickListener(this,
                        0
                    ))

                    (binding as DialogDeleteEntryBinding).btnCancel.setOnClickListener(ActionDialogClickListener(this,
                        1
                    ))
                }
            }
        }
    }

    /**
     * Delegates to the two-argument constructor with type 11 and then inflates the security
     * dialog's binding (layout_dialog_security), so onCreate's type 11 branch finds the binding it
     * casts to.
     */
    constructor(context: Context) : this(context, 11) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_dialog_security, null, false)
    }


    /** The photo-confirmation listener of the type-2 sheet; its confirm button reaches it as the presenter. */
    var confirmListener: app.verification.ActionListener?
        get() = presenter as? app.verification.ActionListener
        set(value) { presenter = value }
}
