/*
 * The Kotlin text functions as the compiled callers name them, called as plain static helpers:
 * search for any of several chars, region comparison, and substring search.
 */
package text.search

object StringUtils {
    @JvmStatic
    fun indexOfAny(sequence: CharSequence, chars: CharArray, startIndex: Int, ignoreCase: Boolean): Int =
        sequence.indexOfAny(chars, startIndex, ignoreCase)

    @JvmStatic
    fun regionMatches(self: CharSequence, thisOffset: Int, other: CharSequence, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean =
        self.regionMatches(thisOffset, other, otherOffset, length, ignoreCase)

    // The mask is the compiled default-argument mask; bit 4 leaves ignoreCase at its default (false).
    @JvmStatic
    fun indexOf(sequence: CharSequence, string: String, startIndex: Int, ignoreCase: Boolean, mask: Int): Int =
        sequence.indexOf(string, startIndex, if (mask and 4 != 0) false else ignoreCase)

    @JvmStatic
    fun isBlank(sequence: CharSequence): Boolean = sequence.isBlank()

    // CharSequence.contains with the receiver first, and String.replace under the name the
    // callers give a placeholder's replacement.
    @JvmStatic
    fun contains(sequence: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = sequence.contains(other, ignoreCase)

    @JvmStatic
    fun replaceToken(self: String, token: String, value: String): String = self.replace(token, value)
}
