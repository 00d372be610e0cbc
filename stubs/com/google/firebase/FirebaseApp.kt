/*
 * Stands in for Firebase's app registry (com.google.firebase:firebase-common: served, but its AAR's
 * raw-only resources stop Debian's aapt): named apps with their options, made by initializeApp and
 * removed by delete. Written from the callers TaskRunner and DispatchTask.
 */
package com.google.firebase

import android.content.Context

class FirebaseOptions(val applicationId: String, val apiKey: String?, val databaseUrl: String? = null, val gcmSenderId: String? = null,
                      val storageBucket: String? = null, val projectId: String? = null)

class FirebaseApp private constructor(val applicationContext: Context, val name: String, val options: FirebaseOptions) {
    @Volatile var isDataCollectionDefaultEnabled = true
        private set
    fun setDataCollectionDefaultEnabled(enabled: Boolean) { isDataCollectionDefaultEnabled = enabled }

    fun delete() { check(apps.remove(name, this)) { "FirebaseApp was deleted" } }

    companion object {
        const val DEFAULT_APP_NAME = "[DEFAULT]"
        private val apps = java.util.concurrent.ConcurrentHashMap<String, FirebaseApp>()

        @JvmStatic fun getInstance(): FirebaseApp = getInstance(DEFAULT_APP_NAME)
        @JvmStatic fun getInstance(name: String): FirebaseApp = apps[name]
            ?: throw IllegalStateException("FirebaseApp with name $name doesn't exist. Available app names: ${apps.keys.joinToString()}")
        @JvmStatic fun initializeApp(context: Context, options: FirebaseOptions, name: String = DEFAULT_APP_NAME): FirebaseApp {
            val app = FirebaseApp(context.applicationContext ?: context, name.trim(), options)
            check(apps.putIfAbsent(app.name, app) == null) { "FirebaseApp name ${app.name} already exists!" }
            return app
        }
    }
}
