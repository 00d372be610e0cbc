/*
 * Watches an e-mail field and reports after each change whether it holds a valid e-mail address.
 */
package widget

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.widget.EditText
import validation.EmailInputCallback

class EmailTextWatcher(private val editText: EditText, private val callback: EmailInputCallback) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val email = s?.toString()?.trim().orEmpty()
        callback.onEmailChanged(email, Patterns.EMAIL_ADDRESS.matcher(email).matches())
    }
}
