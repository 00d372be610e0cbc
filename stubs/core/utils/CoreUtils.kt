/*
 * Stands in for the marketing SDK's core helpers (not served): a context's application context (or the
 * context itself), an instance's encryption key name, and a runnable posted to the main thread.
 */
package core.utils

import android.content.Context
import core.model.SdkInstance
import executors.MainThreadPoster

val Context.applicationContextOrSelf: Context get() = applicationContext ?: this

/** The key that the instance's stored data is encrypted under: its app id. */
fun SdkInstance.getEncryptionKey(): String = instanceMeta.appId

fun postToMainThread(runnable: Runnable) { MainThreadPoster.handler.post(runnable) }
