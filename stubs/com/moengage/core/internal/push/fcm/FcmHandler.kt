/*
 * Stands in for the marketing SDK's FCM handler (not served): registers the device for a push token.
 */
package com.moengage.core.internal.push.fcm

import android.content.Context

fun interface FcmHandler { fun registerForPushToken(context: Context) }
