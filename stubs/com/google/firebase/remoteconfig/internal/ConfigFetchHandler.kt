/*
 * Stands in for the remote config library's fetch handler and realtime client (com.google.firebase:
 * firebase-config, not served): the continuations run when a fetch task finishes. Written from the
 * caller CallbackDispatcher.
 */
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Date

class ConfigFetchHandler {
    /** One fetch's answer: when, its status, the configs fetched (null when unchanged) and the entity tag. */
    class FetchResponse(@JvmField val fetchTime: Date, @JvmField val status: Int, @JvmField val fetchedConfigs: ConfigContainer?,
                        @JvmField val lastFetchETag: String?)

    /** Time and outcome of the last fetch. */
    @Volatile var lastFetchTime: Date? = null
        private set
    @Volatile var lastFetchSucceeded = false
        private set
    /** The custom headers the last fetch was sent with. */
    @Volatile var customHeaders: Map<String, String> = emptyMap()
        private set

    companion object {
        /** Records the outcome and time of a finished fetch; the task is handed on as it is. */
        @JvmStatic fun c(handler: ConfigFetchHandler?, fetchTime: Date?, task: Task<*>): Any? {
            handler?.apply { lastFetchSucceeded = task.isSuccessful; if (task.isSuccessful) lastFetchTime = fetchTime }
            return task
        }

        /** After the fetched configs were stored ([stored]): the fetch's answer, as the fetch task's result. */
        @JvmStatic fun b(response: FetchResponse, stored: ConfigContainer?): Task<FetchResponse> = Tasks.forResult(response)

        /** Keeps the custom headers a fetch is made with; the task is handed on as it is. */
        @JvmStatic fun d(handler: ConfigFetchHandler?, headers: Map<String, String>?, task: Task<*>): Any? {
            handler?.customHeaders = headers ?: emptyMap()
            return task
        }
    }
}

class ConfigRealtimeHttpClient {
    companion object {
        /** After the fetch that follows a realtime update: the earlier successful fetch when this one failed, else this one. */
        @JvmStatic fun a(client: ConfigRealtimeHttpClient?, successfulFetchTask: Task<*>?, task: Task<*>): Any? =
            if (!task.isSuccessful && successfulFetchTask != null) successfulFetchTask else task
    }
}
