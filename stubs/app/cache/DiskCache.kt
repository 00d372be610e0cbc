/*
 * Stands in for the image library's disk cache state (outside code, not served): whether a write
 * failed. Written from the caller LambdaAdapter (kind 19).
 */
package app.cache

class DiskCache {
    @Volatile var hasWriteErrors = false
}
