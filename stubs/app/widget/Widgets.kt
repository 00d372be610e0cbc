/*
 * Stands in for the marketing SDK's in-app widget classes (not served): a widget's holder and its
 * controller carry the widget's creation meta in b, the controller keeps its session listeners,
 * and ControllerLogMessage is the controller's log line for a step of loading a video widget.
 */
package app.widget

import app.session.SessionListenerRegistry

class WidgetHolder(@JvmField val b: Any?)

class WidgetController(@JvmField val b: Any?) {
    var listeners: SessionListenerRegistry? = null
}

class ControllerLogMessage(private val controller: WidgetController, private val step: Int) : () -> Any? {
    override fun invoke(): Any? = "InApp_WidgetController " + when (step) {
        3 -> "loadVideo() : loading the video widget"
        4 -> "loadVideo() : video meta built, handing it to the media handler"
        5 -> "loadVideo() : the video could not be loaded"
        else -> "step $step"
    } + " (${controller.b})"
}
