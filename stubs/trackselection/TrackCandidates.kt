/*
 * Stands in for a media library's track selection pieces (outside code, not served under these
 * names): the selection parameters, the per-track candidates built for video, text and other tracks,
 * and the factory that builds a group's candidates. Written from the callers CallbackDispatcher and
 * MultiCallbackHandler.
 */
package trackselection

import com.google.common.collect.ImmutableList
import media.MediaTrackGroup

class SelectionParameters(@JvmField val viewportWidth: Int = Int.MAX_VALUE, @JvmField val viewportHeight: Int = Int.MAX_VALUE,
                          @JvmField val viewportOrientationMayChange: Boolean = true)

fun interface TrackCandidateFactory { fun create(groupIndex: Int, trackGroup: MediaTrackGroup?, formatSupports: IntArray): ImmutableList<*>? }

open class TrackCandidate(@JvmField val groupIndex: Int, @JvmField val trackGroup: MediaTrackGroup, @JvmField val trackIndex: Int,
                          @JvmField val parameters: SelectionParameters?, @JvmField val formatSupport: Int) {
    val format get() = trackGroup.formats[trackIndex]
}

class VideoTrackCandidate(groupIndex: Int, trackGroup: MediaTrackGroup, trackIndex: Int, parameters: SelectionParameters,
                          formatSupport: Int, @JvmField val rendererIndex: Int, @JvmField val isWithinViewport: Boolean) :
    TrackCandidate(groupIndex, trackGroup, trackIndex, parameters, formatSupport)

class TextTrackCandidate(groupIndex: Int, trackGroup: MediaTrackGroup, trackIndex: Int, parameters: SelectionParameters?,
                         formatSupport: Int, @JvmField val selectedAudioLanguage: String?) :
    TrackCandidate(groupIndex, trackGroup, trackIndex, parameters, formatSupport) {
    /** Whether the track's language is the selected audio language. */
    val matchesAudioLanguage get() = selectedAudioLanguage != null && selectedAudioLanguage == format.language
}

class TrackInfo(groupIndex: Int, trackGroup: MediaTrackGroup, trackIndex: Int, parameters: SelectionParameters, formatSupport: Int) :
    TrackCandidate(groupIndex, trackGroup, trackIndex, parameters, formatSupport)

fun interface TrackInfoFactory { fun create(groupIndex: Int, trackGroup: MediaTrackGroup, formatSupports: IntArray): ImmutableList<*> }
