/*
 * Stands in for the material text field's clear-text and password-toggle end-icon delegates (their
 * classes are not public), whose icon clicks DispatchClickListener kinds 12 to 14 carry out. Written
 * from that caller, like IconDelegates beside it.
 */
package dispatch

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/** The clear-text icon: its click empties the field, then the icon follows the empty text. */
class ClearableField(private val layout: TextInputLayout) {
    val editText: EditText? get() = layout.editText
    fun updateIconState() { layout.isEndIconVisible = editText?.let { it.hasFocus() && !it.text.isNullOrEmpty() } ?: false }
}

/** A password icon whose click the field's owner handles itself. */
fun interface PasswordToggle {
    fun onToggleClicked()
}

/** The show/hide-password icon: the click swaps the masking, then the icon shows the new state. */
class PasswordVisibilityToggle(private val layout: TextInputLayout) {
    val editText: EditText? get() = layout.editText
    fun refreshIconState() { layout.setEndIconActivated(editText?.transformationMethod !is PasswordTransformationMethod) }
}
