/*
 * The wallet's shared dialog whose look is the binding its caller sets before show(); the kind
 * picks the buttons to wire: 4 error (confirm closes and tells an app.dialog.ErrorListener),
 * 5 message (close and accept tell a MessageDialogListener), 10 confirm (confirm and cancel tell a
 * ConfirmDialogListener). Every button dismisses the dialog.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.dialog.ErrorListener
import bindings.DialogConfirmBinding
import bindings.DialogErrorBinding
import bindings.DialogMessageBinding

open class CustomDialog(context: Context, val kind: Int) : Dialog(context) {
    var binding: ViewBinding? = null
    var listener: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = binding ?: return
        setContentView(view.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        when (kind) {
            4 -> (view as DialogErrorBinding).btnConfirm.setOnClickListener {
                dismiss()
                (listener as? ErrorListener)?.onClose()
            }
            5 -> with(view as DialogMessageBinding) {
                val close = android.view.View.OnClickListener { dismiss(); (listener as? MessageDialogListener)?.onClose() }
                imgClose.setOnClickListener(close)
                btnClose.setOnClickListener(close)
                btnAccept.setOnClickListener { dismiss(); (listener as? MessageDialogListener)?.onAccept() }
            }
            10 -> with(view as DialogConfirmBinding) {
                btnConfirm.setOnClickListener { dismiss(); (listener as? ConfirmDialogListener)?.onConfirm() }
                btnCancel.setOnClickListener { dismiss(); (listener as? ConfirmDialogListener)?.onCancel() }
            }
        }
    }
}
