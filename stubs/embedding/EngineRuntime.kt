/*
 * Stand-in for the engine embedding (not served): the engine an engine screen owns, reached by its
 * host through handle.messenger. Written from the callers (MainActivity, EngineActivity), not from
 * any engine's source.
 */
package embedding

import messaging.MessageBridge

class EngineRuntime {
    /** The engine's executor side; its messenger is the one the host's channels register on. */
    class Handle(val messenger: Any)

    val handle = Handle(MessageBridge())
}
