/*
 * Stands in for the social SDK's shared instance holder b_2 (outside code, not rebuilt): d is the one instance that
 * app.dispatch2.CallbackDispatcher2's no-argument constructor binds as its target. Written from that caller.
 */
package bf

class b_2 private constructor() {
    companion object {
        @JvmField val d = b_2()
    }
}
