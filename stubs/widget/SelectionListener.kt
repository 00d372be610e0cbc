/*
 * Stands in for a picker widget library's listener (not served here): told which index was
 * selected. Written from the caller TaggedDispatcher.
 */
package widget

interface SelectionListener {
    fun onIndexSelected(index: Int)
}
