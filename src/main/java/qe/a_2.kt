/*
 * The face SDK's own callback of a scan controller (FaceScanController.setCallback), under this
 * name: told the outcome of each face task it waits for, by FaceTaskCallbacks.
 */
package qe

interface a_2 {
    fun onSuccess(result: Any?)

    fun onFailure(e: Exception)
}
