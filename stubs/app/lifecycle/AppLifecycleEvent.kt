/*
 * Stands in for the marketing SDK's app lifecycle events (not served): the app was installed, or updated
 * to a new version.
 */
package app.lifecycle

enum class AppLifecycleEvent { INSTALL, UPDATE }
