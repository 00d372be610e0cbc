/*
 * Stands in for the database plugin's error (outside code, not served): the code, message and
 * details a method-channel error reply carries. Written from the caller CallbackDispatcher.
 */
package firebasedatabase

import com.google.firebase.database.DatabaseError

class DatabasePluginException(@JvmField val errorCode: String, @JvmField val errorMessage: String?, @JvmField val errorDetails: Map<String, Any?>) :
    Exception(errorMessage) {
    companion object {
        @JvmStatic fun fromDatabaseError(error: DatabaseError): DatabasePluginException {
            val code = if (error.code == DatabaseError.UNKNOWN_ERROR) "unknown" else error.code.toString()
            return DatabasePluginException(code, error.message, mapOf("code" to code, "message" to error.message, "details" to error.details))
        }
        @JvmStatic fun unknown(message: String?): DatabasePluginException {
            val text = message ?: "An unknown error occurred"
            return DatabasePluginException("unknown", text, mapOf("code" to "unknown", "message" to text))
        }
    }
}
