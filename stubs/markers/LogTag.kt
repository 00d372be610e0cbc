/*
 * Stands in for the Kotlin logging facade's marker (outside code, not served): a named tag a log line
 * carries.
 */
package markers

interface LogTag {
    fun getName(): String
}
