/*
 * Stands in for a media library's merging media period (androidx.media3 exoplayer, not in this
 * build): its child periods, how many are still preparing, the merged track groups and the
 * callback told when they are ready. Written from the caller TaggedDelegate.
 */
package streaming

import mediasource.ChildPeriod
import mediasource.PeriodCallback
import mediasource.SequenceableSource
import mediasource.TrackGroupList

class StreamingPeriod(@JvmField val wrappers: List<ChildPeriod>, @JvmField val callback: PeriodCallback) : SequenceableSource {
    @JvmField var pendingPrepareCount = wrappers.size
    @JvmField var trackGroups: TrackGroupList? = null
}
