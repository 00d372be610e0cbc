/*
 * Stands in for the marketing SDK's repository models (not served) that the SessionState contract
 * passes in and out: each is a value its implementations store or hand back. Written from the caller
 * SessionState.
 */
package core.diagnostics

import org.json.JSONObject

fun interface SessionListener { fun onChanged() }
fun interface SessionObserver { fun onChanged() }
class SessionInfo(@JvmField val sessionId: String, @JvmField val startTime: Long)
class SessionSettings(@JvmField val values: JSONObject = JSONObject())
class SessionMode(@JvmField val name: String)
class SessionPriority(@JvmField val name: String, @JvmField val value: Int)
class BatchInfo(@JvmField val id: Long, @JvmField val payload: JSONObject)
class BatchRecord(@JvmField val id: Long, @JvmField val time: Long, @JvmField val details: String)
class SessionEntry(@JvmField val key: String, @JvmField val value: String)
class SessionRow(@JvmField val id: Long, @JvmField val payload: String)
class LoadResult(@JvmField val payload: JSONObject)
class SessionFrame(@JvmField val payload: JSONObject)
class SessionDetails(@JvmField val values: Map<String, String>)
class SessionCache(@JvmField val entries: Map<String, Any?>)
