/*
 * Screen where the user picks a value. TaskDispatcher.onSelected stores the pick in selectedValue,
 * formats it with the formatter's current value and hands the result to navigator() with the
 * destination SessionStore resolves for the context; onErrorMessage shows a message through
 * showError. A concrete screen supplies the formatter and the navigator.
 */
package selection

import android.widget.Toast
import androidx.fragment.app.Fragment

abstract class SelectionFragment : Fragment() {
    var selectedValue: String = ""
    abstract val formatter: Formatter

    abstract fun navigator(): Navigator

    fun showError(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

    interface Formatter {
        fun currentValue(): String
        fun format(selected: String, currentValue: String): String
    }

    interface Navigator {
        fun navigate(destination: String, value: String)
    }
}
