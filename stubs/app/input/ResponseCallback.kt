/*
 * Stands in for the social SDK's graph request callback (outside code; the served library is an Android
 * archive the build doesn't link): told of a request's response (app.reporting.ReportResponseCallback).
 */
package app.input

import graph.GraphRequests

fun interface ResponseCallback {
    fun onResponse(f: GraphRequests.Response)
}
