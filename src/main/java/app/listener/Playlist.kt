/*
 * A playlist of media items: its items, whether it is one playable item, and the source that plays it.
 */
package app.listener

import app.source.MediaSource
import app.track.TrackItem

interface Playlist {
    fun createSource(): MediaSource

    fun getItems(): List<TrackItem>

    fun isSingleItem(): Boolean
}
