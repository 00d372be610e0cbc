/*
 * Stands in for the marketing push module's click trampoline activities (not served). PushTracker
 * receives a notification's content or action click with the push payload and hands it to the
 * push module's click handling (PushNotificationHandler.handleActivityPush) of the SDK instance the
 * payload names, which tracks the click and runs its action; PushClickDialogTracker receives a
 * "remind later" action and, like PushTracker, hands the payload on.
 */
package com.moengage.pushbase.activities

import android.app.Activity
import android.os.Bundle
import app.push.PushHandlerRegistry
import app.push.PushHelper

open class PushTracker : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent?.extras
        val sdkInstance = extras?.let { PushHelper.getInstanceForPayload(it) }
        if (extras != null && sdkInstance != null) {
            PushHandlerRegistry.getNotificationHandler(sdkInstance).handleActivityPush(this, extras)
        }
        finish()
    }
}

class PushClickDialogTracker : PushTracker()
