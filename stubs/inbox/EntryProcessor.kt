/*
 * Stands in for the marketing SDK inbox's database migration helper (not served), named in its log lines.
 */
package inbox

class EntryProcessor
