/*
 * Stands in for a media library's track group (outside code, not served under this name): the
 * content it holds. Written from its caller SwitchDispatcher.
 */
package media

class Group(@JvmField val content: Any?)
