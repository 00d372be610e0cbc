/*
 * Reads the machine-readable zone of an ID card or passport from camera frames: each frame goes
 * through ML Kit text recognition, lines that look like MRZ lines (only A-Z, 0-9 and '<', after
 * spaces are dropped) are collected, and three consecutive 30-character lines (TD1, ID cards) or
 * two 44-character lines (TD3, passports) are parsed by jmrtd's MRZInfo. The listener gets the
 * parsed MRZInfo, or null when a frame holds no readable zone. A frame is closed once read.
 */
package vng.com.vn.trueid

import android.app.Activity
import androidx.camera.core.ImageProxy
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizerOptions
import org.jmrtd.lds.icao.MRZInfo
import vn.ai.trueid.sdk.face.present.presentation.widgets.GraphicOverlay

class TextMRZProcessor(
    private val activity: Activity,
    options: TextRecognizerOptions,
    val listener: Listener
) : VisionImageProcessor {

    interface Listener {
        fun onMrzRead(mrzInfo: MRZInfo?)
    }

    private val recognizer = TextRecognition.getClient(options)
    private var stopped = false

    @Throws(MlKitException::class)
    override fun processImageProxy(image: ImageProxy, graphicOverlay: GraphicOverlay) {
        if (stopped) {
            image.close()
            return
        }
        try {
            val media = image.image
            val input = if (media != null) InputImage.fromMediaImage(media, image.imageInfo.rotationDegrees) else null
            val text = if (input != null) recognizer.process(input) else null
            listener.onMrzRead(text?.let { parseMrz(it.lines) })
        } finally {
            image.close()
        }
    }

    override fun stop() {
        stopped = true
        recognizer.close()
    }

    companion object {
        private val MRZ_LINE = Regex("^[A-Z0-9<]+$")

        /** The MRZ found in the recognized lines, or null. */
        fun parseMrz(lines: List<String>): MRZInfo? {
            val candidates = lines.map { it.replace(" ", "").uppercase() }.filter { MRZ_LINE.matches(it) }
            for ((length, count) in listOf(30 to 3, 44 to 2)) {
                for (start in 0..candidates.size - count) {
                    val block = candidates.subList(start, start + count)
                    if (block.all { it.length == length }) {
                        try {
                            return MRZInfo(block.joinToString(""))
                        } catch (_: Exception) {
                        }
                    }
                }
            }
            return null
        }
    }
}
