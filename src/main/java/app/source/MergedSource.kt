/*
 * Plays the items together (side by side tracks); only the playable ones take part.
 */
package app.source

import app.track.TrackItem

class MergedSource(private val sources: List<TrackItem>) : MediaSource {
    override val items: List<TrackItem> get() = sources.filter { it.isValid }
}
