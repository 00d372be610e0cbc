/*
 * Builds log text about one data point when invoked. Index 0 describes an added event with its
 * payload pretty-printed as JSON. Any other index describes a deletion, using the data point's
 * string form.
 */
package core.diagnostics

import app.inapp2.prettyPrintJson
import entity.DataPoint
import kotlin.jvm.internal.Lambda
import repository.LocalRepositoryImpl

class LocalRepositoryEventLogMessage(
    val target: LocalRepositoryImpl,
    val value: DataPoint,
    val index: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        when (this.index) {
            0 -> {
                target.javaClass
                // Only the payload is formatted here; the rest of the data point is left out of
                // this message.
                val event = value.payload

                return "Core_LocalRepositoryImpl addEvent()" + " Event \n" + ": ${prettyPrintJson(event)}"

            }

            else -> {
                target.javaClass

                val dataPoint: DataPoint = value
                return "Core_LocalRepositoryImpl deleteDataPoint() : Deleting data point: ${dataPoint}"
            }
        }

    }
}
