/*
 * Stands in for the local-notifications plugin's permission request listener (engine plugin, not
 * served): told that a request is already running, or the user's answer. Written from the caller
 * TaggedDelegate.
 */
package com.dexterous.flutterlocalnotifications

interface PermissionRequestListener {
    fun onRequestInProgress()
    fun complete(granted: Boolean)
}
