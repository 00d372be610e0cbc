/*
 * The level a traced SDK event is logged at.
 */
package tracing

enum class LogLevel {
    ERROR
}
