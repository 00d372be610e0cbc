/*
 * The focused-state look of an in-app text or button (background, border, and whether it takes
 * the focus at start), held by styles.FocusedStyle.
 */
package styles

import models.Background
import models.Border

data class FocusedStateStyle(val background: Background?, val border: Border?, val hasStartFocus: Boolean)
