/*
 * Stands in for Firebase Remote Config (com.google.firebase:firebase-config, not served): one config
 * per app with its activated values and the custom signals fetches are sent with. Written from the
 * callers DispatchTask and the remote-config plugin helper.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class FirebaseRemoteConfig private constructor() {
    /** Activated values by key. */
    val all: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
    @Volatile var customSignals: CustomSignals = CustomSignals(emptyMap())
        private set
    @Volatile var fetchTimeoutInSeconds = 60L
    @Volatile var minimumFetchIntervalInSeconds = 12L * 3600

    fun setCustomSignals(signals: CustomSignals): Task<Void?> { customSignals = CustomSignals(customSignals.values + signals.values); return Tasks.forResult(null) }

    companion object {
        private val instances = java.util.concurrent.ConcurrentHashMap<String, FirebaseRemoteConfig>()
        @JvmStatic fun getInstance(app: FirebaseApp): FirebaseRemoteConfig = instances.getOrPut(app.name) { FirebaseRemoteConfig() }

        /** After a fetch ([previous]) and the activation that follows it ([task]): a failed fetch's failure, else the activation. */
        @JvmStatic fun e(previous: Task<*>, task: Task<*>): Any? = if (previous.isComplete && !previous.isSuccessful) previous else task
    }
}

class CustomSignals(val values: Map<String, String?>) {
    class Builder {
        private val values = LinkedHashMap<String, String?>()
        fun put(key: String, value: String?) = apply { values[key] = value }
        fun put(key: String, value: Long) = apply { values[key] = value.toString() }
        fun put(key: String, value: Double) = apply { values[key] = value.toString() }
        fun build() = CustomSignals(values)
    }
}
