package callbacks

import android.graphics.Bitmap

/** Receives the decoded bitmap of an image request, or null when it failed. */
fun interface BitmapCallback {
    fun onResult(bitmap: Bitmap?)
}
