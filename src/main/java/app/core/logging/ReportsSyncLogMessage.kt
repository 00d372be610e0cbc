/*
 * Formats a sync response into one of two ReportsHandler log lines, selected by id.
 */
package app.core.logging

import callback.HKCallback
import kotlin.jvm.internal.Lambda
import app.serializers.ReportResponse

class ReportsSyncLogMessage(private val reportsHandler: ReportsHandler, private val response: ReportResponse, private val id: Int) :
    Lambda<Any>(0), HKCallback {

    override operator fun invoke(): String {
        return when (id) {

            // The retry limit is read through reportsHandler when invoke runs, so it shows the
            // configuration at logging time, not at construction.
            0 -> {
                "Core_ReportsHandler onSyncDataFail() : ${response.code} maxReportAddBatchRetry: ${reportsHandler.instance.remoteConfig.syncConfig.maxReportAddBatchRetry}"
            }

            else -> {
                "Core_ReportsHandler syncData() : response: $response"
            }
        }
    }
}
