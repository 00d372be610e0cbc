/*
 * Stands in for the engine's biometric storage plugin's per-file state (engine plugin, not served):
 * the holder of the cipher read for the file, null until one is read. Written from the caller
 * app/task/TaskRunner (task 10).
 */
package install

import passport.PassportData

class TabFragment {
    @JvmField var passportData: PassportData? = null
}
