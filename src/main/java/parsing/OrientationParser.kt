/*
 * Reads a campaign's "orientations" array into the set of screen orientations it supports.
 */
package parsing

import java.util.Locale
import models.ScreenOrientation
import org.json.JSONArray

object OrientationParser {
    @JvmStatic
    fun parseOrientations(orientations: JSONArray): Set<ScreenOrientation> {
        val result = LinkedHashSet<ScreenOrientation>()
        for (index in 0 until orientations.length()) {
            result.add(ScreenOrientation.valueOf(orientations.getString(index).trim().uppercase(Locale.ROOT)))
        }
        return result
    }
}
