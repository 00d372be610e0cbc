/*
 * Looks for QR codes in CameraX frames. For each YUV frame, the luminance plane is copied into a
 * packed array and rotated upright using the frame's rotation. A centred square is then cut from
 * it and passed to a ZXing reader limited to QR codes. The square's side is the on-screen frame's
 * width scaled into image pixels. Decoded text longer than 20 characters goes to
 * onQrCodesDetected. An atomic flag closes and drops frames that arrive while one is still being
 * decoded, and the reader is reset after every attempt.
 */
package vng.com.vn.trueid

import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.RectF
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import java.nio.Buffer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

data class QrCodeAnalyzer(
    val onQrCodesDetected: (String) -> Unit,
    val frame: RectF,
    val viewSize: Size,
) : ImageAnalysis.Analyzer {
    private val reader = MultiFormatReader()
    /**
     * True while a frame is being decoded; analyze reads it before doing any work.
     */
    private val analyzing = AtomicBoolean(false)

    init {
        // Restricting the possible formats to QR_CODE stops the reader from trying other barcode
        // types on every frame.
        reader.setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to arrayListOf(BarcodeFormat.QR_CODE)))
    }

    override fun analyze(image: ImageProxy) {
        if (analyzing.get()) {
            // A skipped frame still has to be closed, because CameraX delivers no new frame until
            // the current one is released.
            image.close()
            return
        }
        analyzing.set(true)
        if ((image.format == ImageFormat.YUV_420_888 || image.format == ImageFormat.YUV_422_888 || image.format == ImageFormat.YUV_444_888)
            && image.planes?.size == 3) {
            val planes = image.planes
            val Y = planes[0]
            val dataY = ByteArray(Y.buffer.remaining())
            // The whole plane is copied out, and the buffer is then rewound so its position
            // returns to the start.
            Y.buffer.get(dataY)
            (Y.buffer as Buffer).rewind()
            val srcBytes = dataY
            var imageWidth = image.width
            var imageHeight = image.height
            val strideY = Y.rowStride
            val pixelStride = Y.pixelStride
            val imageSize = imageWidth * imageHeight
            // Copy the luminance plane into a tightly packed array
            var dst = ByteArray(imageSize)
            var i = 0
            var j = 0
            while (j < imageHeight) {
                var k = 0
                while (k < imageWidth) {
                    // The row stride can be larger than the width because of padding. For example,
                    // with width 640, rowStride 704 and pixelStride 1, pixel 0 of row 1 is read
                    // from index 704 and written to dst[640].
                    dst[i++] = srcBytes[k * pixelStride + j * strideY]
                    k++
                }
                j++
            }

            // Degrees the frame must be turned clockwise to appear upright.
            val imageRotation = image.imageInfo.rotationDegrees

            // Rotate the luminance data to the upright orientation
            if (imageRotation != 0 && (imageRotation % 90) == 0) {
                // Only nonzero multiples of 90 reach this branch, so any other value leaves the
                // frame unrotated.
                val newBuffer = ByteArray(imageSize)
                for (row in 0 until imageHeight) {
                    for (col in 0 until imageWidth) {
                        when (imageRotation) {
                            90 -> {
                                // For 90, source (row, col) moves to new row col and new column
                                // imageHeight - row - 1. For example, with width 4 and height 2,
                                // (0,0) goes to index 0*2 + 2 - 0 - 1 = 1.
                                newBuffer[col * imageHeight + imageHeight - row - 1] = dst[row * imageWidth + col];
                            }
                            180 -> {
                                newBuffer[(imageHeight - row - 1) * imageWidth + (imageWidth - col - 1)] = dst[row * imageWidth + col];
                            }
                            270 -> {
                                newBuffer[col * imageHeight + row] =
                                    dst[row * imageWidth + imageWidth - col - 1];
                            }
                        }
                    }
                }
                // Turning by 90 or 270 swaps the dimensions, but turning by 180 does not.
                if (imageRotation != 180) {
                    val tmp = imageHeight;
                    imageHeight = imageWidth;
                    imageWidth = tmp;
                }
                dst = newBuffer
            }

            // Each ratio is image pixels per view pixel.
            val ratioX = imageWidth.toFloat() / viewSize.width
            val ratioY = imageHeight.toFloat() / viewSize.height

            // Example: a 480x640 image and a 1080x1920 view give 0.444 and 0.333, so the ratio is
            // 0.333. A frame 600 wide then becomes a 200-pixel square at left 140 and top 220.
            val ratio = min(ratioX, ratioY)

            // Square scan area of the frame's width, scaled to image coordinates and centred
            val scanArea = frame.width() * ratio
            val scanSize = scanArea.toInt()

            // The crop offsets centre the square, and the final false means the data is not
            // mirrored horizontally.
            val source = PlanarYUVLuminanceSource(dst, imageWidth, imageHeight,
                ((imageWidth - scanArea) / 2).toInt(),
                ((imageHeight - scanArea) / 2).toInt(),
                scanSize, scanSize, false)

            val bitmap = BinaryBitmap(com.google.zxing.common.HybridBinarizer(source))
            try {
                // decodeWithState reuses the QR-only hints set in init instead of setting hints
                // again on every call.
                val result = reader.decodeWithState(bitmap)
                // Text of 20 characters or fewer is dropped without any callback.
                if (result.text.length > 20) {
                    onQrCodesDetected(result.text)
                }
            } catch (e: com.google.zxing.NotFoundException) {
                e.printStackTrace()
            } finally {
                // Resetting clears the reader between frames, and closing the image in finally
                // releases it whether decoding succeeds or throws.
                reader.reset()
                image.close()
            }
            analyzing.set(false)
        }
    }

    /**
     * Ignored; the scan area comes from frame and viewSize instead.
     */
    override fun updateTransform(matrix: Matrix?) {}

    override fun getTargetCoordinateSystem(): Int {
        // With the original coordinate system, CameraX computes no transform for this analyzer.
        return ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL
    }

    /**
     * Null leaves the resolution to the ImageAnalysis configuration.
     */
    override fun getDefaultTargetResolution(): Size? {
        return null
    }
}
