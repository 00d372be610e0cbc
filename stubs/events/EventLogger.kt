/*
 * Stands in for the social SDK's per-app event logger (outside code, not rebuilt): an event logged
 * with its parameters joins the app's queued events (appevents.EventQueue), keyed by the given
 * application id or, without one, the package name. Written from the caller TaggedDispatcher.
 */
package events

import android.content.Context
import android.os.Bundle
import appevents.AppIdPair
import appevents.EventQueue

class EventLogger(context: Context, applicationId: String?) {
    private val key = AppIdPair(null, applicationId ?: context.packageName)

    fun send(eventName: String?, params: Bundle?) {
        val fields = params?.keySet()?.sorted()?.joinToString(",") { "$it=${params.get(it)}" } ?: ""
        EventQueue.eventCollection.add(key, "$eventName{$fields}")
    }
}
