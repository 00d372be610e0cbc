/*
 * Stands in for the crash reporter's serial worker (Firebase crash reporting, not served): the
 * steps that its task chain runs after the previous task, called as static helpers. Written from
 * the callers ActionTask and h_2.
 */
package com.google.firebase.crashlytics.internal.concurrency

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object CrashlyticsWorker {
    /** The empty step that ends a drained chain. */
    @JvmStatic fun c() {}

    /** Runs [runnable] once the previous task is done, and completes with no value. */
    @JvmStatic
    fun d(runnable: Runnable, previous: Task<*>): Task<Void?> {
        runnable.run()
        return Tasks.forResult(null)
    }

    /** Feeds a successful previous result to [continuation]; a failed previous task passes its failure on. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun e(continuation: SuccessContinuation<*, *>, previous: Task<*>): Task<*> =
        if (previous.isSuccessful) (continuation as SuccessContinuation<Any?, Any?>).then(previous.result)
        else Tasks.forException<Any?>(previous.exception ?: IllegalStateException("previous task failed"))
}
