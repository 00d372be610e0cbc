/*
 * Holds SDK-wide defaults: an application context resolved lazily and the default photo storage
 * location.
 */
package vn.ai.trueid.sdk.face

import android.content.Context

object FaceSdkDefaults {
    /**
     * Computed on first access and cached; if no config is set, the !! throws at that first
     * access.
     */
    val appContext: Context by lazy {
        // Kiểm tra cấu hình không null trước khi lấy context.
        AppContext.getConfig()!!
        AppContext.getApplication().applicationContext
    }

    /** Nơi ảnh chụp khuôn mặt được lưu mặc định. */
    var defaultStorageType: StorageType = StorageType.INTERNAL
}
