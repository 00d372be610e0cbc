/*
 * Stands in for outside code shaded into the app under these names: a mutable layout state that
 * listeners write a position, settings and a result type into, and the builder of a response
 * that a loader step is handed. Written from the callers ModelLoader and h_2.
 */
package layout

class LayoutState {
    var x: Int = 0
    var y: Int = 0
    var settings: Any? = null
    var resultType: Int = 0
}

class ResponseBuilder

/** A window-layout listener's wrapper (window library, not served): hands each layout info to the consumer. */
class LayoutListenerWrapper(@JvmField val consumer: androidx.core.util.Consumer<display.LayoutInfo>)
