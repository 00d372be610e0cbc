/*
 * Stands in for the attribution SDK's instance (not served): c(context) marks the app's session as
 * resumed, which is when it would send its session data; here the resume time is kept.
 * Written from app.inapp.SdkInitTask (type 1).
 */
package com.adjust.sdk

import android.content.Context

object AdjustInstance {
    @JvmStatic @Volatile var lastResumeTime: Long = 0L

    @JvmStatic fun c(context: Context) {
        lastResumeTime = System.currentTimeMillis()
    }
}
