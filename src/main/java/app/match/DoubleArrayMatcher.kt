/*
 * The SDK's core evaluator (interactive-event and unique-id checks), built with the kind of check
 * its caller runs.
 */
package app.match

class DoubleArrayMatcher(val kind: Int) {
    /** Kind 9: a unique id may be tracked unless it is one of the blocked ids (each blocked id may be a regular expression). */
    fun isAllowed(value: String, blocked: Collection<String>): Boolean =
        blocked.none { it == value || runCatching { Regex(it).matches(value) }.getOrDefault(false) }

    companion object {
        /** The shared kind-0 matcher that push callers create once. */
        @JvmStatic @Volatile var instance: DoubleArrayMatcher? = null
    }

    /** Kind 0: the bundle is a push of the marketing SDK, which names its app id. */
    fun isMoEngagePayload(payload: android.os.Bundle): Boolean = payload.containsKey("moe_app_id")
}
