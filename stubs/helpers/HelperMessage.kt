/*
 * Stands in for the marketing SDK's lazy log texts of its in-app entry helper (not served): the
 * kind picks the text. Written from the callers (com.lantavel.MainActivity's onStart).
 */
package helpers

class HelperMessage(val helper: ActivityHelper, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = helper.tag + when (kind) {
        0 -> " getSelfHandledInApp() : default instance not initialised"
        2 -> " getSelfHandledInApp() : fetching self-handled campaigns"
        7 -> " showInApp() : default instance not initialised"
        else -> " message $kind"
    }
}
