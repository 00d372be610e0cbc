/*
 * Stands in for the marketing push module's permission activity (outside code, not served): the
 * screen that asks for the notification permission; its log tag is the one its log lines carry.
 */
package com.moengage.pushbase.internal.activity

import androidx.activity.ComponentActivity

open class PermissionActivity : ComponentActivity() {
    @JvmField val d = "PushBase_8.3.0_PermissionActivity"
}
