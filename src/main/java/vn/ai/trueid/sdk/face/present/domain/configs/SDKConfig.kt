/*
 * Settings of one face-capture session, given to FaceSDK.configure: colours as "#RRGGBB" (or
 * "#AARRGGBB") strings, an asset font name and text sizes in sp (0 keeps the layout's size), and the
 * flow flags the screens read.
 */
package vn.ai.trueid.sdk.face.present.domain.configs

data class SDKConfig(
    val primaryColor: String = "#1780DE",
    val secondaryColor: String = "#1780DE",
    val errorColor: String = "#FF0000",
    val closeColor: String = "#000000",
    val textColor: String = "#000000",
    val textButtonColor: String = "#000000",
    val backgroundColor: String = "#FFFFFF",
    val fontName: String = "",
    val textSize: Float = 0f,
    val textSizeTitle: Float = 0f,
    val textSizeButton: Float = 0f,
    val isCancelable: Boolean = true,
    val isAutoProcess: Boolean = false,
    val isLivenessConfirmed: Boolean = true,
    val configCameraPermission: Boolean = false,
    val isEnableVibrate: Boolean = false,
    val isBackButtonHidden: Boolean = false
)
