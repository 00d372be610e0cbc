/*
 * Where a downloaded notification image is kept: in the process-wide MemoryCache, or not at all.
 */
package app.push

enum class CacheLocation { MEMORY, NONE }
