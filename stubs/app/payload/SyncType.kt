/*
 * Stands in for the marketing SDK's in-app sync kinds (not served): a sync run now, or on the app's open.
 */
package app.payload

enum class SyncType { IMMEDIATE, APP_OPEN }
