package app.dialer.util

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.phonecalls.dialer.contacts.R
import browser.CustomTabsIntent
import com.facebook.drawee.view.SimpleDraweeView
import compat.ContextCompat
import controllers.ControllerBuilderPool
import drawee.DraweeController
import hosts.HostActivity
import locales.LocaleHelper
import logging.ImageRequestLogger
import policy.RequestPriority
import imaging.ImageRequestBuilder
import text.StringUtils2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun getDrawableCompat(id: Int, context: Context): Drawable? {
    return ContextCompat.getDrawable(context, id)
}

fun getColorCompat(id: Int, context: Context): Int {
    return ContextCompat.getColor(context, id)
}

fun showToastResource(resource: Int, context: Context) {
    Toast.makeText(context, getStringResource(resource, context), Toast.LENGTH_SHORT).show()
}

fun Context.showToast(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun getStringResource(resource: Int, context: Context): String {
    return context.resources.getString(resource)
}

fun String.containsIgnoreCase(source: String?): Boolean {
    return StringUtils2.contains(this, source, true)
}

fun setVisibleOrInvisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun setVisibleOrGone(view: View, cond: Boolean) {
    // True hides the view with GONE and false shows it, the reverse of setVisibleOrInvisible.
    view.visibility = if (cond) View.GONE else View.VISIBLE
}

fun View.hideInvisible() {
    visibility = View.INVISIBLE
}

fun showViews(vararg views: View) {
    views.forEach { it.visibility = View.VISIBLE }
}

fun hideViews(vararg views: View) {
    views.forEach { it.visibility = View.GONE }
}

fun enableViews(vararg views: View) {
    views.forEach { it.isEnabled = true }
}

fun hideKeyboard(activity: Activity) {
    // With nothing focused there is no window token, so the keyboard is left as is.
    if (activity.currentFocus != null) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
    }
}

fun loadImage(
    image: SimpleDraweeView, context: HostActivity, url: Uri?, customRequest: Boolean
) {
    // A custom request loads at low priority, renders progressively and reports to the logger.
    if (customRequest) {
        val logger = ImageRequestLogger(context)
        val request = ImageRequestBuilder.fromUri(url).apply {
            requestPriority = RequestPriority.LOW
            progressiveRenderingEnabled = true
            requestListener = logger
        }.build()

        image.controller = ControllerBuilderPool.supplier.get().apply {
            imageRequest = request
            // Passing the old controller lets the builder reuse it.
            oldController = image.controller
        }.build() as DraweeController
    } else {
        image.setImageURI(url)
    }
}

fun createRippleDrawable(
    context: Context,
    backgroundID: Int,
    colorID: Int
): RippleDrawable {
    // The resource must be a RippleDrawable whose background layer is a LayerDrawable, or the
    // casts throw.
    val rippleDrawable: RippleDrawable = getDrawableCompat(
        backgroundID, context
    ) as RippleDrawable

    (rippleDrawable.findDrawableByLayerId(
        R.id.shape_ripple_background
    ) as LayerDrawable).apply {
        setDrawableByLayerId(R.id.shape_ripple_solid, getDrawableCompat(colorID, context))
    }

    return rippleDrawable
}

// Intentionally does nothing
fun <T : Any> T.assertMessage(message: String) {
}

fun openUrl(context: Context?, url: String) {
    try {
        // A null context opens nothing.
        if (context != null) {
            CustomTabsIntent.CustomTabsBuilder().build().also {
                it.intent.data = url.parseUri()
                ContextCompat.startActivity(context, it.intent, it.startAnimationBundle)
            }
        }
    } catch (exception: Exception) {
    }
}

fun String.parseUri(): Uri {
    return Uri.parse(this)
}

fun Context.getPrefs(): SharedPreferences {
    // The file name is the package name plus "_myprefs", private to the app.
    return getSharedPreferences("${packageName}_myprefs", Context.MODE_PRIVATE)
}

fun Context.setPrefString(key: String, value: String) {
    val editor = getPrefs().edit()
    editor.putString(key, value)
    // apply writes asynchronously, so the value is readable at once but may not yet be on disk.
    editor.apply()
}

fun setPrefLong(long: Long, context: Context, key: String?) {
    val editor = context.getPrefs().edit()
    editor.putLong(key, long)
    editor.apply()
}

fun Context.setPrefInt(data: Int, key: String) {
    val editor = getPrefs().edit()
    editor.putInt(key, data)
    editor.apply()
}

fun Context.setPrefBoolean(key: String, data: Boolean) {
    getPrefs().edit().apply {
        putBoolean(key, data)
        apply()
    }
}

fun Context.getPrefInt(defValue: Int, key: String): Int {
    return getPrefs().getInt(key, defValue)
}

fun Context.getPrefBoolean(key: String, defValue: Boolean): Boolean {
    return getPrefs().getBoolean(key, defValue)
}

fun Context.getPrefString(key: String, defValue: String?): String {
    return getPrefs().getString(key, defValue)!!
}

fun HostActivity.getIntentBoolean(key: String?): Boolean {
    intent?.let {
        // A missing intent or extra gives false.
        if (it.hasExtra(key)) {
            return it.getBooleanExtra(key, false)
        }
    }

    return false
}

fun Activity.getIntentString(key: String?): String {
    intent?.let {
        if (it.hasExtra(key)) {
            return "${it.getStringExtra(key)}"
        }
    }

    // A missing intent or extra gives an empty string.
    return ""
}

fun Int.getIconDrawable(context: Context): Drawable? {
    // Values outside 0..13, including negatives, all map to the else drawable.
    return when (this) {
        0 -> ContextCompat.getDrawable(context, 2131231003)
        1 -> ContextCompat.getDrawable(context, 2131231004)
        2 -> ContextCompat.getDrawable(context, 2131231010)
        3 -> ContextCompat.getDrawable(context, 2131231011)
        4 -> ContextCompat.getDrawable(context, 2131231012)
        5 -> ContextCompat.getDrawable(context, 2131231013)
        6 -> ContextCompat.getDrawable(context, 2131231014)
        7 -> ContextCompat.getDrawable(context, 2131231015)
        8 -> ContextCompat.getDrawable(context, 2131231016)
        9 -> ContextCompat.getDrawable(context, 2131231017)
        10 -> ContextCompat.getDrawable(context, 2131231005)
        11 -> ContextCompat.getDrawable(context, 2131231006)
        12 -> ContextCompat.getDrawable(context, 2131231007)
        13 -> ContextCompat.getDrawable(context, 2131231008)
        else -> ContextCompat.getDrawable(context, 2131231009)
    }
}

fun String.isBlank(): Boolean {
    // All whitespace is removed first, so "", " " and "\t\n" all count as blank.
    return replace("\\s".toRegex(), "").equals("", ignoreCase = true)
}

/**
 * date is in epoch milliseconds; the pattern is localized by the app's language tag.
 */
fun formatDate(format: String?, date: Long): String {
    val calendar = Calendar.getInstance().apply {
        timeInMillis = date
    }
    val simpleDateFormat = SimpleDateFormat(format, Locale.forLanguageTag(LocaleHelper.getLanguageTag()))
    return simpleDateFormat.format(calendar.time)
}
