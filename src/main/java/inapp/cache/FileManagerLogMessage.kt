/*
 * Produces a file-manager log line that embeds one string value. Codes 0 to 3 choose the wording,
 * and any other code selects the video-fetch line.
 */
package inapp.cache

import io.sentry.I0_2

/**
 * campaignId is shown as given, whatever it holds: a campaign id, the file key that
 * CampaignTaskRunnable passes with type 1, or an image URL with type 3.
 */
class FileManagerLogMessage(
    private val fileManager: I0_2,
    private val campaignId: String,
    private val type: Int
) : () -> String {
    override fun invoke(): String {
        return when(type){
            0 -> {
                "InApp_8.8.1_InAppFileManager deleteHtmlAssetsForCampaignIds() : campaignId:$campaignId"
            }

            1 -> {
                "InApp_8.8.1_InAppFileManager  downloadAndSaveFiles() : file already exists. file:$campaignId"
            }

            2 -> {
                "InApp_8.8.1_InAppFileManager  downloadAndSaveFiles() : downloading files for campaignId: $campaignId"
            }

            3 -> {
                "InApp_8.8.1_InAppFileManager getRemoteImage() : Downloading image, url - $campaignId"
            }

            else -> {
                "InApp_8.8.1_InAppFileManager getVideoFromUrl(): will try fetch video from url for campaignId: $campaignId"
            }
        }
    }
}
