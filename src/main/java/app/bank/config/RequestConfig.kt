/*
 * Immutable holder of the context, optional label and settings, and the sandbox and debug flags.
 */
package app.bank.config

import android.content.Context
import app.callback.AppSettings

class RequestConfig(
    val appContext: Context, val label: String?, val settings: AppSettings?, val sandbox: Boolean,
    val debug: Boolean
)
