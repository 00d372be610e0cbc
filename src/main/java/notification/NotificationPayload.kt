/*
 * A push notification received while a flow screen is open, as the in-app banner (OptionsDialog,
 * notification form) keeps it: the screen, the raw payload (which also identifies the stored
 * notification) and the parsed notification.
 */
package notification

import android.app.Activity
import vn.bellano.gpaysdkmodule.data.model.NotificationModel

class NotificationPayload(
    @JvmField val activity: Activity,
    @JvmField val notificationId: String,
    @JvmField val notification: NotificationModel,
    @JvmField val kind: Int,
)
