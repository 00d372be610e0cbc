/*
 * Turns one string into log text, with messageType selecting among thirty fixed templates each
 * time invoke runs.
 */
package app.inapp

import callback.HKCallback

/**
 * value is inserted into the template as it is; for example, type 13 with value "X" returns the
 * backgroundSync line ending in "SyncType: X".
 */
class SingleValueLogMessage(
    val value: String,
    val messageType: Int,
) : HKCallback {
    /**
     * The when is evaluated on every call, so the text is built again each time and never cached.
     */
    override fun invoke(): String {
        when (messageType) {
            0 -> {
                return "InApp_8.8.1_NortaVanEventHelper trackInAppShownEvent(): Track InApp Shown Event - $value"
            }

            1 -> {
                return "Core_StorageUtils clearEncryptedSharedPreferences(): deleting shared preferences : $value"
            }

            2 -> {
                return "$value fetchMessages() : "
            }

            3 -> {
                return "Core_DataUtils getDeviceId() : $value"
            }

            4 -> {
                // value appears twice here, as the prefix and as the tag being cancelled, so "W"
                // gives "W cancelWork() : Cancelling work with tag - W".
                return "$value cancelWork() : Cancelling work with tag - $value"
            }

            5 -> {
                return "$value cancelWork() : "
            }

            6 -> {
                return "Image download failed: $value"
            }

            7 -> {
                return "Core_Utils getSha256ForString() : Hashing with SHA-256 failed for $value"
            }

            8 -> {
                return "Core_Utils isIsoDate() : Not an ISO Date String $value"
            }

            // Types 9 and 10 bracket a dump of bundle extras, with value as the prefix on both
            // lines.
            9 -> {
                return "$value ------Start of bundle extras------"
            }

            10 -> {
                return "$value -------End of bundle extras-------"
            }

            // Types 11 and 12 return the same text as 9 and 10.
            11 -> {
                return "$value ------Start of bundle extras------"
            }

            12 -> {
                return "$value -------End of bundle extras-------"
            }

            13 -> {
                return "Core_ReportsManager backgroundSync() : SyncType: $value"
            }

            // Types 14 to 28 and the fallback all name a PluginHelper method followed by the
            // payload passed in value.
            14 -> {
                return "MoEPluginBase_4.3.0__PluginHelper deleteUser() : Payload: $value"
            }

            15 -> {
                return "MoEPluginBase_4.3.0__PluginHelper getUserIdentities() : payload: $value"
            }

            16 -> {
                return "MoEPluginBase_4.3.0__PluginHelper identifyUser() : identityPayload: $value"
            }

            17 -> {
                return "MoEPluginBase_4.3.0__PluginHelper initialise() Payload: $value"
            }

            18 -> {
                return "MoEPluginBase_4.3.0__PluginHelper logout() Payload: $value"
            }

            19 -> {
                return "MoEPluginBase_4.3.0__PluginHelper optOutTracking() : Payload: $value"
            }

            20 -> {
                return "MoEPluginBase_4.3.0__PluginHelper passPushPayload() : Payload : $value"
            }

            21 -> {
                return "MoEPluginBase_4.3.0__PluginHelper passPushToken(): Payload: $value"
            }

            22 -> {
                return "MoEPluginBase_4.3.0__PluginHelper permissionResponse() : Payload: $value "
            }

            23 -> {
                return "MoEPluginBase_4.3.0__PluginHelper resetAppContext() : Will reset app context $value"
            }

            24 -> {
                return "MoEPluginBase_4.3.0__PluginHelper selfHandledCallback() : $value"
            }

            25 -> {
                return "MoEPluginBase_4.3.0__PluginHelper setAlias() : aliasPayload: $value"
            }

            26 -> {
                return "MoEPluginBase_4.3.0__PluginHelper setAppContext() : contextJson: $value"
            }

            27 -> {
                return "MoEPluginBase_4.3.0__PluginHelper setAppStatus() : appStatusPayload: $value"
            }

            28 -> {
                return "MoEPluginBase_4.3.0__PluginHelper setUserAttribute() : userAttributePayload: $value"
            }

            else -> {
                // Type 29 and every unmatched value, including negatives, fall through to the
                // showNudge template.
                return "MoEPluginBase_4.3.0__PluginHelper showNudge() : Payload: $value"
            }
        }
    }
}
