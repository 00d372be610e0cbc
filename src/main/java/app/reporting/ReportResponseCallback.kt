/*
 * Handles the server's reply to a report upload. When the reply has no error and its JSON has
 * success set to true, each report in validReports is cleared (its file deleted). Kind
 * 0 adds the AppCallUtils disable check and catch-all around this work. In both branches a
 * JSONException leaves the stored reports in place.
 */
package app.reporting

import shield.CrashShieldHandler as AppCallUtils
import graph.GraphRequests
import app.input.ResponseCallback
import loader.InstrumentDataLoader.InstrumentData
import org.json.JSONException

/**
 * Removes the sent reports once the server confirms success.
 * Kind 0 runs guarded by AppCallUtils, any other kind runs unguarded.
 */
class ReportResponseCallback(val validReports: List<InstrumentData>, val kind: Int) : ResponseCallback {
    override fun onResponse(f: GraphRequests.Response) {
        when (kind) {
            0 -> {
                if (AppCallUtils.isObjectCrashing(this)) {
                    return
                }
                try {
                    if (f.error == null) {
                        f.json?.let {
                            // getBoolean throws JSONException when success is missing or not a
                            // boolean, so such a reply removes nothing.
                            if (it.getBoolean("success")) {
                                validReports.forEach { c -> c.clear() }
                            }
                        }
                    }
                }
                catch (ignore: JSONException) {}
                catch (ignore: Throwable) { AppCallUtils.handleThrowable(ignore, this) }
            }
            else -> {
                // In this branch any throwable other than JSONException reaches the caller.
                try {
                    if (f.error == null) {
                        f.json?.let {
                            if (it.getBoolean("success")) {
                                validReports.forEach { c -> c.clear() }
                            }
                        }
                    }
                }
                catch (ignore: JSONException) {}
            }
        }
    }
}
