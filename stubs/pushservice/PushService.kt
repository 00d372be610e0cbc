/*
 * Stands in for the marketing SDK's push service kinds (not served): the service a push token came from.
 */
package pushservice

enum class PushService { FCM }
