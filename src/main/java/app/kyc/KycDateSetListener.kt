/*
 * Writes a date chosen in the picker as dd/MM/yyyy into both an edit field and the matching
 * profile model field. The click listener later converts these values to dashes before sending
 * them. Types 0 and 1 differ only in their target. Any other type hands the fragment, cast to
 * TextView, to a helper along with the unadjusted picker values.
 */
package app.kyc

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.TextView
import vng.com.vn.trueid.DateField

/**
 * Writes a picked date as dd/MM/yyyy; [type] selects the target field.
 */
class KycDateSetListener(
    val fragment: Any,
    val type: Int
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        when (type) {
            0 -> {
                var day = day.toString()
                // DatePicker months are zero-based, so month 2 means March and becomes "3".
                var month = (month + 1).toString()
                val year = year.toString()
                // Single digits are zero-padded, so year 1990, month 2 and day 5 yield
                // "05/03/1990".
                if (day.toInt() < 10) {
                    day = "0$day"
                }
                if (month.toInt() < 10) {
                    month = "0$month"
                }
                (fragment as KycUpdateProfileFragment).run {
                    binding!!.idIssueDateEdit.setText("$day/$month/$year")
                    // The same string goes into the model, because the submit click reads from the
                    // model and not from the edit field.
                    kycUpdateProfileModel.idIssueDate = "$day/$month/$year"
                }
            }
            // Same formatting as type 0, but the result goes to the birth date.
            1 -> {
                var day = day.toString()
                var month = (month + 1).toString()
                val year = year.toString()
                if (day.toInt() < 10) {
                    day = "0$day"
                }
                if (month.toInt() < 10) {
                    month = "0$month"
                }
                (fragment as KycUpdateProfileFragment).run {
                    binding!!.birthDayEdit.setText("$day/$month/$year")
                    kycUpdateProfileModel.birthDay = "$day/$month/$year"
                }
            }
            else -> DateField.writeDate(fragment as TextView, view, year, month, day)
        }
    }
}
