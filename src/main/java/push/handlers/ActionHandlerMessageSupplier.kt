/*
 * Produces fixed log texts for push action handling as zero-argument functions that a logger can
 * call when it needs the text. Each instance fixes its message at construction through an integer
 * selector, so the same instance always returns the same string.
 */
package push.handlers

import messaging.render.BatchUpdater

class ActionHandlerMessageSupplier(
    private val actionHandler: BatchUpdater,
    private val kind: Int
) : () -> String {

    override fun invoke(): String {
        // Selectors 0 to 11 name either the action check that did not match or the bare
        // onActionPerformed prefix. Any other value, such as 12 or -1, yields the "Not a valid
        // track type." text.
        return when (kind) {
            0 -> "PushBase_8.4.0_ActionHandler callAction() : Not a call action."
            1 -> "PushBase_8.4.0_ActionHandler callAction() : Not a valid phone number"
            2 -> "PushBase_8.4.0_ActionHandler copyAction() : Not a copy action"
            3 -> "PushBase_8.4.0_ActionHandler customAction() : Not a custom action"
            4 -> "PushBase_8.4.0_ActionHandler dismissAction() : Not a dismiss action"
            5 -> "PushBase_8.4.0_ActionHandler navigationAction() : Not a navigation action"
            6 -> "PushBase_8.4.0_ActionHandler onActionPerformed() : Did not find a suitable action"
            7 -> "PushBase_8.4.0_ActionHandler onActionPerformed() : "
            8 -> "PushBase_8.4.0_ActionHandler remindLaterAction() : Not a remind later action"
            9 -> "PushBase_8.4.0_ActionHandler shareAction() : Not a share action."
            10 -> "PushBase_8.4.0_ActionHandler snoozeAction() : Not a snooze action."
            11 -> "PushBase_8.4.0_ActionHandler trackAction() : Not a track action."
            else -> "PushBase_8.4.0_ActionHandler trackAction() : Not a valid track type."
        }
    }
}
