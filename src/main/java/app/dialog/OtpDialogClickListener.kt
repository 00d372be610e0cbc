/*
 * Routes OtpDialog button clicks by mode. Mode 0 only dismisses, mode 1 dismisses and then
 * notifies close, mode 2 submits the entered pin, and any other mode requests a resend.
 */
package app.dialog

import android.view.View

class OtpDialogClickListener(val dialog: OtpDialog, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = dialog.binding
        when (mode) {
            0->{
                dialog.dismiss()
            }
            1->{
                dialog.dismiss()
                dialog.listener?.onClose()
            }
            2->{
                // With a timer, submit only goes through while seconds remain. Once
                // remainingSeconds reaches zero, the button does nothing and the dialog stays
                // open.
                if(dialog.hasTimer) {
                    if(dialog.remainingSeconds > 0) {
                        dialog.listener!!.onSubmit(binding.pinView.text.toString())
                        dialog.dismiss()
                    }
                }else{
                    dialog.listener!!.onSubmit(binding.pinView.text.toString())
                    dialog.dismiss()
                }
            }
            else ->{
                dialog.listener?.onResend()
                dialog.dismiss()
            }
        }

    }
}
