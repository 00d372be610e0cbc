/*
 * Maps a type code to a fixed log line about remote config. Codes 0 and 1 concern loading from
 * disk, while 2 to 5 and every other code concern syncing.
 */
package remoteconfig.log

import remoteconfig.RemoteConfigHandler

class RemoteConfigLogMessage(val handler: RemoteConfigHandler, val type :Int) : () -> String {
    override fun invoke(): String {
        // Any code below 0 or above 5 gives the generic syncConfig line.
        return when(type){
            0 -> {
                "Core_RemoteConfigHandler loadConfig() : Loading config from Disk."
            }
            1 -> {
                "Core_RemoteConfigHandler loadConfig() : "
            }
            2 -> {
                "Core_RemoteConfigHandler syncConfig() :"
            }
            3 -> {
                "Core_RemoteConfigHandler syncConfig() : App id missing cannot make config api call."
            }
            4 -> {
                "Core_RemoteConfigHandler syncConfig() : Will try to Syncing config"
            }
            5 -> {
                "Core_RemoteConfigHandler syncConfig() : SDK Disabled."
            }
            else -> {
                "Core_RemoteConfigHandler syncConfig() : "
            }
        }
    }

}
