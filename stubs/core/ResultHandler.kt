/*
 * Stands in for the social SDK's callback manager as its users hold it (outside code, not rebuilt).
 * Written from the caller CallbackTask.
 */
package core

open class ResultHandler : sdkcore.ResultDispatcher()
