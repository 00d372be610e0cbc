/*
 * Stands in for the transport runtime's transport context (outside code, not served under this
 * name): the backend an event goes to, its priority and extras.
 */
package runtime

import transport.Priority

class TransportContext(@JvmField val backendName: String, @JvmField val extras: ByteArray?, @JvmField val priority: Priority) {
    fun withPriority(priority: Priority) = TransportContext(backendName, extras, priority)

    class Builder {
        private var backendName: String? = null
        private var priority = Priority.DEFAULT
        @JvmField var extras: ByteArray? = null
        fun setBackendName(name: String?) = apply { backendName = name }
        fun setPriority(priority: Priority) = apply { this.priority = priority }
        fun build() = TransportContext(checkNotNull(backendName) { "Missing required properties: backendName" }, extras, priority)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
