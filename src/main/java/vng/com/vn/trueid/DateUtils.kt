/*
 * Date, pixel and JSON helpers. Dates move as strings through SimpleDateFormat in the default
 * locale. normalizeDate pads partial dates to dd/MM/yyyy, toYyMmdd and getCardExpiryDate produce
 * yyMMdd strings, and "991231" is returned whenever there is no usable date.
 */
package vng.com.vn.trueid

import android.content.res.Resources
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun dpToPx(dp: Int): Int {
  val metrics = Resources.getSystem().displayMetrics
  // Truncates toward zero: 3 dp at density 1.5 gives 4.5, then 4 px.
  return (dp * metrics.density).toInt()
}

fun normalizeDate(dateStr: String): String {
  if (dateStr.isEmpty()) return ""
  var result = dateStr
  var dateParam = ""
  // Examples: "05/2030" has two parts and becomes "01/05/2030"; "2030" becomes "01/01/2030";
  // "1/5/2030" is reformatted to "01/05/2030".
  val size = dateStr.split("/").size
  if (size == 3) {
    dateParam = dateStr
  } else if (size == 2){
    dateParam = "01/" + dateStr
  } else if (dateStr.length == 4) {
    dateParam = "01/01/" + dateStr
  }
  try {
    // If no case matched, the empty dateParam fails to parse and the original input is returned
    // unchanged.
    result = dateParam.parseDate().formatDate("dd/MM/yyyy")
  } catch (e: Exception) {
    e.printStackTrace()
  }
  return result

}

fun toYyMmdd(dateString: String): String {
  // The literal phrase, compared case-insensitively, and any unparsable input both give "991231".
  // Example: "15032030" becomes "300315".
  if (dateString.equals("Không Thời Hạn", ignoreCase = true)) {
    return "991231"
  }

  return try {
    val sdf = SimpleDateFormat("ddMMyyyy", Locale.getDefault())
    val date = sdf.parse(dateString)
    val calendar = Calendar.getInstance()
    calendar.time = date ?: Date()

    val outputFormat = SimpleDateFormat("yyMMdd", Locale.getDefault())
    outputFormat.format(calendar.time)
  } catch (e: ParseException) {
    "991231"
  }
}

fun String.parseDate(dateFormat: String = "dd/MM/yyyy"): Date {
  val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())
  val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
  calendar.time = formatter.parse(this) ?: Date()
  return calendar.time
}

fun addYears(date: String?, pattern: String?, year: Int): Calendar {
  val calendar = Calendar.getInstance()
  val sdf = SimpleDateFormat(pattern)
  // The date string must match the pattern, or the ParseException reaches the caller.
  calendar.time = sdf.parse(date)
  calendar.add(Calendar.YEAR, year)
  return calendar
}

fun isValidDate(format: String?, value: String): Boolean {
  var date: Date? = null
  try {
    val sdf = SimpleDateFormat(format)
    date = sdf.parse(value)
    // Round-trip check. Lenient parsing turns "31/02/2020" under dd/MM/yyyy into a March date,
    // which formats differently, so it is rejected. Unpadded "1/2/2020" is rejected the same way.
    if (value != sdf.format(date)) {
      date = null
    }
  } catch (ex: ParseException) {
    ex.printStackTrace()
  }
  return date != null
}

fun Date.formatDate(
    dateFormat: String,
    timeZone: TimeZone = TimeZone.getDefault()
): String {
  val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())
  formatter.timeZone = timeZone
  return formatter.format(this)
}

fun getCardExpiryDate(birthDay: String): String {
  val currentDate = Calendar.getInstance(TimeZone.getDefault())
  val sdf = SimpleDateFormat("yyMMdd", Locale.getDefault())
  Helpers2.logError("currdate  ${currentDate.time} nextBirthDay ${addYears(birthDay, "yyMMdd", 25).time}")
  // Picks the first of the 25th, 40th and 60th birthdays still ahead of now. A birthday "900115"
  // whose 25th anniversary has passed but whose 40th has not yields "300115". SimpleDateFormat's
  // sliding century decides the full year for two-digit yy input.
  val nextBirthDay25: Calendar = addYears(birthDay, "yyMMdd", 25)
  val nextBirthDay40: Calendar = addYears(birthDay, "yyMMdd", 40)
  val nextBirthDay60: Calendar = addYears(birthDay, "yyMMdd", 60)

  if (currentDate.before(nextBirthDay25)) {
    Helpers2.logError("date : add 25")
    return sdf.format(nextBirthDay25.time)
  }
  if (currentDate.before(nextBirthDay40)) {
    Helpers2.logError("date : add 40")
    return sdf.format(nextBirthDay40.time)
  }
  if (currentDate.before(nextBirthDay60)) {
    Helpers2.logError("date : add 60")
    return sdf.format(nextBirthDay60.time)
  }
  Helpers2.logError("date : > 60")
  return "991231"
}
fun String.isJson(): Boolean {
  // An empty string is rejected early. Any other string counts as JSON when it parses as an object
  // or, failing that, as an array.
  if (this.isEmpty()) return false
  return try {
    JSONObject(this)
    true
  } catch (e: JSONException) {
    try {
      JSONArray(this)
      true
    } catch (e1: JSONException) {
      false
    }
  }
}

/**
 * Brings a scanned date to the dd/MM/yyyy form the server takes: "15032030" (as the chip and the
 * QR give it) becomes "15/03/2030"; other forms go through normalizeDate.
 */
fun String.convertDate(): String {
  if (length == 8 && all { it.isDigit() }) {
    return try {
      parseDate("ddMMyyyy").formatDate("dd/MM/yyyy")
    } catch (e: Exception) {
      this
    }
  }
  return normalizeDate(this)
}
