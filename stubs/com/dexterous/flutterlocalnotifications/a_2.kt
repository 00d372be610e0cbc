/*
 * Stands in for a helper of the engine's local-notifications plugin (not served) that the push
 * channel setup calls before creating a channel: whether this device has notification channels.
 */
package com.dexterous.flutterlocalnotifications

import android.os.Build

object a_2 {
    @JvmStatic
    fun m(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
