/*
 * Tracks the events of a test in-app session for one SDK instance. trackEvent hands each event to the
 * instance's task handler as TaskRunner kind 26, which logs it, queues it while a sync runs or the test
 * meta is still missing (pendingEvents), and otherwise tracks it when shouldTrack allows. The names in
 * trackedEventNames are the ones that wait for the test meta.
 */
package app.inapp

import app.callback.TaskRunner
import core.model.SdkInstance
import jobs.SyncJob
import nortavan.NortaVanEvent
import java.util.Collections

class NortaVanEventProcessor(val sdkInstance: SdkInstance) {
    val pendingEvents: MutableList<NortaVanEvent> = Collections.synchronizedList(ArrayList())
    val trackedEventNames: Set<String> = setOf("ACTIVITY_LAUNCHED", "SHOW_INAPP_TRIGGERED", "SHOW_NUDGE_TRIGGERED")
    /** The events tracked for the running test session, in order. */
    val trackedEvents: MutableList<NortaVanEvent> = Collections.synchronizedList(ArrayList())

    fun trackEvent(event: NortaVanEvent) {
        sdkInstance.taskHandler.submit(SyncJob("TEST_INAPP_TRACK_EVENT_TASK", false, TaskRunner(26, this, event)))
    }

    /** A session's own events are always tracked; the others only once the test meta is known. */
    fun shouldTrack(event: NortaVanEvent, meta: Any?): Boolean = meta != null || event.eventName !in trackedEventNames

    fun track(event: NortaVanEvent, cache: Any?) { trackedEvents.add(event) }
}
