/*
 * Stands in for the marketing SDK's user session (outside code, not served): its id, start time
 * and the traffic source that opened it. Written from the caller LambdaAdapter (kind 4).
 */
package app.session

class SessionInfo(val sessionId: String, val startTime: String, val source: Any?)
