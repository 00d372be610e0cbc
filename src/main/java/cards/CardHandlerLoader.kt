/*
 * Kind 1 tries to create the cards UI handler by reflection, and on any failure prints a level-3
 * log whose message comes from the kind-0 instance.
 */
package cards

import logger.Logger2
import logprint.LogPrinter

// Kind 0 supplies the log message; any other kind loads the cards UI handler by reflection.
class CardHandlerLoader(val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (this.kind) {
            0 -> "Core_CardUIManager loadHandler() : CardsUI module not found"
            else -> {
                try {
                    // Any Throwable, including a missing class, lands in the catch below.
                    return Class.forName("com.moengage.cards.ui.internal.CardUIHandlerImpl").newInstance()
                } catch (throwable: Throwable) {
                    val logger = Logger2.instance
                    LogPrinter.print(3, null, null, moduleNotFoundLog, 6)
                }
                null
            }
        }
    }

    companion object {
        /**
         * Handed to the printer as a message supplier rather than as a ready string.
         */
        val moduleNotFoundLog = CardHandlerLoader(0)
        val handlerLoader = CardHandlerLoader(1)
    }
}
