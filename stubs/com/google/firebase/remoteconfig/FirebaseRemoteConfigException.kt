/*
 * Stands in for Remote Config's exceptions (Firebase Remote Config, not served): a failed fetch in
 * the client, a fetch refused as too frequent until a given time, and an error answered by the
 * server with its HTTP status. Written from the caller TaskCompleteHandler.
 */
package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseException

open class FirebaseRemoteConfigException(message: String?, cause: Throwable? = null) : FirebaseException(message, cause)

open class FirebaseRemoteConfigClientException(message: String?, cause: Throwable? = null) : FirebaseRemoteConfigException(message, cause)

class FirebaseRemoteConfigFetchThrottledException(val throttleEndTimeMillis: Long) :
    FirebaseRemoteConfigException("Fetch was throttled.")

class FirebaseRemoteConfigServerException(val httpStatusCode: Int, message: String?, cause: Throwable? = null) :
    FirebaseRemoteConfigException(message, cause)
