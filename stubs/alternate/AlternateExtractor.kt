/*
 * Stands in for a media library's alternate container extractor (outside code, not served under
 * this name); its caller SwitchDispatcher only makes one and asks for its implementation.
 */
package alternate

import extractor.Extractor

class AlternateExtractor : Extractor
