/*
 * Stands in for the crash reporter's report coordinator (Firebase crash reporting, not served): the
 * step after a report upload, which counts the report as sent only when the upload task succeeded.
 * Written from the caller CallbackDispatcher2.
 */
package com.google.firebase.crashlytics.internal.common

import com.google.android.gms.tasks.Task

class SessionReportingCoordinator {
    @JvmField var sentReports = 0

    companion object {
        @JvmStatic
        fun b(coordinator: SessionReportingCoordinator, task: Task<*>): Boolean {
            if (!task.isSuccessful) return false
            coordinator.sentReports++
            return true
        }
    }
}
