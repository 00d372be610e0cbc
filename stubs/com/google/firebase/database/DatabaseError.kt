/*
 * Stands in for the realtime database's error types (com.google.firebase:firebase-database, not
 * served): an error with its code, message and details, and the exception it comes from. Written from
 * the caller CallbackDispatcher.
 */
package com.google.firebase.database

class DatabaseException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)

class DatabaseError(val code: Int, val message: String, val details: String = "") {
    fun toException() = DatabaseException("Firebase Database error: $message")

    companion object {
        const val UNKNOWN_ERROR = -999
        @JvmStatic fun fromException(e: Throwable): DatabaseError =
            DatabaseError(UNKNOWN_ERROR, "An unknown error occurred", e.message ?: e.javaClass.name)
    }
}
