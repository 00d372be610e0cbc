/*
 * Stand-in for the engine embedding's accessibility bridge (not served): the semantics actions a
 * node can be asked to perform, each with the bit the engine knows it by. Written from the caller
 * SdkHandler (the accessibility channel kind).
 */
package io.flutter.view

class AccessibilityBridge {
    enum class Action(@JvmField val value: Int) { TAP(1), LONG_PRESS(2), SCROLL_LEFT(4), SCROLL_RIGHT(8), SCROLL_UP(16), SCROLL_DOWN(32) }
}
