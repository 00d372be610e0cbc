/*
 * Stands in for the image loader's header listener of the platform image decoder (Glide's own, public
 * only in releases after the one served here): once the image's size is known, sets the decoder's
 * target size from the requested width and height through the options' downsample strategy, and a
 * software allocator when hardware bitmaps are not allowed. Written from the caller TaskDispatcher.
 */
package decode

import android.graphics.ImageDecoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.target.Target
import kotlin.math.roundToInt

class DecodeSizeListener(private val width: Int, private val height: Int, private val options: Options) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        if (options.get(Downsampler.ALLOW_HARDWARE_CONFIG) != true) decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
        val size = info.size
        val targetWidth = if (width == Target.SIZE_ORIGINAL) size.width else width
        val targetHeight = if (height == Target.SIZE_ORIGINAL) size.height else height
        val strategy = options.get(DownsampleStrategy.OPTION) ?: DownsampleStrategy.DEFAULT
        val scale = strategy.getScaleFactor(size.width, size.height, targetWidth, targetHeight)
        decoder.setTargetSize((size.width * scale).roundToInt(), (size.height * scale).roundToInt())
    }
}
