/*
 * The in-app view helper that places a nudge for its position; its tag prefixes its log lines.
 */
package layout

class InAppViewHelper {
    val tag = "InApp_8.8.1_InAppViewHelper"
}
