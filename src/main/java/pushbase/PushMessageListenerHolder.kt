/*
 * Holds the push message listener that one SDK instance uses; PushHandlerRegistry keeps one holder
 * per instance and the app may swap the listener in it.
 */
package pushbase

import com.moengage.pushbase.push.PushMessageListener

class PushMessageListenerHolder {
    lateinit var messageListener: PushMessageListener
}
