/*
 * The permissions the camera steps need before the camera starts.
 */
package vng.com.vn.trueid

import android.Manifest

object CameraPermissions {
    val permissions = arrayOf(Manifest.permission.CAMERA)
}
