/*
 * Stand-in for the engine embedding (not served): the engine-side caller. It hands ONE method call
 * (channel name, method, JSON arguments) to the handler that an engine screen registered for that
 * channel, and returns the Reply that the handler answers, at once or later (for example from
 * onActivityResult). Used by the tests and the start program. Written from the callers, not from
 * any engine's source.
 */
package host

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import messaging.MessageBridge
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

object EngineHost {

    /** Must run on the screen's main thread, as the engine's calls do. */
    @JvmStatic
    fun invoke(activity: EngineActivity, channel: String, method: String, jsonArgs: String?): Reply {
        val reply = Reply()
        val arguments = if (jsonArgs.isNullOrBlank()) null else decode(JSONTokener(jsonArgs).nextValue())
        (activity.engine.handle.messenger as MessageBridge).dispatch(channel, MethodCall(method, arguments), reply)
        return reply
    }

    /** JSON objects become maps, arrays lists, JSON null null; strings, numbers and booleans stay. */
    private fun decode(value: Any?): Any? = when (value) {
        is JSONObject -> LinkedHashMap<String, Any?>().also { map -> value.keys().forEach { map[it] = decode(value.get(it)) } }
        is JSONArray -> (0 until value.length()).map { decode(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }
}

/** The answer to one call; kind stays NONE until the handler answers. A second answer is refused. */
class Reply : MethodChannel.Result {
    enum class Kind { NONE, SUCCESS, ERROR, NOT_IMPLEMENTED }

    var kind = Kind.NONE
        private set
    var value: Any? = null
        private set
    var errorCode: String? = null
        private set
    var errorMessage: String? = null
        private set
    var errorDetails: Any? = null
        private set

    private fun answer(kind: Kind) {
        check(this.kind == Kind.NONE) { "Reply already submitted" }
        this.kind = kind
    }

    override fun success(result: Any?) {
        answer(Kind.SUCCESS)
        value = result
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        answer(Kind.ERROR)
        this.errorCode = errorCode
        this.errorMessage = errorMessage
        this.errorDetails = errorDetails
    }

    override fun notImplemented() = answer(Kind.NOT_IMPLEMENTED)

    override fun toString() = when (kind) {
        Kind.SUCCESS -> "success: $value"
        Kind.ERROR -> "error: $errorCode $errorMessage" + (errorDetails?.let { " $it" } ?: "")
        Kind.NOT_IMPLEMENTED -> "notImplemented"
        Kind.NONE -> "no reply yet"
    }
}
