/*
 * Holds a rectangle's four edge coordinates, with a toString that prints each edge next to its
 * label.
 */
package vn.ai.trueid.sdk.face

data class BoundingBox(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
) {
    override fun toString(): String {
        return "left $left top $top right $right bottom $bottom"
    }
}
