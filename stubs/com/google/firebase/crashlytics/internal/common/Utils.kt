/*
 * Stands in for the crash reporter's task helpers (Firebase crash reporting, not served): the step
 * that releases a waiting thread once a task is done. Written from the caller h_2.
 */
package com.google.firebase.crashlytics.internal.common

import com.google.android.gms.tasks.Task
import java.util.concurrent.CountDownLatch

object Utils {
    @JvmStatic
    fun a(latch: CountDownLatch, task: Task<*>): Any? {
        latch.countDown()
        return null
    }
}
