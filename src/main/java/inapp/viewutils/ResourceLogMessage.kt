/*
 * Builds a log line lazily. Kinds 0 and 1 mark the start and end of bitmap generation for resId;
 * kind 2 and any other kind print resId as a layout gravity.
 */
package inapp.viewutils

class ResourceLogMessage(
    val resId: Int,
    val kind: Int,
) : Function0<String> {
    override fun invoke(): String =
        when (kind) {
            0 -> "InApp_8.8.1_ViewEngineUtils generateBitmapFromRes(): will generate bitmap for resId: $resId"
            1 -> "InApp_8.8.1_ViewEngineUtils generateBitmapFromRes(): generated bitmap for resId: $resId"
            2 -> "InApp_8.8.1_ViewEngineUtils getLayoutGravityFromPosition(): layout gravity: $resId"
            else -> "InApp_8.8.1_ViewEngineUtils getLayoutGravityFromPositionForHtmlNudge(): layout gravity: $resId"
        }
}
