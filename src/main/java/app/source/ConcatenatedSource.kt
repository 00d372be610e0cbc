/*
 * Plays the items one after the other, each repeated repeatCount times.
 */
package app.source

import app.track.TrackItem

class ConcatenatedSource(private val sources: List<TrackItem>, private val repeatCount: Int) : MediaSource {
    override val items: List<TrackItem> get() = (1..repeatCount).flatMap { sources }
}
