/*
 * Stands in for the Kotlin logging facade's marker mapping (outside code, not served): a tag becomes the
 * SLF4J marker of the same name.
 */
package support

import markers.LogTag
import org.slf4j.Marker
import org.slf4j.MarkerFactory

object MarkerMapper {
    @JvmStatic
    fun toLogMarker(tag: LogTag): Marker = MarkerFactory.getMarker(tag.getName())
}
