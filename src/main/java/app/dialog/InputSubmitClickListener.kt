/*
 * Closes an ActionDialog. Code 1 also passes the subtitle view's text to the presenter's
 * setGender, and every other code except 0 passes the title view's text; code 0 only closes.
 */
package app.dialog

import android.view.View
import app.ui.binding.ImageTitleBinding
import profile.GenderCallback

class InputSubmitClickListener(val owner: ActionDialog, val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> owner.dismiss()
            1 -> {
                owner.dismiss()
                (owner.presenter as GenderCallback?)?.setGender((owner.binding as ImageTitleBinding).subtitleText.text.toString())
            }
            else -> {
                owner.dismiss()
                (owner.presenter as GenderCallback?)?.setGender((owner.binding as ImageTitleBinding).titleText.text.toString())
            }
        }
    }
}
