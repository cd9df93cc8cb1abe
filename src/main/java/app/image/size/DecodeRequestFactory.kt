/*
 * Contract for turning a DecodeRequest into a DecodedImage, either with an explicit preferred
 * config and sample size, or with the config alone.
 */
package app.image.size

import android.graphics.Bitmap
import images.DecodeRequest
import references.DecodedImage

interface DecodeRequestFactory {
    fun createDecodeRequest(
        request: DecodeRequest,
        preferredConfig: Bitmap.Config?,
        sampleSize: Int
    ): DecodedImage

    fun createDefaultDecodeRequest(
        imageRequest: DecodeRequest,
        preferredConfig: Bitmap.Config?
    ): DecodedImage
}
