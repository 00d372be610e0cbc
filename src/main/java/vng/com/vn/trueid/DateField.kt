/*
 * A date field of the TrueID screens: a tap on the text view opens a date picker on the date it
 * shows (dd/MM/yyyy, today when empty), and the picked date is written back as dd/MM/yyyy
 * (KycDateSetListener's other kinds hand their pick to writeDate as well).
 */
package vng.com.vn.trueid

import android.app.DatePickerDialog
import android.view.MotionEvent
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateField(val textView: TextView) {
    fun showPicker() {
        val calendar = Calendar.getInstance()
        runCatching { SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(textView.text.toString()) }.getOrNull()?.let { calendar.time = it }
        DatePickerDialog(textView.context, { picker, year, month, day -> writeDate(textView, picker, year, month, day) },
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    companion object {
        /** Writes the picked date (month zero-based, as the picker gives it) into the text view. */
        @JvmStatic
        fun writeDate(textView: TextView, picker: DatePicker?, year: Int, month: Int, day: Int) {
            textView.text = String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year)
        }

        /** The field's touch: a finished tap opens the picker and is consumed. */
        @JvmStatic
        fun onTouch(field: DateField, view: View?, event: MotionEvent?): Boolean {
            if (event?.action == MotionEvent.ACTION_UP) field.showPicker()
            return true
        }
    }
}
