/*
 * Stands in for the on-device text recognizer's result (not served): the recognizer's raw result
 * and the matrix that maps its coordinates to the image. Written from the caller TaggedDelegate.
 */
package textrecognition

import android.graphics.Matrix

class RecognizedText(@JvmField val raw: Any, @JvmField val matrix: Matrix?)
