/*
 * Stands in for the marketing push module's message listener (not served): the hook an app extends
 * to take part in push handling. b is the SDK instance it works for (the one of the given app id,
 * else the default one, else the first one registered); b(activity, payload) is asked first on a
 * push click and answers whether the app handled it itself (the base listener leaves it to the SDK).
 */
package com.moengage.pushbase.push

import android.app.Activity
import android.os.Bundle
import compliance.SdkInstanceManager
import core.model.SdkInstance

open class PushMessageListener @JvmOverloads constructor(appId: String? = null) {
    /** The listener's log tag. */
    @JvmField val tag = "PushBase_8.4.0_PushMessageListener"

    @JvmField
    val b: SdkInstance = SdkInstanceManager.getInstanceOrDefault(appId) ?: SdkInstanceManager.getInstances().values.firstOrNull()
        ?: throw IllegalStateException("Marketing SDK not initialised for app id $appId")

    open fun b(activity: Activity, payload: Bundle): Boolean = false
}
