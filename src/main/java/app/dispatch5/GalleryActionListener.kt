/*
 * Actions of the KYC photo gallery: the add tile asks for the camera, and a photo's remove button
 * removes that entry.
 */
package app.dispatch5

interface GalleryActionListener {
    fun requestCameraPermission()
    fun removeItemAt(i: Int)
}
