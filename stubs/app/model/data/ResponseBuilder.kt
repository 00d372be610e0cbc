/*
 * Stands in for a media library's player value (outside code, not served under this name): the
 * latest output description a player reports, kept on the player and handed to its listeners.
 * Written from the caller TaskRunner (kind 11).
 */
package app.model.data

class ResponseBuilder
