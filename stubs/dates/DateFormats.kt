/*
 * Stands in for the error reporter's date helper (Sentry's DateUtils): an ISO-8601 UTC timestamp
 * with milliseconds. Written from the caller TaggedDelegate.
 */
package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormats {
    @JvmStatic
    fun format(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
}
