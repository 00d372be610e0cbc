/*
 * Stands in for a media library's container extractor and the factory that makes a set of them
 * (outside code, not served under these names). Written from the caller SwitchDispatcher: an
 * extractor names the extractor that does its work, itself unless it wraps another.
 */
package extractor

interface Extractor {
    fun getUnderlyingImplementation(): Extractor = this
}

interface ExtractorFactory {
    fun createExtractors(): Array<Extractor>
}
