/*
 * Holds one notification's fields as plain strings, including isStorage and isRead kept as
 * "true"/"false" text. It turns time into a display age, choosing English or Vietnamese wording
 * from SdkState.language on each read.
 */
package vn.bellano.gpaysdkmodule.data.model

import app.cache.SdkState
import androidx.annotation.Keep
import enums.Language
import io.sentry.hints.AppUtils
import java.io.Serializable
import java.util.Date

@Keep
class NotificationModel(var id: String = "", var code: String = "",
                        var displayType: String = "",
                        var title: String = "", var subTitle: String = "",
                        var body: String = "", var group: String = "",
                        var actionText: String = "", var actionDrirect: String = "",
                        var action: String = "", var image: String = "",
                        var icon: String = "", var category: String = "",
                        var time: String = "",
                        var isStorage : String = "true", var extra_data : String = "",
                        var phone: String = "", var isRead: String = "false") : Serializable {
    // Relative age of the notification; older than a day falls back to the formatted date.
    val getTimer : String
        get() {
            // time is expected in yyyyMMddHHmmss form, and the same pattern is reused by the
            // fallback formatter below.
            val date: Date? = AppUtils.parseDate(time, "yyyyMMddHHmmss")
            // If parsing gives null, age is measured from the epoch, so it always reaches the else
            // branch. A future time gives a negative diff that lands in the first branch.
            val diff = Date().time - (date?.time ?: 0L)
            val seconds = diff / 1000
            return when {
                        seconds <= 1 -> if (SdkState.language == Language.En.value) "1 second" else "1 giây trước"
                        seconds < 60 -> "$seconds ${if (SdkState.language == Language.En.value) "seconds" else "giây trước"}"
                        seconds == 60L -> if (SdkState.language == Language.En.value) "1 minute" else "1 phút trước"
                        // Minutes are truncated, so 150 seconds gives 150/60 = 2 minutes.
                        seconds in (61..3599) -> "${seconds/60} ${if (SdkState.language == Language.En.value) "minutes" else "phút trước"}"
                        seconds == 3600L -> if (SdkState.language == Language.En.value) "1 hour" else "1 giờ trước"
                       // The upper bound is inclusive, so exactly 86400 seconds shows 24 hours and
                       // 7200 shows 2.
                       seconds in (3601..86400) -> "${seconds/3600} ${if (SdkState.language == Language.En.value) "hours" else "giờ trước"}"
                        else -> {AppUtils.formatDateTime(time, "yyyyMMddHHmmss", "HH:mm dd/MM/yyyy")}
            }
        }
}
