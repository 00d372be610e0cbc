/*
 * Stands in for the messaging plugin's background service (engine plugin, not served): the executor
 * that hands a message intent to the background isolate and counts the latch down when it is
 * handled. With no engine here, handling is keeping the intent. Written from the caller DispatchTask.
 */
package io.flutter.plugins.firebase.messaging

import android.content.Intent
import java.util.concurrent.CountDownLatch

class FlutterFirebaseMessagingBackgroundExecutor {
    @JvmField val handled = ArrayList<Intent>()

    fun executeDartCallbackInBackgroundIsolate(intent: Intent, latch: CountDownLatch?) {
        handled.add(intent)
        latch?.countDown()
    }
}

class FlutterFirebaseMessagingBackgroundService {
    companion object {
        @JvmField val flutterBackgroundExecutor = FlutterFirebaseMessagingBackgroundExecutor()
    }
}
