/*
 * The presenter of a linked-bank dialog: cancels the linked bank when the dialog's field takes focus.
 */
package callbacks

interface LinkedBankPresenter { fun cancelLinkedBank() }
