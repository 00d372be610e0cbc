/*
 * Stands in for the marketing SDK's log settings (not served): the most verbose level written.
 */
package corelog

class LogSettings(val level: Int)
