/*
 * Stands in for the media player's audio renderer event dispatch (outside code, not linked): the
 * renderer's dispatcher (its handler, a_4, and the listener), and the task that tells the listener of an
 * audio sink error on the handler's thread.
 */
package audio

import android.os.Handler

fun interface AudioListener {
    fun onAudioSinkError(error: Exception)
}

class EventDispatcher(@JvmField val a_4: Handler?, @JvmField val listener: AudioListener?)

class CodecAudioRenderer(val eventDispatcher: EventDispatcher)

/** kind 1: an audio sink error. */
class ErrorDispatch(private val dispatcher: EventDispatcher, private val error: Exception, private val kind: Int) : Runnable {
    override fun run() { dispatcher.listener?.onAudioSinkError(error) }
}
