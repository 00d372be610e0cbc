/*
 * Stands in for an image library's request monitor (outside code, not served under this name): the
 * request listeners still waiting.
 */
package app.serializers

class BiometricPromptWrapper() {
    @JvmField val listeners: MutableList<Any?> = java.util.concurrent.CopyOnWriteArrayList()

    /** The selected indexes, room for [capacity] reserved (TaggedDispatcher's default target). */
    constructor(capacity: Int) : this() { selected = java.util.BitSet(capacity) }
    @JvmField var selected = java.util.BitSet()
    fun select(index: Int) = selected.set(index)
}
