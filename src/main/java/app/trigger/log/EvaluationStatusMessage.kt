/*
 * Builds one deferred log line for several components, each reporting an object together with a
 * boolean outcome. The type code chosen at construction decides how owner and argument are cast
 * and which text is produced, so the objects must match the code.
 */
package app.trigger.log

import android.view.View
import app.core.logging.ReportTriggerPoint
import jobs.SyncJob
import campaign.CampaignModule
import core.model.DeviceAttribute
import core.model.SdkStatus
import types.InAppPosition as NudgePosition
import inapp.viewutils.ViewFocusHelper

internal class EvaluationStatusMessage : Function0<String> {

    /**
     * owner and argument are typed Any and are cast only inside invoke. Passing the wrong type for
     * a code therefore fails when the message is rendered, not when it is built.
     */
    private val owner: Any
    private val argument: Any
    private val status: Boolean
    private val messageType: Int

    /**
     * Used by setEvaluationPathAvailable; it always logs code 0 with status true.
     */
    constructor(manager: ModuleCacheManager, module: CampaignModule) {
        this.owner = manager
        this.argument = module
        this.status = true
        this.messageType = 0
    }

    /**
     * Fixes code 5 and keeps the position as owner, for the nudge visibility text.
     */
    constructor(lActive: NudgePosition, isVisible: Boolean, moduleName: String) {
        this.owner = lActive
        this.argument = moduleName
        status = isVisible
        messageType = 5
    }

    /**
     * Covers codes 1–4 and the view-focus case. Only argument is read for codes 1–4, while the
     * focus case also needs a ViewFocusHelper as owner.
     */
    constructor(owner: Any, argument: Any, status: Boolean, messageType: Int) {
        this.owner = owner
        this.argument = argument
        this.status = status
        this.messageType = messageType
    }

    override fun invoke(): String = when (messageType) {
        0 -> "TriggerEvaluator_1.4.0_ModuleCacheManager updateEvaluationPathAvailableStatus() : module = ${(argument as CampaignModule)}" +
                ", isPathAvailable = $status"
        1 -> "Core_ComplianceHelper updateFeatureStatus(): ${argument as SdkStatus}, $status"
        2 -> "Core_DeviceAttributeHandler trackDeviceAttribute() : Attribute: ${(argument as DeviceAttribute)}, " +
                "shouldIgnore cached value: $status"
        3 -> "Core_ReportsHandler syncData() : triggerPoint: ${(argument as ReportTriggerPoint)}, " +
                "shouldAuthenticateRequest: $status"
        4 -> "Core_TaskHandlerImpl canAddJobToQueue() : Job with tag ${(argument as SyncJob).tag} " +
                "can be added to queue? $status"
        5 -> "InApp_8.8.1_InAppModuleManager isNudgePositionVisible(): ${(owner as NudgePosition)} : $status : ${(argument as String)}"
        else -> {
            // The view's focus is read when the message is rendered, not when it is built. If
            // nothing inside the view has focus, focusId prints as null.
            val view = argument as View
            val focusId = view.findFocus()?.id
            "${(owner as ViewFocusHelper).tag} handleBackPress(): onFocusChanged() : id: ${view.id} hasFocus:$status focusId: $focusId"
        }
    }
}
