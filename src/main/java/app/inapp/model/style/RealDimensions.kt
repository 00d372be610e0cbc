/*
 * The size a media widget's content really has (a GIF's frame size), before it is scaled to the
 * widget.
 */
package app.inapp.model.style

data class RealDimensions(val width: Double, val height: Double)
