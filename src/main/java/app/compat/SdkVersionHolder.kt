/*
 * The platform API level, read once; CoreUtils adds suppressed exceptions by reflection below 19.
 */
package app.compat

import android.os.Build

object SdkVersionHolder {
    @JvmField
    val sdkVersion: Int? = Build.VERSION.SDK_INT
}
