/*
 * Stands in for the transport runtime's mapping of priorities to the ints stored in the database
 * (outside code, not served under this name).
 */
package priority

import transport.Priority

object PriorityMapping {
    @JvmStatic fun valueOf(value: Int): Priority = Priority.values().getOrNull(value) ?: throw IllegalArgumentException("Unknown Priority for value $value")
    @JvmStatic fun toInt(priority: Priority): Int = priority.ordinal
}
