/*
 * Stands in for the marketing SDK's in-app lifecycle and delivery status (not served): an in-app was
 * shown or closed; a delivery stage succeeded or failed.
 */
package app.inapp.status

enum class LifecycleEvent { SHOWN, CLOSED }

enum class StatusCode { OK, ERROR }
