/*
 * Stands in for a media library's merged media period (androidx.media3 exoplayer, not in this
 * build): a period made of child periods that each prepare their track groups; when the last one is
 * prepared the merged list is built and its callback told. Written from the caller TaggedDelegate.
 */
package mediasource

import androidx.media3.common.TrackGroup

/** A period that asks to keep loading. */
interface SequenceableSource

fun interface ContinueLoadingCallback {
    fun onContinueLoadingRequested(source: SequenceableSource)
}

class TrackGroupList(private val groups: Array<TrackGroup?>) {
    val length: Int get() = groups.size
    fun get(index: Int): TrackGroup? = groups[index]
}

/** One child period: its track groups, readable once it is prepared. */
class ChildPeriod(private var groups: TrackGroupList?) {
    val trackGroups: TrackGroupList get() = groups!!
    fun assertPrepared() { checkNotNull(groups) { "period not prepared" } }
    fun onPrepared(groups: TrackGroupList) { this.groups = groups }
}

interface PeriodCallback {
    fun onPrepared(period: Any)
    fun onContinueLoadingRequested(source: Any)
}
