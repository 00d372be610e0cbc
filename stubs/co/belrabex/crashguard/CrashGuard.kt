/*
 * Stands in for the KYC vendor's crash reporter set-up (outside code, not served): fills the error
 * tracker's options from the reporter's config for the SDK named. Written from the caller
 * CallbackDispatcher.
 */
package co.belrabex.crashguard

import co.belrabex.crashguard.objects.CrashguardConfig
import io.sentry.android.core.SentryAndroidOptions

object CrashGuard {
    @JvmStatic fun a(sdkName: String?, config: CrashguardConfig?, options: SentryAndroidOptions?) {
        if (options == null || config == null) return
        options.dsn = config.dsn
        options.environment = config.environment
        options.release = config.release
        sdkName?.let { options.setTag("sdk", it) }
    }
}
