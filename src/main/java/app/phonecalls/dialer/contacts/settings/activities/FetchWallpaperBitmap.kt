/*
 * Downloads the image at a URL string, decodes it into a bitmap and saves it through
 * saveCallWallpaper. It then switches to the main thread to log the event and apply the saved
 * wallpaper file. The activity launches it on Dispatchers.IO because the network and decode calls
 * block.
 */
package app.phonecalls.dialer.contacts.settings.activities

import app.analytics.AnalyticsEvents as AnalyticsHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dialer.util.saveCallWallpaper
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

@Suppress("LongMethod")
internal suspend fun SetWallpaperActivity.fetchWallpaperBitmap(
    wallpaperPath: String
) {
    val bitmap: Bitmap? = try {
        val url = URL(wallpaperPath)
        val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection

        try {
            connection.apply {
                doInput = true
                connect()
            }

            connection.inputStream.use { BitmapFactory.decodeStream(it) }
        } finally {
            connection.disconnect()
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }

    bitmap?.let {
        saveCallWallpaper(this@fetchWallpaperBitmap, it)
    }

    withContext(Dispatchers.Main) {
        AnalyticsHelper.logEvent("set_wallpaper")
        applyWallpaperFromFile()
    }
}
