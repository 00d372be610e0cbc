/*
 * Stands in for a described field of a serialized type (outside code, not linked): its name, reported
 * when two values are assigned to it.
 */
package app.input

data class Reporter(val name: String)
