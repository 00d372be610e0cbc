/*
 * One media item of a playlist: its URI, and whether it can be played (it has one).
 */
package app.track

import android.net.Uri

class TrackItem(@JvmField val uri: Uri?) {
    val isValid: Boolean get() = uri != null
}
