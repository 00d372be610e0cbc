/*
 * Stands in for the camera library's zero-shutter-lag controller (outside code, not served): the
 * sink its frames go to, and the ring buffer sink that keeps the newest frames. Written from the
 * caller MultiCallbackAdapter.
 */
package zsl

class ZslController(@JvmField val frameSink: Any)
