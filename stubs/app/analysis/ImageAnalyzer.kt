/*
 * Stands in for a media library's analytics event (outside code, not served under this name): a
 * value reported for one numbered event, kind 16 a decoder error (the exception), kind 25 a decoder
 * released (its name). Written from the caller TaskRunner (kinds 12, 13).
 */
package app.analysis

import media.player.EventInfo

class ImageAnalyzer(@JvmField val eventInfo: EventInfo, @JvmField val value: Any?, @JvmField val kind: Int)
