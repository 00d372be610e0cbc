/*
 * A format part that is fixed text, written as it is.
 */
package app.spacing

class LiteralFormat(@JvmField val value: String) : Format
