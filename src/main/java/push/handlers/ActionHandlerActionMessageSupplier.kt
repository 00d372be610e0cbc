/*
 * Builds push action log texts that embed the given action through its toString. The action is
 * read on each invoke, so the text shows the action's state at the moment of logging.
 */
package push.handlers

import messaging.render.BatchUpdater
import app.payload.action.BaseAction
import app.dispatch5.TaskDispatcher

class ActionHandlerActionMessageSupplier(
    private val actionHandler : BatchUpdater,
    private val action: TaskDispatcher,
    private val kind: Int
) : () -> String {

    override fun invoke(): String {
        // Selector 3 requires the action to be a BaseAction, because it casts it to read the tag;
        // every other selector only formats the action. Values above 8 or below 0 fall to the
        // trackAction text.
        return when (kind) {
            0 -> "PushBase_8.4.0_ActionHandler callAction() : Action: $action"
            1 -> "PushBase_8.4.0_ActionHandler copyAction() : Action: $action"
            2 -> "PushBase_8.4.0_ActionHandler customAction() : Action: $action"
            3 -> "PushBase_8.4.0_ActionHandler dismissAction() : Dismissing notification with tag : ${(action as BaseAction).tag}"
            4 -> "PushBase_8.4.0_ActionHandler navigationAction() : Navigation action $action"
            5 -> "PushBase_8.4.0_ActionHandler onActionPerformed() : $action"
            6 -> "PushBase_8.4.0_ActionHandler remindLaterAction() : Remind Later action: $action"
            7 -> "PushBase_8.4.0_ActionHandler shareAction() : Action: $action"
            8 -> "PushBase_8.4.0_ActionHandler snoozeAction() : Action: $action"
            else -> "PushBase_8.4.0_ActionHandler trackAction() : Action: $action"
        }
    }

}
