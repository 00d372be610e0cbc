/*
 * Stands in for a media library's holder of track groups that R8 placed in this package (outside
 * code): it hands out its group list. Written from its caller SwitchDispatcher.
 */
package app.callback

import media.Group

interface GroupSource {
    class GroupList(@JvmField val groups: List<Group>)

    fun getGroupList(): GroupList
}
