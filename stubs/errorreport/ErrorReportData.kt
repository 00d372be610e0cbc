/*
 * Stands in for a crash-reporting library's saved error report (outside code; the served library
 * is an Android archive the build doesn't link): the report file's name, its time and its message.
 * Written from its caller SwitchDispatcher; its JSON form is the parameters the report carries.
 */
package errorreport

import org.json.JSONObject

class ErrorReportData {
    @JvmField var filename: String? = null
    @JvmField var timestamp: Long? = null
    @JvmField var errorMessage: String? = null

    /** The report's fields as the upload's JSON object. */
    override fun toString(): String = JSONObject().apply {
        timestamp?.let { put("timestamp", it) }
        errorMessage?.let { put("error_message", it) }
    }.toString()
}
