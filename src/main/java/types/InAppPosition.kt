/*
 * Where a non-intrusive (nudge) in-app sits on the screen; ANY for the other templates.
 */
package types

enum class InAppPosition { TOP, BOTTOM, BOTTOM_LEFT, BOTTOM_RIGHT, ANY }
