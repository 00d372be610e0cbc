/*
 * Stands in for the messaging plugin's helper (outside code, not served).
 */
package plugins.messaging

class MessagingHelper
