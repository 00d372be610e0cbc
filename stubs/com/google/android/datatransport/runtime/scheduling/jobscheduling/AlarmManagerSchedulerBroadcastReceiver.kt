/*
 * Stands in for the transport runtime's alarm receiver (Google data transport, not served): the
 * receiver that an upload alarm wakes, and its empty completion step. Written from the caller
 * ActionTask.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AlarmManagerSchedulerBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}

    companion object {
        /** The completion step handed to the uploader; it does nothing. */
        @JvmField val a: Runnable = Runnable { }
    }
}
