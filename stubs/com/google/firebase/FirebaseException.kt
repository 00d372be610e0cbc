/*
 * Stands in for Firebase's base exception (Firebase common, not served). Written from the callers'
 * remote-config exceptions.
 */
package com.google.firebase

open class FirebaseException(message: String?, cause: Throwable? = null) : Exception(message, cause)
