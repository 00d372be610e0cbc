/*
 * Stand-in for the engine embedding's native bridge (not served): whether the engine draws platform
 * views with surface controls, which no engine here does. Written from the caller PlatformAdapter,
 * not from any engine's source.
 */
package io.flutter.embedding.engine

class FlutterJNI {
    @JvmField var surfaceControlEnabled = false

    fun IsSurfaceControlEnabled(): Boolean = surfaceControlEnabled

    /** Semantics actions handed to the engine (node id, action, arguments), kept for the stand-in engine to read. */
    val semanticsActions = ArrayList<Triple<Int, io.flutter.view.AccessibilityBridge.Action, Any?>>()
    fun dispatchSemanticsAction(virtualViewId: Int, action: io.flutter.view.AccessibilityBridge.Action, args: Any? = null) {
        semanticsActions.add(Triple(virtualViewId, action, args))
    }
}
