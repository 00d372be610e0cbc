/*
 * Handles a tap on a notification row. It marks the notification read, redraws that row and tries
 * to save the change to DT_NOTIFICATION. It then routes by action: NOTI_DETAILS opens
 * NotificationDetailActivity; if i_2.y0 accepts the notification, a fetch starts through the
 * fragment's view model; any other notification goes to the fragment's openNotificationAction.
 * Everything after the redraw requires the adapter's source to be the NotificationListFragment.
 */
package app.notification

import android.content.ContentValues
import android.content.Intent
import android.view.View
import auth.AuthOperation
import app.cache.DatabaseHelper
import enums.NotificationType
import event.BaseEvent
import app.listener.MultiViewAdapter
import app.notification.ui.NotificationListFragment
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.data.model.NotificationModel
import vn.bellano.gpaysdkmodule.ui.view.activity.NotificationDetailActivity

class NotificationClickListener(
    val notification: NotificationModel,
    val adapter: MultiViewAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The read flag is set before notifyItemChanged so the rebound row already shows it as
        // read; the flag is stored as a string.
        notification.isRead = "true"
        adapter.notifyItemChanged(position)

        // Without the list fragment as source the click ends here, leaving the read flag set only in
        // memory and nothing stored or opened.
        val f = adapter.source as? NotificationListFragment ?: return
        f.log("select item notification {id:${notification.id}, action:${notification.action}}")
        val databaseHelper = f.databaseHelper

        // Any exception from opening or updating the database is swallowed so navigation below
        // still runs; if open() returns false the update is skipped.
        try {
            if (databaseHelper.open()) {
                val values: ContentValues = DatabaseHelper.toContentValues(notification)
                val database = DatabaseHelper.database
                // The KEY_ID filter limits the update to this notification's stored row.
                database.update("DT_NOTIFICATION", values, "KEY_ID = ?", arrayOf(notification.id.toString()))
            }
        } catch (_: Exception) { }

        if (NotificationType.NOTI_DETAILS.value == notification.action) {
            val intent = Intent(f.activity, NotificationDetailActivity::class.java)
            intent.putExtra("payload", notification)
            f.activity?.startActivity(intent)
        } else if (i_2.y0(notification)) {
            // The notification is kept on the fragment even when the i_2.w0 check below fails and
            // no fetch starts.
            f.lastNotification = notification
            val activity = f.requireActivity()
            val viewModel = f.viewModel
            if (i_2.w0(activity, 6)) {
                (viewModel.operation as AuthOperation).fetch(viewModel.resultLiveData, viewModel.event as BaseEvent)
            }
        } else {
            f.openNotificationAction(notification)
        }
    }
}
