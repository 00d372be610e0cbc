/*
 * Stands in for Firebase Analytics (com.google.firebase:firebase-analytics, not served): the user id
 * events are attributed to.
 */
package com.google.firebase.analytics

class FirebaseAnalytics {
    @Volatile var userId: String? = null
        private set
    fun setUserId(id: String?) { userId = id }
}
