/*
 * Immutable holder for a title, message and summary.
 */
package app.inapp.model

internal data class TextContent(
    val title: CharSequence,
    val message: CharSequence,
    val summary: CharSequence
)
