/*
 * Stands in for the marketing SDK's triggered in-app log line (not served).
 */
package app.inapp3

import uikit.ViewLogLine

class TriggeredInAppLogger(handler: Any?, kind: Int) : ViewLogLine(handler, kind)
