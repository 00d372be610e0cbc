/*
 * Stands in for the marketing SDK's in-app entry helper (not served): the one shared instance that
 * a host activity looks up in onStart before it attaches itself to the in-app module and asks for
 * self-handled campaigns. Written from the callers (com.lantavel.MainActivity).
 */
package helpers

class ActivityHelper(val kind: Int) {
    /** The tag its log lines carry. */
    val tag = "InApp_MoEInAppHelper"

    companion object {
        @Volatile
        @JvmField
        var instance: ActivityHelper? = null
    }
}
