/*
 * Stands in for the marketing push module's remind-later date picker (not served): a date picker
 * dialog that hands the picked date to its activity (an OnDateSetListener), and the log lines of
 * its steps that the app's lazy log suppliers read (J, H, I).
 */
package com.moengage.pushbase.internal.fragments

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

class DatePickerFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val now = Calendar.getInstance()
        val listener = activity as? DatePickerDialog.OnDateSetListener
        return DatePickerDialog(requireContext(), listener, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
            .apply { datePicker.minDate = now.timeInMillis }
    }

    companion object {
        @JvmStatic fun J(): String = "PushBase_8.4.0_DatePickerFragment onCreateDialog() : "
        @JvmStatic fun H(): String = "PushBase_8.4.0_DatePickerFragment onDateSet() : "
        @JvmStatic fun I(): String = "PushBase_8.4.0_DatePickerFragment onCancel() : "
    }
}
