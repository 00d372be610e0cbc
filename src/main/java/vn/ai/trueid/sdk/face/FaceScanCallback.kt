/*
 * The face SDK's own callback of a scan controller (FaceScanController.setCallback): told the
 * outcome of each face task it waits for, by FaceTaskCallbacks.
 */
package vn.ai.trueid.sdk.face

interface FaceScanCallback {
    fun onSuccess(result: Any?)

    fun onFailure(e: Exception)
}
