/*
 * Stands in for an image library's request monitor (outside code, not served under this name): the
 * request listeners still waiting.
 */
package app.serializers

class BiometricPromptWrapper { @JvmField val listeners: MutableList<Any?> = java.util.concurrent.CopyOnWriteArrayList() }
