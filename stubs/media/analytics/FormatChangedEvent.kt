/*
 * Stands in for a media library's analytics event of an input format change (outside code, not
 * served under this name).
 */
package media.analytics

import media.format.FormatInfo
import media.player.DecoderInfo
import media.player.EventInfo

class FormatChangedEvent(@JvmField val eventInfo: EventInfo, @JvmField val format: FormatInfo, @JvmField val decoder: DecoderInfo?, @JvmField val trackType: Int)
