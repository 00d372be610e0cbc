/*
 * Stands in for the social SDK's feature manager and its helpers (outside code; the served library
 * is an Android archive the build doesn't link): which features are on, the data-processing
 * restriction, the report file filter of each kind, a non-empty check and the callback told
 * whether a feature got enabled. Written from the caller SwitchDispatcher.
 */
package feature

import java.io.File
import java.io.FileFilter

enum class FeatureFlag { CrashShield, ThreadCheck }

object FeatureGate {
    /** The features switched on; all are on until the app switches one off. */
    @JvmStatic val enabled: MutableSet<FeatureFlag> = java.util.EnumSet.allOf(FeatureFlag::class.java)

    @JvmStatic fun isEnabled(flag: FeatureFlag): Boolean = flag in enabled
}

object Restrictions {
    /** Whether the app limits data processing; then no report leaves the device. */
    @JvmStatic var dataProcessingRestricted: Boolean = false

    @JvmStatic fun isDataProcessingRestricted(): Boolean = dataProcessingRestricted
}

/** Picks report files by name: kind 3 the crash-shield reports, kind 4 the error reports. */
class ReportFileFilter(private val kind: Int) : FileFilter {
    override fun accept(file: File): Boolean = when (kind) {
        3 -> Regex("^shield_log_[0-9]+\\.json$").matches(file.name)
        4 -> Regex("^error_log_[0-9]+\\.json$").matches(file.name)
        else -> false
    }
}

object Checks {
    @JvmStatic
    fun requireNotEmpty(collection: Collection<*>) {
        require(collection.isNotEmpty()) { "Container cannot be empty" }
    }
}

interface ResultListener {
    fun enableCrashReporting(enable: Boolean)
}
