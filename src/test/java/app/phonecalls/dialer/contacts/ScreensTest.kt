/*
 * A full onboarding walk through the app by simulated touches on a 360 by 740 dp screen. open
 * builds the activity from each started intent and records it in screen. The find, check and touch
 * helpers all read that field. checkScreen asserts for each visible control or text that it has a
 * size and, unless it sits in a scrolling list, lies inside the window. For clickable views, it
 * also asserts that a touch at the centre reaches the view. touch dispatches a real down/up pair,
 * so overlapping views affect the test as they would on a device.
 */
package app.phonecalls.dialer.contacts

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.phonecalls.dialer.contacts.activities.MainActivity
import app.phonecalls.dialer.contacts.activities.SplashActivity
import app.phonecalls.dialer.contacts.app.DialerApp
import host.HostRunner
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

/** The way in from the start, by touch, on a phone of 360 by 740 dp. */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreensTest {
    private val app = ApplicationProvider.getApplicationContext<DialerApp>()
    /**
     * The activity under test. open sets it, and the settings-row loop sets it back to main.
     */
    private lateinit var screen: Activity

    /**
     * The activity class comes from the intent's component. Idling after setup lets posted work
     * finish before checks run.
     */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            .also { screen = it; idle() }

    private fun next(): Intent {
        var next: Intent? = null
        // Intents for other packages, such as system settings, are consumed and skipped until one
        // for this app appears.
        waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.packageName == app.packageName }?.also { next = it } != null }
        return next!!
    }

    /**
     * Returns the view's top-left corner in screen pixels as [x, y].
     */
    private fun View.onScreen() = IntArray(2).also { getLocationOnScreen(it) }

    /**
     * Walks up the parents until a RecyclerView, ScrollView or NestedScrollView is found. At the
     * root, the parent is not a View, so the result is false.
     */
    private fun View.scrolls(): Boolean = parent.let { it is RecyclerView || it is ScrollView || it is NestedScrollView || (it as? View)?.scrolls() == true }

    /** The first shown view of id [name] on the screen. */
    private fun find(name: String, root: View = screen.window.decorView): View? = when {
        // Hidden subtrees are skipped entirely, so a match is always a shown view, taken
        // depth-first in child order.
        !root.isShown -> null
        root.id != View.NO_ID && root.id == screen.resources.getIdentifier(name, "id", app.packageName) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(name, root.getChildAt(it)) }
        else -> null
    }

    /** The clickable view that a touch at ([x], [y]) reaches: the topmost one there. */
    private fun reached(view: View, x: Int, y: Int): View? {
        val at = view.onScreen()
        // The right and bottom edges are exclusive. For a view at x 0 with width 100, x = 100 is
        // already outside.
        if (!view.isShown || x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
        // Children are tried from last to first, because later children draw on top.
        if (view is ViewGroup) (view.childCount - 1 downTo 0).firstNotNullOfOrNull { reached(view.getChildAt(it), x, y) }?.let { return it }
        // If no child takes the touch, a non-clickable view yields null, and its nearest clickable
        // ancestor answers instead.
        return view.takeIf { it.isClickable }
    }

    /** Each control and each text of the screen has a size, lies on it (or in a list that scrolls) and is reached by a touch. */
    private fun checkScreen() {
        val root = screen.window.decorView
        fun check(view: View) {
            if (!view.isShown) return
            val named = view.id >= 0x7f000000 // an id of the app's own
            // Only clickable views and non-empty texts with the app's own ids are checked. Layout
            // containers and framework texts are passed over.
            if (view.isClickable || (named && view is TextView && view.text.isNotEmpty())) {
                // The view is named by its resource entry when it has an id, otherwise by its
                // toString.
                val where = "${screen.javaClass.simpleName} ${if (view.id > 0) screen.resources.getResourceEntryName(view.id) else view}"
                assertTrue("$where is 0 px", view.width > 0 && view.height > 0)
                // A view inside a scrolling list may lie beyond the window by design, so for those
                // only the size is checked.
                if (!view.scrolls()) {
                    val at = view.onScreen()
                    assertTrue("$where is off the screen", at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= root.width && at[1] + view.height <= root.height)
                    if (view.isClickable) {
                        // The hit counts when the touch lands on the view or on one of its
                        // descendants, found by walking up from the hit.
                        val hit = reached(root, at[0] + view.width / 2, at[1] + view.height / 2)
                        assertTrue("$where is covered by $hit", hit === view || generateSequence(hit) { it.parent as? View }.any { it === view })
                    }
                }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) check(view.getChildAt(i))
        }
        check(root)
    }

    /**
     * Every open and touch advances the main looper by 500 ms.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun touch(name: String) = touch(find(name) ?: throw AssertionError("${screen.javaClass.simpleName} shows no $name"))

    /**
     * The events go to the decor view, so parents can intercept them as they would on a device.
     */
    private fun touch(view: View) {
        val root = screen.window.decorView
        val at = view.onScreen()
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    @Test
    fun fromTheStartEachScreenFitsAPhoneOf360By740AndIsFollowedByTouch() {
        // The launch intent is kept, but its class is set to the splash screen explicitly.
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.setClass(app, SplashActivity::class.java))
        checkScreen()

        open(next()) // language
        checkScreen()
        val list = find("language_list") as RecyclerView
        // Selects the second language in the list.
        touch(list.getChildAt(1))
        (screen as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() // in the flow, back confirms the choice

        open(next()) // set as default
        checkScreen()
        touch("skip_text")

        open(next()) // permissions
        checkScreen()
        // Grants every permission in the manifest, so the remaining prompts come only from the
        // overlay setting.
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        touch("allow_button")
        checkScreen()
        ShadowSettings.setCanDrawOverlays(true)
        // The second press, after overlays are allowed, starts the settings activity for a result.
        touch("allow_button")
        val permissions = screen
        var settings = shadowOf(permissions).nextStartedActivityForResult
        // Plain startActivity calls are recorded with a request code below 0. The loop skips them
        // to reach the settings request.
        while (settings.requestCode < 0) settings = shadowOf(permissions).nextStartedActivityForResult
        open(next()) // the guide over the overlay settings
        checkScreen()
        touch("guide_content")
        // Returning RESULT_OK for the settings request lets the permissions screen move on to the
        // main screen.
        shadowOf(permissions).receiveResult(settings.intent, Activity.RESULT_OK, null)

        val main = open(next()) as MainActivity
        checkScreen()
        for (tab in listOf("menu_favorite", "menu_contact", "menu_keypad", "action_five_star_rating", "menu_recents")) {
            touch(tab)
            // The touched tab must be the one bottomNav reports as selected.
            assertEquals(tab, app.resources.getResourceEntryName(main.binding.bottomNav.selectedItemId))
            checkScreen()
        }
        // The loop ended on recents, so this returns to the tab that holds the settings rows.
        touch("action_five_star_rating")
        for (row in listOf("row_theme", "row_wallpaper", "row_call_button", "row_speed_dial", "row_quick_responses", "row_blocked")) {
            touch(row)
            open(next())
            checkScreen()
            // Each opened screen stays open, so screen is reset to main before the next row is
            // found.
            screen = main
        }
    }
}
