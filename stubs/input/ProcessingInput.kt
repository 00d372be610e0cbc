/*
 * Stands in for the on-device vision library's processing input (not served): the image and its
 * rotation that a loaded model processes. Written from the caller PrimitiveKeyManager.
 */
package input

class ProcessingInput(val image: Any?, val rotationDegrees: Int)
