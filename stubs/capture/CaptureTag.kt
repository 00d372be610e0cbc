/*
 * Stands in for CameraX's capture-processing tag (androidx.camera:camera-core, not served on Maven
 * Central): the tag-bundle key under which frames of a capture are tagged, and the ids of the
 * capture's requests in order. Written from the caller TaskDispatcher.
 */
package capture

class CaptureTag(@JvmField val tagKey: String, @JvmField val captureIds: List<Int>)
