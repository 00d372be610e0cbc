/*
 * Stands in for the camera library's capture-node pieces (outside code, not served): a pending still
 * request, the error sent for one, and the node that takes frames for the current request. Written
 * from the caller MultiCallbackHandler.
 */
package pipeline

import androidx.camera.core.ImageCaptureException

class PendingRequest(@JvmField val requestId: Int)

class CaptureError(@JvmField val requestId: Int, @JvmField val exception: ImageCaptureException)
