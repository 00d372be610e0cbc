/*
 * Stands in for a media library's standard container extractor (outside code, not served under
 * this name); its caller SwitchDispatcher only makes one and asks for its implementation.
 */
package standard

import extractor.Extractor

class StandardExtractor : Extractor
