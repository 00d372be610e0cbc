/*
 * On first use of the companion, tries to create and register the geofence handler by reflection,
 * and in every case logs the module-not-found message; handlerState stays 0.
 */
package app.geofence

import extras.IntentExtras
import logger.Logger2
import logprint.LogPrinter

internal abstract class GeofenceModuleLoader {

    companion object {
        @JvmField
        val handlerState: Int = 0

        init {
            try {
                // Class.forName throws ClassNotFoundException when the implementation is absent,
                // which also lands in the catch.
                val moduleHandler =
                    Class.forName("com.moengage.geofence.internal.GeofenceHandlerImpl")
                        .newInstance() as GeofenceHandler
                IntentExtras.registerHandler(moduleHandler)
                // no handler is kept; this always ends in the catch below
                throw NullPointerException()
            } catch (e: Exception) {
                val defaultLogger = Logger2.instance
                LogPrinter.print(3, message = GeofenceNotFoundMessage.instance)
            }
        }
    }
}
