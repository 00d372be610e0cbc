/*
 * Stands in for the marketing push module's click trampoline activities (not served). PushTracker
 * receives a notification's content or action click with the push payload and opens the app's
 * launch screen with that payload; PushClickDialogTracker receives a "remind later" action and,
 * like PushTracker, hands the payload on to the app.
 */
package com.moengage.pushbase.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle

open class PushTracker : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val launch = packageManager.getLaunchIntentForPackage(packageName)
        if (launch != null) {
            intent?.extras?.let { launch.putExtras(it) }
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(launch)
        }
        finish()
    }
}

class PushClickDialogTracker : PushTracker()
