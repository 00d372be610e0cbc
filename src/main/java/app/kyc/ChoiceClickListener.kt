/*
 * Click listener for the two radio buttons on KycIntroFragment: mode 0 checks the first button and
 * sets isEid to true, and any other mode checks the second and sets it to false, keeping the pair
 * mutually exclusive.
 */
package app.kyc

import android.view.View

class ChoiceClickListener(private val owner: KycIntroFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                owner.binding!!.radioFirst.isChecked = true
                owner.binding!!.radioSecond.isChecked = false
                owner.isEid = true
            }
            else -> {

                owner.binding!!.radioFirst.isChecked = false
                owner.binding!!.radioSecond.isChecked = true
                owner.isEid = false
            }
        }

    }
}
