package app.image.size

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import imaging.ImageRequest
import pools.ExecutorPool

/**
 * Pixel byte counts follow the Bitmap.Config rules of API 26, where RGBA_F16 and HARDWARE exist.
 */
@TargetApi(Build.VERSION_CODES.O)
class BitmapByteCounter(
    imageRequest: ImageRequest,
    executorPool: ExecutorPool
) : ImageSizeBase(
    imageRequest, executorPool
) {
    override fun getBitmapSize(
        width: Int, height: Int, options: BitmapFactory.Options
    ): Int {
        // A wide gamut color space needs 8 bytes per pixel, unless the
        // preferred config is already RGBA_F16.
        if (options.outColorSpace != null && options.outColorSpace.isWideGamut && options.inPreferredConfig != Bitmap.Config.RGBA_F16) {
            // A wide gamut source needs 8 bytes per pixel even under a 4-byte config, e.g. 100 x
            // 50 gives 40000 bytes.
            return width * height * 8
        }

        // Without a preferred config, ARGB_8888 is assumed.
        // With Bitmap.Config.RGBA_F16 the pixel byte count is 8.
        @Suppress("IfThenToElvis")
        val config = if (options.inPreferredConfig != null) {
            options.inPreferredConfig
        } else {
            Bitmap.Config.ARGB_8888
        }

        // Any config not listed throws, so a new config needs a row here.
        val byteMultiplier = when (config) {
            Bitmap.Config.ARGB_8888 -> 4
            Bitmap.Config.HARDWARE -> 4
            Bitmap.Config.ARGB_4444 -> 2
            Bitmap.Config.RGB_565 -> 2
            Bitmap.Config.ALPHA_8 -> 1
            Bitmap.Config.RGBA_F16 -> 8
            else -> throw UnsupportedOperationException("The provided Bitmap.Config is not supported")
        }

        // Example: 100 x 50 in ARGB_8888 gives 100 * 50 * 4 = 20000 bytes.
        return width * height * byteMultiplier
    }
}
