/*
 * The level a traced SDK event is logged at.
 */
package tracing

enum class LogLevel {
    ERROR,
    // The levels of the SDK's levelled logger (app.bridge2.SdkBridge.log)
    TRACE, DEBUG, INFO, WARN, OFF
}
