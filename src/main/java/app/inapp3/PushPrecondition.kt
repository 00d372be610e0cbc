/*
 * A push precondition, by kind: kind 7 holds while the app may post notifications (the user has
 * not turned them off, and on API 33+ the permission is granted).
 */
package app.inapp3

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class PushPrecondition(val context: Context, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
