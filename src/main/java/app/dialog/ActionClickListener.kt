/*
 * Routes click events for several screens through one listener class, picking the action by type.
 * The owner is typed as View.OnCreateContextMenuListener, which Dialog, Activity and Fragment all
 * implement, so each branch casts it to the screen it expects; pairing a type with the wrong owner
 * throws ClassCastException.
 */
package app.dialog

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import enums.NotificationType
import androidx.fragment.app.Fragment
import notification.NotificationPayload
import vn.bellano.gpaysdkmodule.data.model.NotificationModel
import vn.bellano.gpaysdkmodule.ui.view.activity.NotificationDetailActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewActivity
import vn.bellano.gpaysdkmodule.utils.SdkWallet

internal class ActionClickListener(
    private val owner: View.OnCreateContextMenuListener,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            // Records the notification id through SdkWallet.saveItemNotification, then opens
            // NotificationDetailActivity with the model as extra only for NOTI_DETAILS and
            // otherwise passes the id to SdkWallet.goToNotification; the dialog is dismissed
            // either way.
            0 -> { //Tap notification item

                (owner as OptionsDialog).apply {
                    val data = payload as NotificationPayload
                    val activity = data.activity as FragmentActivity
                    val notificationId = data.notificationId as String
                    SdkWallet.saveItemNotification(activity, notificationId, true)
                    val notification = data.notification as NotificationModel
                    if (notification.action == NotificationType.NOTI_DETAILS.value) {
                        Intent(activity, NotificationDetailActivity::class.java).apply {
                            putExtra("payload", notification)
                            activity.startActivity(this)
                        }
                    } else SdkWallet.goToNotification(notificationId)
                    dismiss()
                }
            }

            1 -> { //dismiss message dialog
                (owner as MessageDialog).presenter?.let {
                    (it.dialog as MessageDialog).dismiss()
                }
            }

            2 -> { //dismiss options dialog
                (owner as OptionsDialog).dismiss()
            }

            3 ->{ // run the action, then dismiss the dialog
                ((owner as ActionDialog).presenter as ActionDialogListener?)?.onConfirm()
                owner.dismiss()
            }

            4 -> { //close
                (owner as NotificationDetailActivity).finish()
            }

            5 -> { //close
                (owner as WebviewActivity).finish()
            }

            else -> {
                (owner as Fragment).requireActivity().onBackPressed()
            }
        }
    }

}
