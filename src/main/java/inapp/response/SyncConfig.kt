/*
 * The sync settings an in-app meta response carries: how often campaigns are synced and the global
 * delay between two in-apps (both in seconds).
 */
package inapp.response

data class SyncConfig(val syncInterval: Long, val globalDelay: Long)
