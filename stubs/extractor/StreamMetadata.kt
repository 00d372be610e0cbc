/*
 * Stands in for a media library's stream metadata and seek-time converter (outside code, not served
 * under these names): the sample rate and sample count of a stream. Written from the caller
 * MultiCallbackHandler.
 */
package extractor

class StreamMetadata(@JvmField val sampleRate: Long, @JvmField val totalSamples: Long)

fun interface TimestampConverter { fun convertTimeUs(timeUs: Long): Long }
