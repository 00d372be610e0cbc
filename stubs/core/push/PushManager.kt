/*
 * Stands in for the marketing SDK's push module registry (not served): the push modules the app
 * integrates and their handlers (push base b, messaging c, push kit d); none is part of this app.
 */
package core.push

import core.model.ModuleInfo

interface PushBaseHandler { fun onAppOpen(context: android.content.Context) }

interface FcmHandler {
    fun registerForPushToken(context: android.content.Context)
    fun initialiseModule(context: android.content.Context)
}

object PushManager {
    @JvmStatic fun b(): List<ModuleInfo> = emptyList()

    @JvmStatic @Volatile var b: PushBaseHandler? = null
    @JvmStatic @Volatile var c: FcmHandler? = null
    @JvmStatic @Volatile var d: PushBaseHandler? = null
}
