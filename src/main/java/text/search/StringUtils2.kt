/*
 * Kotlin string functions as the compiled callers name them, called as plain static helpers.
 */
package text.search

object StringUtils2 {
    // String.regionMatches with the receiver passed after the offsets and length.
    @JvmStatic
    fun regionMatches(thisOffset: Int, otherOffset: Int, length: Int, self: String, other: String, ignoreCase: Boolean): Boolean =
        self.regionMatches(thisOffset, other, otherOffset, length, ignoreCase)

    // String.replace and its replaceAll name, with the receiver first.
    @JvmStatic
    fun replace(self: String, oldValue: String, newValue: String): String = self.replace(oldValue, newValue)

    @JvmStatic
    fun replaceAll(self: String, oldValue: String, newValue: String): String = self.replace(oldValue, newValue)
}
