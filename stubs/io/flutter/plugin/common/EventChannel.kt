/*
 * Stand-in for the engine embedding's event channel (not served): the sink a stream handler sends
 * events to, which keeps them for the stand-in engine to read. Written from the caller TaskRunner.
 */
package io.flutter.plugin.common

class EventChannel {
    interface EventSink {
        fun success(event: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
        fun endOfStream()
    }
}
