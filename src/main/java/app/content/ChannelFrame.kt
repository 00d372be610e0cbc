/*
 * A built piece of content, as a RequestBuilder hands it out.
 */
package app.content

class ChannelFrame(@JvmField val content: Any)
