/*
 * Hands a Fresco request's outcome to a BitmapCallback: the underlying bitmap of a finished
 * CloseableBitmap result, otherwise null, including on failure.
 */
package app.contacts.loaders

import android.graphics.Bitmap
import callbacks.BitmapCallback
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage

class BitmapDataSubscriber(val callback: BitmapCallback) :
    BaseDataSubscriber<CloseableReference<CloseableImage>>() {

    override fun onNewResultImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        // Intermediate results are ignored; only a finished result reaches the callback.
        if (!dataSource.isFinished) {
            return;
        }

        val result = dataSource.getResult()
        val image = result?.let { it.get() }

        var bitmap: Bitmap? = null
        if (image is CloseableBitmap) {
            bitmap = image.getUnderlyingBitmap();
        }

        try {
            callback.onResult(bitmap);
        } finally {
            // Runs even if onResult throws; the bitmap belongs to this reference, so it should not
            // be kept after the callback returns.
            CloseableReference.closeSafely(result);
        }
    }

    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        callback.onResult(null);
    }
}
