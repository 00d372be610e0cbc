/*
 * Collects in-app events into one StateHolder per event key, creating holders on demand from the
 * application context. dispatchEvents, totalSize and getOrCreateState all lock the registry, so
 * creating holders and adding events never interleave across threads; totalSize also locks each
 * holder while it reads that holder's event count.
 */
package com.bumptech.glide

import android.content.Context
import attribution.AppIdConfig
import attribution.AppIdProvider
import shield.CrashShieldHandler as AppCallUtils
import core.GraphVersion
import events.EventItem
import appevents.AppIdPair as EventKey
import events.EventMap
import events.InAppEventSerializer
import events.StateHolder

class StateRegistry(type: Int) {
    val stateMap: HashMap<EventKey?, StateHolder> = HashMap()

    @Synchronized
    fun dispatchEvents(newEvents: EventMap) {
        var entries: Set<Map.Entry<EventKey, List<EventItem>>>? = null
        if (!AppCallUtils.isObjectCrashing(newEvents)) {
            try {
                entries = newEvents.map.entries
            } catch (e: Throwable) {
                AppCallUtils.handleThrowable(e, newEvents)
            }
        }
        // Each key's events go to its holder in list order; a key for which no holder can be made
        // (no app id) is skipped, so its events are dropped.
        for ((eventKey, events) in entries ?: return) {
            val current = getOrCreateState(eventKey) ?: continue
            for (event in events) {
                current.addEvent(event)
            }
        }
    }

    @Synchronized
    fun totalSize(): Int {
        var total = 0
        for (stateHolder in stateMap.values) {
            var size = 0
            synchronized(stateHolder) {
                if (!AppCallUtils.isObjectCrashing(stateHolder)) {
                    try {
                        // A holder that AppCallUtils reports as disabled, or whose read throws,
                        // adds 0 to the total.
                        size = stateHolder.events.size
                    } catch (e: Throwable) {
                        AppCallUtils.handleThrowable(e, stateHolder)
                    }
                }
            }
            total += size
        }
        return total
    }

    @Synchronized
    fun getOrCreateState(key: EventKey?): StateHolder? {
        var state = stateMap[key]
        if (state == null) {
            val context: Context = GraphVersion.getContext()
            val appId: AppIdConfig? = AppIdProvider.fromContext(context)
            if (appId == null) {
                state = null
            } else {
                state = StateHolder(appId, InAppEventSerializer.getAnonymousDeviceId(context))
            }
        }
        // Without an app id nothing is stored, so the next call for this key tries to create a
        // holder again.
        if (state == null) return null
        return state.also { stateMap[key] = it }
    }

    /**
     * The returned set is the map's live key view; the lock covers only the getter call, not a
     * caller's later iteration.
     */
    @get:Synchronized
    val stateKeys: Set<EventKey?>
        get() = stateMap.keys

    companion object {
        @JvmField
        var instance: StateRegistry? = null
    }
}
