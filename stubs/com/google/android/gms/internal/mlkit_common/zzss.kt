/*
 * Stands in for ML Kit's per-library logger registry (ML Kit internals, not served): one logger per
 * library name, made on first use. Written from the caller ComponentCreator.
 */
package com.google.android.gms.internal.mlkit_common

import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Logger

object zzss {
    private val loggers = ConcurrentHashMap<String, Logger>()

    @JvmStatic fun zzb(libraryName: String): Logger = loggers.getOrPut(libraryName) { Logger.getLogger("MlKit.$libraryName") }
}
