/*
 * TV focus of an in-app widget: the widget's view gets the widget's focus listener and the ids of the
 * views that D-pad moves reach from it, inside the campaign view, which keeps focus on its children.
 */
package viewfocus

import android.content.Context
import android.view.View
import android.view.ViewGroup
import styles.FocusNavigation

object FocusHelper {
    fun bind(context: Context, targetView: View, anchorView: View, listener: View.OnFocusChangeListener, config: FocusNavigation) {
        (anchorView as? ViewGroup)?.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        targetView.onFocusChangeListener = listener
        targetView.nextFocusUpId = config.up
        targetView.nextFocusRightId = config.right
        targetView.nextFocusDownId = config.down
        targetView.nextFocusLeftId = config.left
    }
}
