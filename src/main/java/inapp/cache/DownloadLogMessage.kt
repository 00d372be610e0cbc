/*
 * Builds its log text only when invoke() is called. Type 0 describes a download result, 1 the
 * storage encryption state, and any other value a token update.
 */
package inapp.cache

import io.sentry.I0_2

/**
 * Log message shared by several callers; [type] selects the message and how [first],
 * [second] and [flag] are read.
 */
class DownloadLogMessage(
    private val type: Int,
    private val owner: Any?,
    private val first: Any?,
    private val second: Any?,
    private val flag: Boolean
) : () -> String {

    /**
     * Download form: type 0, with the file in first, the URL in second and the success flag in
     * flag.
     */
    constructor(
        fileManager: I0_2,
        isDownloadSuccess: Boolean,
        file: String,
        fileUrl: String
    ) : this(0, fileManager, file, fileUrl, isDownloadSuccess)

    override fun invoke(): String {
        return when(type) {
            0 -> {
                 "InApp_8.8.1_InAppFileManager downloadAndSaveFiles() : isDownloadSuccess: ,$flag  file: $first, fileUrl: $second"
            }
            1 -> {
                "Core_EncryptionHandler setUpStorage(): Storage encryption: saved storageEncryptionState : $first, sharedPrefEncryptionVersion = $second, shouldEncryptStorage: $flag"
            }
            else -> {
                "FCM_7.3.0_FcmController processToken() oldId: = $first token = $second--updating[true/false]: $flag"
            }
        }
    }
}
