/*
 * Stands in for the window library's layout info (androidx.window, not served): the display
 * features (folds, hinges) of the window. Written from the caller DispatchTask.
 */
package display

class LayoutInfo(@JvmField val displayFeatures: List<Any>)
