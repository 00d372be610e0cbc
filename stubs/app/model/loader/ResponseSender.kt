/*
 * Stands in for a media library's player event (outside code, not served under this name): the
 * event that tells the player's listeners of a new output description. Written from the caller
 * TaskRunner (kind 11).
 */
package app.model.loader

import app.model.data.ResponseBuilder

class ResponseSender(@JvmField val response: ResponseBuilder)
