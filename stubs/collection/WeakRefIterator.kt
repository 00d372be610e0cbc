/*
 * Stands in for the collection library's set iterator that AppCompat walks its live delegates
 * with: iterates a snapshot of the set. Written from app.inapp.SdkInitTask.
 */
package collection

class WeakRefIterator(set: Set<*>) : Iterator<Any?> {
    private val items = synchronized(set) { ArrayList(set) }.iterator()

    override fun hasNext(): Boolean = items.hasNext()
    override fun next(): Any? = items.next()
}
