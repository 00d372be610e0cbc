/*
 * Stands in for the emoji library's processing pieces (androidx.emoji2 internals the project calls under
 * these names): the callback handed each emoji found in a text, an emoji's glyph with its metadata
 * flags, the span that marks it, and the spannable the spans are set on. Written from the caller
 * TaskDispatcher.
 */
package emoji

import android.text.Spannable

interface EmojiCallback<T> {
    /** Told of the emoji at start..end; false stops the scan. */
    fun handleEmoji(sequence: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean
    fun getResult(): T
}

class EmojiGlyph(@JvmField val id: Int, @JvmField val flags: Int)

class EmojiGlyphSpan(@JvmField val glyph: EmojiGlyph)

class TrackedSpannable(private val text: Spannable) : Spannable by text {
    override fun toString() = text.toString()
}
