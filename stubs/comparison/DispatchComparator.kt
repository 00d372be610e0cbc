/*
 * Stands in for a library's merged comparator class (outside code), switching on its kind like the
 * project's merged classes. Only kind 12 is called (by SwitchDispatcher): error reports, newest
 * first, a report without a time before any other.
 */
package comparison

import errorreport.ErrorReportData

class DispatchComparator(private val kind: Int) : Comparator<ErrorReportData> {
    override fun compare(a: ErrorReportData, b: ErrorReportData): Int {
        check(kind == 12) { "no comparator of kind $kind" }
        val first = a.timestamp ?: return -1
        val second = b.timestamp ?: return 1
        return second.compareTo(first)
    }
}
