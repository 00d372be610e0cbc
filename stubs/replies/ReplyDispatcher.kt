/*
 * Stands in for the web-view plugin's reply handler (outside code, not served): kind 4 answers a
 * strong-reference removal; the reply is kept with the callback it answers.
 */
package replies

class ReplyDispatcher(private val kind: Int, @JvmField val callback: Any?) {
    @JvmField var reply: Any? = null
    fun reply(message: Any?) { reply = message }
}
