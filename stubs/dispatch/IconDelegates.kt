/*
 * Stands in for the material text field's end-icon delegates (their classes are not public): the
 * clear-text icon shown while the focused field has text, and the dropdown icon that follows the
 * popup of its auto-complete field. Written from the callers FocusDispatcher and RunnableDispatcher.
 */
package dispatch

import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

class FocusIconDelegate(private val layout: TextInputLayout) {
    fun shouldShowIcon(): Boolean = layout.editText?.let { it.hasFocus() && !it.text.isNullOrEmpty() } ?: false
    fun updateIconVisibility(visible: Boolean) { layout.isEndIconVisible = visible }
}

class DropdownIconDelegate(private val layout: TextInputLayout, @JvmField val autoCompleteTextView: AutoCompleteTextView) {
    @JvmField var editTextHasFocus = false
    @JvmField var popupShown = false
    var iconChecked = false
        private set
    fun setIconChecked(checked: Boolean) { iconChecked = checked; layout.refreshDrawableState() }
    /** The icon shows while the field has focus or its popup is up. */
    fun refreshIconState() { layout.isEndIconVisible = editTextHasFocus || popupShown }
}
