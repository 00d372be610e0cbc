/*
 * Stands in for the marketing SDK's activity lifecycle log line (not served).
 */
package lifecyclelog

import uikit.ViewLogLine

class LifecycleLog(handler: Any?, kind: Int) : ViewLogLine(handler, kind)
