/*
 * Stands in for the marketing SDK's widget focus handler (not served): the view the widget drives is
 * marked selected while the widget has focus, so its focused-state drawable shows.
 */
package viewengine

import android.view.View

class WidgetFocusListener(private val owner: Any?, private val targetView: View, private val widget: Any?) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) { targetView.isSelected = hasFocus }
}
