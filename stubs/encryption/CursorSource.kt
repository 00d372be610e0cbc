/*
 * Stands in for the marketing SDK's storage-encryption handler (not served), named in its log lines.
 */
package encryption

class CursorSource
