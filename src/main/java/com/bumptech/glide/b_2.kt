/*
 * The project's own small helpers under this name (not Glide): ordering two values for the
 * list comparators, handing a bank's 3-DS verification data to the web-view screen, and tracking
 * the push permission screen's answer.
 */
package com.bumptech.glide

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.cache.SdkState
import checks.CoreHelper
import compliance.SdkInstanceManager
import events.EventProperties
import com.google.gson.Gson
import com.google.gson.JsonObject

object b_2 {
    /** Natural order of two values, nulls first, as the comparators sort by it. */
    @JvmStatic
    fun k(first: Comparable<*>?, second: Comparable<*>?): Int = compareValues(first, second)

    /**
     * Puts the verification fields of a payment or link response into the WebviewActivity intent:
     * channelId, isFastPay, auditNumber, transactionId, traceNumber, and the response's checkSum
     * as sysCheck, which the screen compares with its own checksum of the same fields. The bank
     * id, form and redirect URL are put by the caller.
     */
    @JvmStatic
    fun B(intent: Intent, response: Any?) {
        val fields = Gson().toJsonTree(response ?: return) as? JsonObject ?: return
        for (key in listOf("channelId", "isFastPay", "auditNumber", "transactionId", "traceNumber")) {
            fields.get(key)?.takeIf { it.isJsonPrimitive }?.let { intent.putExtra(key, it.asString) }
        }
        fields.get("checkSum")?.takeIf { it.isJsonPrimitive }?.let { intent.putExtra("sysCheck", it.asString) }
        intent.putExtra("userId", SdkState.getUserId())
    }

    // members for tasks
    /** The push permission screen's answer: granted. Tracked for every SDK instance with the screen's extras. */
    @JvmStatic
    fun A(context: Context, extras: Bundle?) = trackPermissionResult(context, "granted", extras)

    /** The push permission screen's answer: denied. */
    @JvmStatic
    fun z(context: Context, extras: Bundle?) = trackPermissionResult(context, "denied", extras)

    private fun trackPermissionResult(context: Context, state: String, extras: Bundle?) {
        for (sdkInstance in SdkInstanceManager.getInstances().values) {
            val properties = EventProperties(5, 0.toByte()).addAttribute(Build.VERSION.RELEASE, "os_version").addAttribute(state, "state")
            extras?.keySet()?.forEach { key -> (extras.get(key) as? String)?.let { properties.addAttribute(it, key) } }
            CoreHelper.trackEvent(context, sdkInstance, "MOE_NOTIFICATION_PERMISSION_RESULT", properties)
        }
    }
}
