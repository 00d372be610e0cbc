/*
 * Stands in for the marketing SDK's inbox data (not served): the messages of one account.
 */
package inboxdata

import inboxmodel.InboxMessage

class InboxData(val appId: String, val messages: List<InboxMessage>)
