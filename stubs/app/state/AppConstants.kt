/*
 * Stands in for the marketing SDK's user state (not served) that StateNotifier tells its observers of.
 */
package app.state

enum class AppConstants { LOGGED_IN, LOGGED_OUT }
