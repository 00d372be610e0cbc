/*
 * Stands in for the social SDK's merged upload callback (outside code), switching on its kind:
 * once a report upload succeeds, kind 0 deletes the one crash-shield report it sent and kind 1 the
 * error reports it sent. A failed upload keeps the files for the next try. Written from its caller
 * SwitchDispatcher.
 */
package instrument

import errorreport.ErrorReportData
import graph.GraphRequests
import loader.InstrumentDataLoader
import reportfile.ReportFiles

class ReportCallback(private val payload: Any?, private val kind: Int) {
    fun onCompleted(response: GraphRequests.Response) {
        if (response.error != null) return
        when (kind) {
            0 -> (payload as InstrumentDataLoader.InstrumentData).clear()
            else -> (payload as List<*>).forEach { ReportFiles.deleteReport((it as ErrorReportData).filename) }
        }
    }
}
