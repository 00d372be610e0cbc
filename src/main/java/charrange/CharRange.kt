/*
 * Represents an inclusive char range whose equality and hash treat every empty range, where first
 * is greater than last, as the same value.
 */
package charrange

public class CharRange(start: Char, endInclusive: Char) : CharProgressionBase(start, endInclusive) {

    public override fun equals(other: Any?): Boolean {
        if (other is CharRange) {
            // Two empty ranges are equal whatever their bounds
            return ((first > last) && (other.first > other.last)) || (first == other.first && last == other.last)
        }
        return false
    }

    /**
     * For 'a'..'c' the hash is 31 * 97 + 99 = 3106; all empty ranges share -1, which keeps
     * hashCode consistent with equals.
     */
    public override fun hashCode(): Int = if (first <= last) (31 * first.code) + last.code else -1

    /**
     * Prints the bounds around two dots, so 'a'..'c' becomes a..c.
     */
    public override fun toString(): String = ("" + first) + ".." + last

    public companion object {
        // Empty range: the first bound is greater than the last
        private val Default = CharRange('\u0001', '\u0000')
    }
}
