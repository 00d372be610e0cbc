/*
 * What plays a list of media items: the items, in play order.
 */
package app.source

import app.track.TrackItem

interface MediaSource {
    val items: List<TrackItem>
}
