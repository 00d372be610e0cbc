/*
 * Turns a boolean, plus an optional related object, into one of many fixed log lines from
 * different modules, chosen by an index. The text is built only when invoke runs, so its cost is
 * paid only when the logger asks.
 */
package inapp.cache

import android.app.Activity
import callback.HKCallback
import inapp.media.AudioController

/**
 * Logs a boolean value together with [target], whose type depends on [caseIndex].
 */
internal class BooleanLogMessage(
    private val target: Any,
    private val flag: Boolean,
    private val caseIndex: Int,
) : HKCallback {

    /**
     * Swaps the argument order so callers may pass the flag first. It produces the same object as
     * the primary constructor.
     */
    constructor(flag: Boolean, target: Any, caseIndex: Int) : this(target, flag, caseIndex)

    /**
     * Indices 0 through 13 select specific texts, and anything else falls to the permission-state
     * text. Most cases ignore target; only 6, 7, 10, 12, 13 and the fallback use it.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> "InApp_8.8.1_InAppRepository isModuleEnabled() : $flag"
        1 -> "Core_AuthorityHandler isAuthorityBlocked(): $flag"
        2 -> "Core_BatchHelper createAndSaveBatches() : shouldCreateBatchWithEmptyDataPoint = $flag"
        3 -> "PluginNotificationPermissionResultListener onPermissionResult() : $flag"
        4 -> "InApp_8.8.1_DeliveryLogger isStatsLoggingEnabled() : $flag"
        5 -> "InApp_8.8.1_InAppController updateSessionTerminationInProgressState(): $flag"
        6 -> "InApp_8.8.1_InAppModuleManager isNudgePositionProcessing(): position: $target" +
                ": isNudgeProcessing: $flag"
        // Precondition: target must be an Activity here, or the cast throws when the message is
        // rendered.
        7 -> "InApp_8.8.1_InAppModuleManager registerActivity() : ${(target as Activity).javaClass.name}" +
                ", fromOnResume: $flag"
        8 -> "PushBase_8.4.0_ConditionValidator shouldDismissPreviousCampaign() : should previous campaign be dismissed? " +
                "$flag"
        9 -> "PushBase_8.4.0_NotificationHandler handleNotification() : isReNotification: $flag"
        10 -> "PushBase_8.4.0_Utils deleteCachedImages(): Will try to delete cached images for the campaign. isNotificationClicked=" +
                "$flag payload=$target"
        11 -> "InApp_8.8.1_WidgetBuilder onFocusChange() : hasFocus: $flag"
        // Precondition: target must be an AudioController, and its tag leads the line.
        12 -> "${(target as AudioController).tag} handleAudioController(): isMute=$flag"
        13 -> "PushBase_8.4.0_PermissionHandler updatePermissionStateIfRequired():shouldTriggerSync: $flag" +
                ", source: $target"
        else -> "PushBase_8.4.0_PermissionHandler updatePermissionStateIfRequired(): currentState: $flag" +
                ", deviceAttribute: $target"
    }
}
