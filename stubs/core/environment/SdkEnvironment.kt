/*
 * Stands in for the marketing SDK's environment setting (not served): test, live, or the default that follows the app's build.
 */
package core.environment

enum class SdkEnvironment { DEFAULT, TEST, LIVE }
