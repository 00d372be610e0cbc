/*
 * The liveness camera's frame analyzer, made once: every analysed frame goes to the face session,
 * whose results the camera's facesFlow hands to the view model.
 */
package vn.ai.trueid.sdk.face

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object CameraComponentHolder {
    class Components {
        private val analyzer = CameraXAnalyzer(CoroutineScope(SupervisorJob() + Dispatchers.Default)).also {
            it.addAnalyzer(AppContext.cache.sessionProvider)
        }

        fun analyzer(): CameraXAnalyzer = analyzer
    }

    private val components by lazy { Components() }

    fun get(): Components = components
}
