/*
 * A scroll by deltaX and deltaY, applied to a layout position.
 */
package app.model.loader

class ScrollState(@JvmField val deltaX: Int, @JvmField val deltaY: Int)
