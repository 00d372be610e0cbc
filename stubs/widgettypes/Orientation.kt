/*
 * Stands in for the marketing SDK's container orientation (not served): how a container lays out its
 * widgets.
 */
package widgettypes

enum class Orientation { VERTICAL, HORIZONTAL }
