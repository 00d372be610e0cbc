/*
 * A holder the task runners fill: the cipher read by the biometric task (TaskRunner kind 10) and
 * the config entries applied to it (CampaignTaskRunnable kind 1).
 */
package passport

import androidx.camera.core.impl.E_2
import camera.ConfigValue

class PassportData {
    @JvmField var cipher: Any? = null
    @JvmField val entries: MutableMap<Any?, Any?> = LinkedHashMap()

    /** Writes [entry] into this holder; the configs and options name where the entry comes from and goes to. */
    fun applyEntry(target: E_2, source: E_2, targetOption: ConfigValue, sourceOption: ConfigValue, entry: Map.Entry<*, *>) {
        entries[entry.key] = entry.value
    }
}
