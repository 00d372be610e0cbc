/*
 * Asks the user to open the app's settings after a permission was refused: the settings button
 * tells the app.dialog.CancelCloseListener given onClose(), the cancel button onCancel(); both dismiss.
 */
package dialogs

import android.content.Context
import app.dialog.CancelCloseListener
import bindings.DialogConfirmBinding
import vn.bellano.gpaysdkmodule.R

class PromptDialog(context: Context, private val closeListener: CancelCloseListener?) : CustomDialog(context, 0) {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        val view = DialogConfirmBinding.inflate(layoutInflater)
        binding = view
        super.onCreate(savedInstanceState)
        view.tvTitle.text = context.getString(R.string.facesdk_camera_permission_required)
        view.tvMessage.text = context.getString(R.string.permission_rationale)
        view.btnConfirm.text = context.getString(R.string.facesdk_open_settings)
        view.btnConfirm.setOnClickListener { dismiss(); closeListener?.onClose() }
        view.btnCancel.setOnClickListener { dismiss(); closeListener?.onCancel() }
    }
}
