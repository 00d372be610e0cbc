/*
 * Stands in for the marketing SDK's push manager (not served): the FCM handler the push module
 * registers when it is present, asked for a fresh token after a user's data is deleted.
 */
package com.moengage.core.internal.push

import com.moengage.core.internal.push.fcm.FcmHandler

object PushManager {
    @JvmStatic @Volatile var fcmHandler: FcmHandler? = null
}
