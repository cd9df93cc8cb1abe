/*
 * Tests the wallpaper screen, whose content comes from remote values set through the RemoteValues
 * rule. Each applying test taps a cell in the list, then calls applyPreview. That helper runs the
 * SetWallpaperActivity the list started for a result, taps apply and hands the result back. It
 * returns the saved preferences so the test can check the background type, the chosen position
 * and, for images, the file written as call_wallpaper.jpg. One test covers a missing wallpaper
 * value, and another serves a JPEG from a local HTTP server.
 */
package app.phonecalls.dialer.contacts.settings.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.adapters.ImageGridAdapter
import app.adapters.WallpaperAdapter
import app.phonecalls.dialer.contacts.R
import com.sun.net.httpserver.HttpServer
import host.HostRunner
import host.RemoteValues
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress

@RunWith(HostRunner::class)
class WallpaperActivityTest {
    @get:Rule
    val remote = RemoteValues()

    private fun openList(url: String): WallpaperActivity {
        // The remote value gives the wallpaper base url and a totalSize of 3; every value these
        // tests set includes an empty admobAdIds object.
        remote.set("""{"wallpaper": {"url": "$url", "totalSize": 3}, "admobAdIds": {}}""")
        return Robolectric.buildActivity(WallpaperActivity::class.java).setup().get()
    }

    /** Applies the preview the list opened and hands its result back; returns the saved prefs. */
    private fun applyPreview(list: WallpaperActivity): Map<String, *> {
        // Takes the intent the list started for a result. It must be the preview's, since the
        // result is fed back with this same intent.
        val open = shadowOf(list).nextStartedActivityForResult
        val preview = Robolectric.buildActivity(SetWallpaperActivity::class.java, open.intent).setup().get()
        preview.binding.applyButton.performClick()
        waitFor { preview.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(preview).resultCode)
        shadowOf(list).receiveResult(open.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        // Returns every entry of the "<package>_myprefs" file, where the tests look for the
        // applied choice.
        return list.getSharedPreferences("${list.packageName}_myprefs", Context.MODE_PRIVATE).all
    }

    @Test
    fun gradientFourThenAGalleryImageAreAppliedSavedAndShown() {
        val list = openList("http://127.0.0.1:1/")
        waitFor { list.binding.wallpaperRecycler.findViewHolderForAdapterPosition(4) != null }
        (list.binding.wallpaperRecycler.findViewHolderForAdapterPosition(4) as WallpaperAdapter.WallpaperViewHolder).binding.secondCard.performClick()
        val prefs = applyPreview(list)
        // Tapping the second card at adapter position 4 stores type "gradient" with
        // gradient_position 4. The list's selected position follows once the result is handled.
        assertEquals(listOf("gradient", 4), listOf(prefs["background_type"], prefs["gradient_position"]))
        waitFor { list.wallpaperAdapter.selectedPosition == 4 }
        assertEquals(4, list.wallpaperAdapter.selectedPosition)

        val png = File(list.cacheDir, "picked.png")
        // Writes an 8 by 8 PNG into the cache directory, and its file Uri is returned as the
        // picker's result. A width of 8 read back from images/call_wallpaper.jpg shows that this
        // image was the one saved.
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        list.binding.optionLayout.performClick()
        val picker = shadowOf(list).nextStartedActivityForResult.intent
        shadowOf(list).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        assertEquals("gallery", applyPreview(list)["background_type"])
        assertEquals(8, BitmapFactory.decodeFile(File(list.getDir("images", 0), "call_wallpaper.jpg").path).width)
    }

    @Test
    fun withNoRemoteWallpaperValueItShowsItsToastAndClosesWithoutACrash() {
        remote.set("""{"admobAdIds": {}}""")
        val crashes = mutableListOf<Throwable>()
        val android = Thread.getDefaultUncaughtExceptionHandler()
        // Android ends the app on a throw that no code catches, on any thread.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val list = Robolectric.buildActivity(WallpaperActivity::class.java).setup().get()
            waitFor { crashes.isNotEmpty() }
            assertEquals(listOf(list.getString(R.string.txt_internet_error), true, emptyList<Throwable>()),
                listOf(ShadowToast.getTextOfLatestToast(), list.isFinishing, crashes))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(android)
        }
    }

    @Test
    fun aRemoteImageIsDownloadedAndSaved() {
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        // Port 0 lets the system choose a free port, which is read back through
        // server.address.port to build the list url.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Only /Wall_2.jpg is served. The content length is set to the JPEG's size before the body
        // is written and closed.
        server.createContext("/Wall_2.jpg") { it.sendResponseHeaders(200, jpeg.size.toLong()); it.responseBody.use { body -> body.write(jpeg) } }
        server.start()
        try {
            val list = openList("http://127.0.0.1:${server.address.port}/")
            waitFor { list.binding.galleryRecycler.findViewHolderForAdapterPosition(1) != null }
            (list.binding.galleryRecycler.findViewHolderForAdapterPosition(1) as ImageGridAdapter.ImageGridViewHolder).binding.card.performClick()
            val prefs = applyPreview(list)
            assertEquals(listOf("wallpaper", 1), listOf(prefs["background_type"], prefs["wallpaper_position"]))
            // The 6x4 image served as Wall_2.jpg (the second cell) is what the call screen will show.
            assertEquals(6, BitmapFactory.decodeFile(File(list.getDir("images", 0), "call_wallpaper.jpg").path).width)
            waitFor { list.wallpaperLoader.selectedPosition == 1 }
            assertEquals(1, list.wallpaperLoader.selectedPosition)
        } finally {
            // Stopping with a delay of 0 frees the port at once, and being in finally it runs even
            // when an assertion fails.
            server.stop(0)
        }
    }
}
