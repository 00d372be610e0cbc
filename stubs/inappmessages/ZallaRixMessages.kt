/*
 * Stands in for the marketing SDK's fixed in-app view-building log lines (not served).
 */
package inappmessages

object ZallaRixMessages {
    @JvmField val attachingActions: () -> Any? = { "InApp_ViewEngine addAction() : Attaching actions" }
    @JvmField val noActionsFound: () -> Any? = { "InApp_ViewEngine addAction() : No actions for the widget" }
    @JvmField val focusStatesStart: () -> Any? = { "InApp_ViewEngine createButton() : adding focus states" }
    @JvmField val focusStatesEnd: () -> Any? = { "InApp_ViewEngine createButton() : focus states added" }
}
