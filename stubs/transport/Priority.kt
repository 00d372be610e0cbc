/*
 * Stands in for the transport library's event priority (outside code, not served under this name).
 */
package transport

enum class Priority { DEFAULT, VERY_LOW, HIGHEST }
