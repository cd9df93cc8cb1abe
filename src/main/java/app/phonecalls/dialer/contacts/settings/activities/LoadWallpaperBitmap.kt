/*
 * Reads the image behind a content Uri through the activity's ContentResolver, decodes it and
 * saves it with saveCallWallpaper. It then logs the event and applies the saved file on the main
 * thread, the same ending as the URL download.
 */
package app.phonecalls.dialer.contacts.settings.activities

import app.analytics.AnalyticsEvents as AnalyticsHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dialer.util.saveCallWallpaper
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

@Suppress("LongMethod")
internal suspend fun SetWallpaperActivity.loadWallpaperBitmap(
    selectedWallpaper: Uri
) {
    var inputStream: InputStream? = null
    // A FileNotFoundException or a null stream from openInputStream both leave bitmap null. The
    // save is then skipped, yet the apply step still runs.
    val bitmap: Bitmap? = try {
        inputStream = contentResolver.openInputStream(selectedWallpaper)
        inputStream?.let { BitmapFactory.decodeStream(it) }
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        null
    } finally {
        try {
            inputStream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    bitmap?.let {
        saveCallWallpaper(this@loadWallpaperBitmap, it)
    }

    withContext(Dispatchers.Main) {
        AnalyticsHelper.logEvent("set_wallpaper")
        applyWallpaperFromFile()
    }
}
