/*
 * Stands in for the marketing SDK's view size (not served): a width and height in pixels, changed as a
 * view's size is worked out.
 */
package sdkcore

data class Dimension(var width: Int, var height: Int)
