/*
 * Holds the outcome of an authentication: a code, error text, a result string and raw images,
 * which default to zero or empty values.
 */
package vn.ai.trueid.sdk.authen.models

data class AuthenResult(
    val code: Int = 0,
    val errorMessage: String = "",
    val authenResult: String = "",
    val rawImage: List<String> = emptyList(),
) {
    /**
     * The keys repeat the property names, and each call builds a new mutable map.
     */
    fun toMap(): MutableMap<String, Any> {
        return mutableMapOf(
            "code" to code,
            "errorMessage" to errorMessage,
            "authenResult" to authenResult,
            "rawImage" to rawImage
        )
    }

    override fun toString(): String {
        return "AuthenResult(code=$code, errorMessage=$errorMessage, authenResult=$authenResult, rawImage=$rawImage)"
    }
}
