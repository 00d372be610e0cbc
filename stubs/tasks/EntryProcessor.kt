/*
 * Stands in for a named unit of the marketing SDK's work (not served); its name starts the log line of
 * a failed run.
 */
package tasks

class EntryProcessor(val name: String)
