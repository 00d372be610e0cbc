/*
 * Stands in for the marketing SDK's build constants (not served), read by reflection in app.inapp2.SdkUtilsKt: the SDK's
 * version number and name.
 */
package core.build

object Constants {
    @JvmField val SDK_VERSION: Int = 130500
    @JvmField val SDK_VERSION_NAME: String = "13.05.00"
}

/** Build-time switches of optional modules; reading value loads them. */
object BuildFlags {
    @JvmStatic val value: Boolean = false
}
