/*
 * Maps a type code to a fixed log line for a file-manager operation. The texts carry no values,
 * and the callers shown pass them together with a caught exception.
 */
package inapp.cache

import io.sentry.I0_2

class FileManagerEventLogMessage(
    private  val fileManager: I0_2,
    private val type: Int
) : () -> String {
    override fun invoke(): String {
        // Codes 0 to 6 name an operation, and any other value, including a negative one, falls
        // back to the getVideoFromUrl line. CampaignTaskRunnable uses 1 when a download fails, and
        // StreamCloser uses 5.
        return when(type){
            0 -> {
                "InApp_8.8.1_InAppFileManager deleteImagesForCampaignIds() : Deleting images for campaigns"
            }
            1 -> {
                "InApp_8.8.1_InAppFileManager downloadAndSaveFiles() : "
            }
            2 -> {
                "InApp_8.8.1_InAppFileManager  downloadAndSaveHtmlAssets() : "
            }

            3 -> {
                "InApp_8.8.1_InAppFileManager  getGifFromUrl() : "
            }

            4 -> {
                "InApp_8.8.1_InAppFileManager  getImageFromUrl() : "
            }

            5 -> {
                "InApp_8.8.1_InAppFileManager getVideo(): onAppBackground() : "
            }

            6 -> {
                "InApp_8.8.1_InAppFileManager getVideo(): "
            }

            else -> {
                "InApp_8.8.1_InAppFileManager  getVideoFromUrl() : "
            }
        }
    }

}
