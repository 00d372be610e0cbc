/*
 * Hands a finished face task to the scan callback that waits for it: its result when it
 * succeeded, else its exception.
 */
package vn.ai.trueid.sdk.face

import com.google.android.gms.tasks.Task

object FaceTaskCallbacks {
    @JvmStatic
    fun onTaskComplete(owner: FaceScanCallback, task: Task<*>) {
        if (task.isSuccessful) owner.onSuccess(task.result)
        else owner.onFailure(task.exception ?: IllegalStateException("face task failed"))
    }
}
