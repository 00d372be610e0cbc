/*
 * Receives the linked-card list's taps: a card tap opens that card's detail screen, a tap on the
 * add row opens the link-bank screen, both through the list's shared click handlers.
 */
package app.action

import app.bank.link.ClickDispatcher
import app.bank.link.DispatchClickListener
import app.bank.link.LinkedCardFragment
import kotlin.jvm.internal.Ref

class ItemClickAction(val fragment: LinkedCardFragment, val kind: Int) {
    /** A tap on the card at item index [position] (its id is [id]). */
    fun dispatch(position: Int, id: String) {
        val row = Ref.IntRef().also { it.element = position }
        ClickDispatcher(9, row, fragment.mCardLinkedAdapter).onClick(fragment.requireView())
    }

    /** A tap on the enabled add row. */
    fun dispatch() = DispatchClickListener(fragment.mCardLinkedAdapter, 20).onClick(fragment.requireView())
}
