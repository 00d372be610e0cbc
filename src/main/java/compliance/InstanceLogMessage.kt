/*
 * Builds log texts that embed details of one SdkInstance, and reads those details only when the
 * logger invokes the message.
 */
package compliance

import app.inapp3.InAppSdkHelper
import core.model.SdkInstance

class InstanceLogMessage(
    private val sdkInstance: SdkInstance,
    private val kind: Int
) :
    () -> String {
    /**
     * Each branch reads the instance at invoke time. The else branch also looks up the in-app
     * helper and its inAppContext then, so an unlogged message never triggers that lookup.
     */
    override fun invoke(): String {
        return when (kind) {
            0 -> "Core_SdkInstanceManager addInstanceIfPossible() Is incoming instance default? ${sdkInstance.instanceMeta.isDefaultInstance}"

            1 -> "Core_ReportsManager syncDataForAllInstances() : Triggering sync for instance: ${sdkInstance.instanceMeta.appId}"

            else -> "InApp_8.8.1_Utils logCurrentInAppState() : InApp-Context: ${
                InAppSdkHelper.getInAppHelper(
                    sdkInstance
                ).inAppContext
            }"
        }
    }
}
