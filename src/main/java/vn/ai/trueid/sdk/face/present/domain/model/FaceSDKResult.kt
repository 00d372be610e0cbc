/*
 * The outcome of one face capture: code 1 with the two shots (the zoom-in avatar and the zoom-out
 * best shot, each a Base64 JPEG), or another code (0 cancel, 304 app switched, 305 timeout, 306
 * permission denied, 400 network) with its message.
 */
package vn.ai.trueid.sdk.face.present.domain.model

data class FaceSDKResult(
    val code: Int = 0,
    val errorMessage: String = "",
    val imageAvarta: String? = null,
    val imageBestShot: String? = null
) {
    /**
     * The shots that were taken, avatar first; empty when the capture did not succeed.
     */
    fun toFaceImages(): List<String> = listOfNotNull(imageAvarta, imageBestShot).filter { it.isNotEmpty() }

    /**
     * The first shot, or an empty string when there is none.
     */
    fun getFirstFace(): String = toFaceImages().firstOrNull() ?: ""

    fun toMap(): Map<String, Any?> = mapOf(
        "code" to code,
        "errorMessage" to errorMessage,
        "imageAvarta" to imageAvarta,
        "imageBestShot" to imageBestShot
    )
}
