/*
 * Stands in for the marketing push module's permission activity (outside code, not served): the
 * screen that asks for the notification permission; its log tag is the one its log lines carry.
 * It registers the push module's result handler (MultiCallbackAdapter kind 0, which records the
 * answer and finishes the screen) for the POST_NOTIFICATIONS request and launches it on create.
 */
package com.moengage.pushbase.internal.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.callbacks.MultiCallbackAdapter
import app.callbacks.PermissionLogMessage
import logging.Logger2

open class PermissionActivity : ComponentActivity() {
    @JvmField val d = "PushBase_8.3.0_PermissionActivity"

    @Suppress("UNCHECKED_CAST")
    private val requestNotificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), MultiCallbackAdapter(this, 0) as ActivityResultCallback<Boolean>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger2.log(0, null, null, PermissionLogMessage(this, 0), 7)
        try {
            Logger2.log(0, null, null, PermissionLogMessage(this, 5), 7)
            requestNotificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        } catch (t: Throwable) {
            Logger2.log(1, t, null, PermissionLogMessage(this, 6), 4)
            finish()
        }
    }
}
