/*
 * Stands in for the marketing SDK's app version info (not served): version name and code, with the kind of record it is
 * (3: the app's own version). Written from app.inapp2.SdkUtilsKt.getAppVersionInfo.
 */
package core.app

data class ActivityState(val name: String?, val code: Int, val kind: Int)
