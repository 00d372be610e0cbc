/*
 * Stand in for the eKYC SDK's utilities (HyperSnap, not served): an exception's message for the
 * logs (its class when it has none), and debug/error logging under a tag.
 */
package co.belrabex.hypersnapsdk.utils

import android.util.Log

object Utils {
    @JvmStatic fun getErrorMessage(e: Throwable?): String = e?.message ?: e?.javaClass?.simpleName ?: "unknown error"
}

object HVLogUtils {
    @JvmStatic fun d(tag: String, message: String) { Log.d(tag, message) }
    @JvmStatic fun e(tag: String, message: String, throwable: Throwable? = null) { Log.e(tag, message, throwable) }
}
