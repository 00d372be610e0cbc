/*
 * Stands in for the marketing SDK's push-token listener log lines (not served).
 */
package push

object TokenListenerLog {
    @JvmField val listenerFailure: () -> Any? = { "PushBase_TokenHandler notifyTokenAvailable() : a listener failed" }
    @JvmField val notifyFailure: () -> Any? = { "PushBase_TokenHandler notifyTokenAvailable() : " }
}
