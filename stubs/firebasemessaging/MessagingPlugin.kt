/*
 * Stands in for the messaging plugin (outside code, not served): the owner of the replies that
 * CallbackDispatcher sends for its finished tasks.
 */
package firebasemessaging

class MessagingPlugin
