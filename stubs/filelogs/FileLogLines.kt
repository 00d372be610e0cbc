/*
 * Stands in for the marketing SDK's in-app file manager log lines (not served).
 */
package filelogs

import uikit.ViewLogLine

class CampaignLogLine(writer: Any?, campaignId: String, kind: Int) : ViewLogLine(writer, kind, campaignId)

class FileLogLine(writer: Any?, kind: Int) : ViewLogLine(writer, kind)
