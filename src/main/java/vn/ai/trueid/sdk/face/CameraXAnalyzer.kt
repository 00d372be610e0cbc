/*
 * Passes each CameraX analysis frame to a list of Executable analyzers, which run inside a
 * coroutine on the given scope. Each frame is wrapped in a ThrottleFirstAction with a 300 ms
 * window before the launch, and every analyzer in the list receives the same ImageProxy in list
 * order.
 */
package vn.ai.trueid.sdk.face

import android.graphics.Matrix
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CameraXAnalyzer(private val coroutineScope: CoroutineScope) : ImageAnalysis.Analyzer {

    private val analyzerList = mutableListOf<Executable>()

    /**
     * Returning null sets no default resolution, so the ImageAnalysis configuration decides it.
     */
    override fun getDefaultTargetResolution(): Size? {
        return null
    }

    override fun getTargetCoordinateSystem(): Int {
        return ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL
    }

    override fun updateTransform(matrix: Matrix?) {
        // Không cần thực hiện gì ở đây
    }

    /** Adds an analyzer that receives every analysed frame. */
    fun addAnalyzer(analyzer: Executable) {
        analyzerList.add(analyzer)
    }

    override fun analyze(image: ImageProxy){
         // The analyzers run inside a launched coroutine, so analyze may return before they have
         // seen the frame.
         ThrottleFirstAction(Ref.ObjectRef(), coroutineScope, 300L) { coroutineScope.launch {
             for (analyzer in analyzerList) {
                 analyzer.execute( image)
             }
         } }.invoke()
    }

}
