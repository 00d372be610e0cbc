/*
 * Horizontal placement of the permission screen's title.
 */
package vn.ai.trueid.sdk.face

enum class Alignment { LEFT, CENTER, RIGHT }
