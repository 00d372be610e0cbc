/*
 * Shows a helper label for one of three LinkBankFragment fields when that field loses focus while
 * empty, and hides the label in every other case. kind picks the field: 0 is the account edit with
 * infoLabel, 1 is the note edit with subtitleLabel, and any other value is the name edit with
 * hintLabel. It reads the fragment's binding with !!, so it must fire only while that view exists.
 */
package app.bank.link

import android.view.View
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R

class FocusHighlightListener(val owner: LinkBankFragment, val kind: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean)
    {
        when (kind) {
            0 -> {
                if ((hasFocus.not() && (owner.binding!!.edAmount.text ?: "").isEmpty())) {
                    owner.binding!!.txtLinked.visibility = View.VISIBLE
                } else {
                    owner.binding!!.txtLinked.visibility = View.GONE
                }
            }
            1 -> {
                if ((hasFocus.not() && (owner.binding!!.edNote.text ?: "").isEmpty()))
                {
                    // The subtitle text is set every time before the label is shown, so it always
                    // reads the card-number subtitle whatever text the label held before.
                    owner.binding!!.txtAmount.text = i_2.c0(owner.requireContext(), R.string.subtitle_card_number, true)
                    owner.binding!!.txtAmount.visibility = View.VISIBLE
                } else {
                    owner.binding!!.txtAmount.visibility = View.GONE
                }
            }
            else -> {
                if ((hasFocus.not() && (owner.binding!!.edUserName.text ?: "").isEmpty())) {
                    owner.binding!!.txtDescription.visibility = View.VISIBLE
                }
                else {
                    owner.binding!!.txtDescription.visibility = View.GONE
                }
            }
        }
    }
}
