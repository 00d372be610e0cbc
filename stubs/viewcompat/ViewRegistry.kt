/* Stands in for an outside UI library's registry of views (not served by a registry), read by the project's comparator that orders views by depth. */
package viewcompat

import android.view.View
import java.util.WeakHashMap

object ViewRegistry {
    @JvmField val viewMap = WeakHashMap<View, Any>()
}
