/*
 * Runs an action at most once per window: invoke launches the action on the scope unless the job
 * kept in jobRef is still inside its window of windowMs after the last launch.
 */
package vn.ai.trueid.sdk.face

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThrottleFirstAction(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val windowMs: Long,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (jobRef.element?.isActive == true) return
        jobRef.element = scope.launch {
            action()
            delay(windowMs)
        }
    }
}
