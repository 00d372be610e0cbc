/*
 * The ISO-8601 UTC form of dates the marketing SDK sends and reads (yyyy-MM-dd'T'HH:mm:ss.SSS'Z').
 */
package app.inapp2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object IsoDateFormat {
    private fun formatter() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** Parses an ISO date with or without milliseconds. */
    @JvmStatic fun parse(isoString: String): Date =
        try { formatter().parse(isoString)!! } catch (e: java.text.ParseException) {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(isoString)!!
        }

    @JvmStatic fun format(date: Date): String = formatter().format(date)
}
