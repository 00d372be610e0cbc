/*
 * Formats the size lazily, interpolating the float as Kotlin prints it, so a value of 14 appears
 * as 14.0.
 */
package inapp.viewutils

/**
 * Function that returns [String], log message.
 *
 * This function is used for logging purposes. It returns a string that
 * describes the text size set when focus changes on a view.
 */
class TextSizeLogMessage(
    val textSize: Float,
) : Function0<String> {
    override fun invoke(): String = "InApp_8.8.1_ViewEngineUtils updateTextSizeOnFocusChange() : size $textSize"
}
