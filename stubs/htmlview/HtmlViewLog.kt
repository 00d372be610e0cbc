/*
 * Stands in for the marketing SDK's HTML in-app view log line (not served).
 */
package htmlview

import uikit.ViewLogLine

class HtmlViewLog(creator: Any?, kind: Int) : ViewLogLine(creator, kind)
