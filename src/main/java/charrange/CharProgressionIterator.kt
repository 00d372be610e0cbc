/*
 * Walks chars from first toward last in steps of step. It yields each value once and stops after
 * yielding the value equal to last.
 */
package charrange

class CharProgressionIterator(
    first: Char,
    last: Char,
    val step: Int
) : Iterator<Char> {

    private val last: Int
    private var hasNext: Boolean
    private var next: Int

    init {
        this.last = last.code
        hasNext = if (step > 0) first <= last else first >= last
        // An empty progression, such as 'c' to 'a' with step 1, still stores last in next, so the
        // first next() call sees value == last with hasNext false and throws.
        next = if (hasNext) first.code else last.code
    }

    public override fun hasNext(): Boolean = hasNext

    public override fun next(): Char {
        val value = next
        // Reaching last clears hasNext instead of advancing, so no char past last is ever
        // produced.
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next = value + step
        }
        return value.toChar()
    }
}
