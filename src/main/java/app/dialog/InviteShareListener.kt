/*
 * Index 0 closes the invite dialog. Any other index shares an install link through a text/plain
 * ACTION_SEND chooser and then dismisses.
 */
package app.dialog

import android.content.Intent
import android.view.View
import app.cache.SdkState
import enums.PartnerType
import app.verification.MultiHandler
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.R

class InviteShareListener(val dialog: ActionDialog, val btnType: Int): View.OnClickListener {
    override fun onClick(view: View?) {

        when (btnType) {
           0 -> {
                dialog.dismiss()
            }

        else -> {
            // The !! makes a null presenter throw, so presenter must be set before the invite
            // button is pressed.
            val presenter = (dialog.presenter as MultiHandler?)!!
            val invite = presenter.delegate as BaseBellaNoFragment
            invite.log("onPress invite")
            invite.log("open share invite install app")
            // The shared URL depends on whether SdkState.clientName matches one PartnerType value.
            val urlShare: String =
                if (SdkState.clientName == PartnerType.MOVIPAY.value) "https://www.wallet-b.example/"
                else "https://www.wallet-a.example/"
            val send = Intent()
            send.action = Intent.ACTION_SEND
            val context = invite.requireContext()
            // A plain string replace puts that URL in place of every %s in the text from c0.
            send.putExtra(
                Intent.EXTRA_TEXT,
                io.sentry.hints.i_2.c0(
                    context,
                    R.string.share_invite_content,
                    true
                ).replace(
                    "%s",
                    urlShare
                )
            )
            send.type = "text/plain"
            // A null title leaves the chooser with its default title.
            val shareIntent = Intent.createChooser(send, null)
            invite.startActivity(shareIntent)
            dialog.dismiss()
        }
            }
        }
    }
