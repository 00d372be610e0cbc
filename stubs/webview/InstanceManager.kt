/*
 * Stands in for the web-view plugin's instance manager (outside code, not served): the instances it
 * hands to the engine by id, weakly and strongly held, the queue of collected ones, and the API that
 * tells the engine an id was released. Written from the caller RunnableDispatcher.
 */
package webview

import android.os.Handler
import android.os.Looper
import channel.ChannelCodec
import engine.EngineHandle
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

class InstanceManagerApi(@JvmField val binaryMessenger: EngineHandle) {
    companion object { @JvmField val codec: ChannelCodec = ChannelCodec.INSTANCE }
}

class FinalizationListener(@JvmField val api: Any)

class InstanceManager(@JvmField val finalizationListener: FinalizationListener) {
    @JvmField val weakInstances = HashMap<Long, WeakReference<Any>>()
    @JvmField val strongInstances = HashMap<Long, Any>()
    @JvmField val weakReferencesToIds = HashMap<WeakReference<*>, Long>()
    @JvmField val referenceQueue = ReferenceQueue<Any>()
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var finalizationStopped = false
    @JvmField val clearFinalizedWeakReferencesInterval = 3000L
    @JvmField var releaseTask: Runnable = Runnable {}

    fun addInstance(instance: Any, id: Long) {
        val ref = WeakReference(instance, referenceQueue)
        weakInstances[id] = ref; weakReferencesToIds[ref] = id; strongInstances[id] = instance
    }
}

/** Told once the engine has dropped its strong reference to [id]. */
class StrongReferenceRemovalCallback(@JvmField val id: Long)
