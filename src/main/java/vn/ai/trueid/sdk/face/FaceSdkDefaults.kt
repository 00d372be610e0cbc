/*
 * Holds SDK-wide defaults: an application context resolved lazily and the default photo storage
 * location.
 */
package vn.ai.trueid.sdk.face

import android.content.Context
import vn.ai.trueid.sdk.face.navigation.FaceSDK

object FaceSdkDefaults {
    /**
     * Computed on first access and cached; if no config is set, the !! throws at that first
     * access.
     */
    val appContext: Context by lazy {
        // Kiểm tra cấu hình không null trước khi lấy context.
        FaceSDK.config
        AppContext.application.applicationContext
    }

    /** Nơi ảnh chụp khuôn mặt được lưu mặc định. */
    var defaultStorageType: StorageType = StorageType.INTERNAL
}
