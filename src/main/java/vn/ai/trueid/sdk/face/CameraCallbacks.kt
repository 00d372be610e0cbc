/*
 * What the liveness camera reports to: the screen host, the photo-save progress, the captured
 * images and the frame analyzer.
 */
package vn.ai.trueid.sdk.face

internal class CameraCallbacks(
    val host: CameraXFragmentHost,
    val progressHandler: ProgressListener,
    val captureHandler: (CapturedImage) -> Unit,
    val analyzer: CameraXAnalyzer
)
