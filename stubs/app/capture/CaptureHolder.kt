/*
 * Stands in for the camera library's capture holder (outside code, not served): the request it was
 * made for. Written from the caller LambdaAdapter (kind 12).
 */
package app.capture

class CaptureHolder(val request: Any?)
