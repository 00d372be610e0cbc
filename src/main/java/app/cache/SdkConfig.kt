/*
 * Build-time values of the wallet SDK that go into every request's headers and signature:
 * the tenant signing key, the SDK version and the host app's version.
 */
package app.cache

object SdkConfig {
    var sdkKey: String = ""
    var sdkVersion: String = "1.0.0"
    var appVersion: String = ""
}
