/*
 * Stands in for a media library's subtitle extractors (outside code, not served under these names):
 * the parser factory a media source builder holds, the extractor that parses a supported format with
 * it, and the one that marks a format unsupported. Written from the caller CallbackDispatcher.
 */
package subtitle

import extractor.Extractor
import media.TrackFormat

fun interface SubtitleParser { fun parse(data: ByteArray): List<String> }

interface SubtitleParserFactory {
    fun supportsFormat(format: TrackFormat?): Boolean
    fun createParser(format: TrackFormat?): SubtitleParser
}

class MediaSourceBuilder(@JvmField var subtitleParsers: SubtitleParserFactory? = null)

class ParsingSubtitleExtractor(@JvmField val parser: SubtitleParser, @JvmField val format: TrackFormat?) : Extractor

class UnsupportedSubtitleExtractor(@JvmField val format: TrackFormat?) : Extractor
