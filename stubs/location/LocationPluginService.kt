/*
 * Stands in for the location plugin's service (outside code, not served): the activity it resolves
 * location-settings problems on.
 */
package location

import android.app.Activity

class LocationPluginService { lateinit var activity: Activity }
