/*
 * Stands in for a pager widget library's listener (not served here): told how far the pages have
 * scrolled and which tab was selected. Written from the caller TaggedDispatcher.
 */
package pager

interface ItemListener {
    fun onPageScrolled(position: Int, offset: Float)
    fun onTabSelected(position: Int)
}
