/*
 * Stands in for the social SDK's instrument report loader (outside code; the served library is an
 * Android archive the build doesn't link): one saved report file read as JSON, valid when it holds
 * a timestamp and something to report; clearing it deletes the file. Written from its callers
 * SwitchDispatcher and ReportCallback.
 */
package loader

import org.json.JSONObject
import java.io.File

object InstrumentDataLoader {
    class InstrumentData(private val file: File, private val json: JSONObject?) {
        fun isValid(): Boolean = json != null && json.has("timestamp") &&
            (json.has("callstack") || json.has("reason") || json.has("feature_names"))

        fun clear() { file.delete() }

        override fun toString(): String = json?.toString() ?: ""
    }

    @JvmStatic
    fun load(file: File): InstrumentData =
        InstrumentData(file, try { JSONObject(file.readText()) } catch (err: Exception) { null })
}
