/*
 * The errors a liveness session ends with; message is the text reported in FaceSDKResult.
 */
package vn.ai.trueid.sdk.face

sealed class FaceSDKError(val message: String?) {
    class Cancelled : FaceSDKError("Cancelled")
    class ContextSwitched(message: String?) : FaceSDKError(message)
    class TimeOut(message: String?) : FaceSDKError(message)
    class NetworkError(message: String?) : FaceSDKError(message)
}
