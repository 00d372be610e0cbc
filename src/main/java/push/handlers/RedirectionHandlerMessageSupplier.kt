/*
 * Supplies the redirection handler's fixed log texts as zero-argument functions keyed by an
 * integer selector, so each instance always returns one message.
 */
package push.handlers

import app.trigger.log.Evaluator

class RedirectionHandlerMessageSupplier(
    private val redirectionHandler: Evaluator,
    private val kind: Int
) : () -> String {

    override fun invoke(): String {
        // Selectors 0 to 4 belong to handleNonDefaultClickAction and 5 to 8 to
        // onHandleRedirection. Selectors 0 and 2 differ only by a trailing period, and any value
        // outside 0 to 8 gives the bare onHandleRedirection prefix.
        return when (kind) {
            0 -> "PushBase_8.4.0_RedirectionHandler handleNonDefaultClickAction() : Not a valid action"
            1 -> "PushBase_8.4.0_RedirectionHandler handleNonDefaultClickAction() : Web View Disabled"
            2 -> "PushBase_8.4.0_RedirectionHandler handleNonDefaultClickAction() : Not a valid action."
            3 -> "PushBase_8.4.0_RedirectionHandler handleNonDefaultClickAction() : synthesizing back-stack"
            4 -> "PushBase_8.4.0_RedirectionHandler handleNonDefaultClickAction() : "
            5 -> "PushBase_8.4.0_RedirectionHandler onHandleRedirection() : Will redirect user"
            6 -> "PushBase_8.4.0_RedirectionHandler onHandleRedirection() : Processing default notification click"
            7 -> "PushBase_8.4.0_RedirectionHandler onHandleRedirection() : Will inflate deeplink"
            8 -> "PushBase_8.4.0_RedirectionHandler onHandleRedirection() : building back-stack"
            else -> "PushBase_8.4.0_RedirectionHandler onHandleRedirection() : "
        }
    }

}
