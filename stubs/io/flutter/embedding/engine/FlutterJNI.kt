/*
 * Stand-in for the engine embedding's native bridge (not served): whether the engine draws platform
 * views with surface controls, which no engine here does. Written from the caller PlatformAdapter,
 * not from any engine's source.
 */
package io.flutter.embedding.engine

class FlutterJNI {
    @JvmField var surfaceControlEnabled = false

    fun IsSurfaceControlEnabled(): Boolean = surfaceControlEnabled
}
