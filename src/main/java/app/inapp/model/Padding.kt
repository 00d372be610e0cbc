/*
 * Inner spacing of an in-app view or widget, one value per side, as parsed from a template's
 * "padding" style.
 */
package app.inapp.model

data class Padding(val left: Double, val right: Double, val top: Double, val bottom: Double)
