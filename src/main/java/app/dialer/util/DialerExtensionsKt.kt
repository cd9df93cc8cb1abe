/*
 * Shared dialer helpers: resource and toast lookups, view visibility and selection toggles, Fresco
 * image loading, Custom Tabs URL opening, and typed access to one private SharedPreferences file.
 * Most are thin wrappers that take the Context either as a parameter or as a receiver. The
 * @JvmName aliases expose the same logic in both extension and plain forms, so every caller
 * reaches one implementation. Preference writes all go through getPrefs and apply, so they reach
 * the disk in the background but later reads in the process already see them.
 */
@file:JvmName("DialerExtensionsKt")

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
import androidx.browser.customtabs.CustomTabsIntent
import com.facebook.drawee.view.SimpleDraweeView
import androidx.core.content.ContextCompat
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.interfaces.DraweeController
import hosts.HostActivity
import locale.LocaleHelper
import com.facebook.imagepipeline.listener.RequestLoggingListener
import com.facebook.imagepipeline.common.Priority as RequestPriority
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun getDrawableCompat(id: Int, context: Context): Drawable? {
    return ContextCompat.getDrawable(context, id)
}

fun getColorCompat(id: Int, context: Context): Int {
    return ContextCompat.getColor(context, id)
}

/**
 * Resolves the id to text before building the toast, so an unknown id throws
 * Resources.NotFoundException instead of showing an empty toast.
 */
fun showToastResource(resource: Int, context: Context) {
    Toast.makeText(context, getStringResource(resource, context), Toast.LENGTH_SHORT).show()
}

fun Context.showToast(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun getStringResource(resource: Int, context: Context): String {
    return context.resources.getString(resource)
}

/**
 * False for a null needle, otherwise a case-insensitive substring test: "John
 * Smith".containsIgnoreCase("smith") is true, and an empty needle is always true.
 */
fun String.containsIgnoreCase(source: String?): Boolean {
    return source != null && contains(source, true)
}

/**
 * INVISIBLE keeps the view's layout space, unlike the GONE used by setVisibleOrGone.
 */
fun setVisibleOrInvisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * The flag works the other way round from setVisibleOrInvisible: true makes the view GONE and
 * false makes it VISIBLE.
 */
fun setVisibleOrGone(view: View, cond: Boolean) {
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
    // Acts only while some view holds focus, because its window token identifies the keyboard
    // session to hide.
    if (activity.currentFocus != null) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
    }
}

fun loadImage(
    image: SimpleDraweeView, context: HostActivity, url: Uri?, customRequest: Boolean
) {
    // The custom path builds a low-priority, progressive request with a logging listener; the
    // other path lets the view load the URI with Fresco's defaults.
    if (customRequest) {
        val logger = RequestLoggingListener()
        val request = ImageRequestBuilder.newBuilderWithSource(url).apply {
            requestPriority = RequestPriority.LOW
            isProgressiveRenderingEnabled = true
            requestListener = logger
        }.build()

        image.controller = Fresco.newDraweeControllerBuilder().apply {
            setImageRequest(request)
            // Passing the current controller lets Fresco reuse it rather than build a fresh one
            // for each load.
            setOldController(image.controller)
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
    // Expects backgroundID to be a RippleDrawable whose shape_ripple_background layer is a
    // LayerDrawable holding shape_ripple_solid, and puts the colorID drawable into that solid
    // layer. Any other structure throws on one of the casts.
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

/**
 * A null context does nothing, and every exception (for example no activity that can handle the
 * intent) is swallowed, so the caller never sees a failure.
 */
fun openUrl(context: Context?, url: String) {
    try {
        if (context != null) {
            CustomTabsIntent.Builder().build().also {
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

/**
 * All preference helpers here share this private file, named from the package name plus a fixed
 * suffix: package app.x uses app.x_myprefs.
 */
fun Context.getPrefs(): SharedPreferences {
    return getSharedPreferences("${packageName}_myprefs", Context.MODE_PRIVATE)
}

fun Context.setPrefString(key: String, value: String) {
    val editor = getPrefs().edit()
    editor.putString(key, value)
    editor.apply()
}

/**
 * Unlike its siblings, this one takes the value first, then the context, then the key.
 */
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

/**
 * Takes the default before the key, the reverse of getPrefBoolean.
 */
fun Context.getPrefInt(defValue: Int, key: String): Int {
    return getPrefs().getInt(key, defValue)
}

fun Context.getPrefBoolean(key: String, defValue: Boolean): Boolean {
    return getPrefs().getBoolean(key, defValue)
}

fun Context.getPrefString(key: String, defValue: String?): String {
    // The !! means a missing key with a null defValue throws NullPointerException rather than
    // returning null.
    return getPrefs().getString(key, defValue)!!
}

/** The plain forms most callers use. */
@JvmName("getPrefBooleanOf") fun getPrefBoolean(context: Context, key: String, defValue: Boolean) = context.getPrefBoolean(key, defValue)
/**
 * Renamed for the JVM because each plain form would otherwise share its extension form's
 * signature, where the receiver becomes the first parameter; both getPrefString forms compile to
 * (Context, String, String).
 */
@JvmName("getPrefStringOf") fun getPrefString(context: Context, key: String, defValue: String?) = context.getPrefString(key, defValue)
@JvmName("hideInvisibleOf") fun hideInvisible(view: View) = view.hideInvisible()

fun HostActivity.getIntentBoolean(key: String?): Boolean {
    intent?.let {
        // Checking hasExtra first means that both a missing intent and a missing key give false.
        if (it.hasExtra(key)) {
            return it.getBooleanExtra(key, false)
        }
    }

    return false
}

fun Activity.getIntentString(key: String?): String {
    intent?.let {
        if (it.hasExtra(key)) {
            // The template turns a present key with a null or non-String value into the text
            // "null", not "".
            return "${it.getStringExtra(key)}"
        }
    }

    return ""
}

fun Int.getIconDrawable(context: Context): Drawable? {
    // Values 0 through 13 each map to a fixed drawable; every other value, negatives included,
    // gets the fallback drawable.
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

/**
 * Removes every regex \s character and tests for an empty string, so " \t\n" is blank and " a " is
 * not. Java's \s covers only ASCII whitespace, so non-breaking spaces count as content here.
 * Inside this package, this function takes precedence over the standard isBlank.
 */
fun String.isBlank(): Boolean {
    return replace("\\s".toRegex(), "").equals("", ignoreCase = true)
}

/**
 * Formats epoch milliseconds in the default time zone, using the locale from LocaleHelper's
 * language tag. A null or malformed pattern makes SimpleDateFormat throw.
 */
fun formatDate(format: String?, date: Long): String {
    val calendar = Calendar.getInstance().apply {
        timeInMillis = date
    }
    val simpleDateFormat = SimpleDateFormat(format, Locale.forLanguageTag(LocaleHelper.getLanguageTag()))
    return simpleDateFormat.format(calendar.time)
}

/** Extension form of setVisibleOrGone (true hides, as there). */
fun View.updateVisibility(hide: Boolean) = setVisibleOrGone(this, hide)

/**
 * Same mapping as updateVisibility: true means GONE.
 */
fun View.beGoneIf(hide: Boolean) = setVisibleOrGone(this, hide)

/** The colour with its HSV value scaled by [factor] (0.6f keeps 60% of the brightness). */
fun darkenColor(color: Int, factor: Float): Int {
    val hsv = FloatArray(3)
    android.graphics.Color.colorToHSV(color, hsv)
    hsv[2] *= factor
    // The alpha is read from the original colour because colorToHSV drops it. For example, factor
    // 0.5 turns a value of 0.8 into 0.4 and leaves hue and saturation unchanged.
    return android.graphics.Color.HSVToColor(android.graphics.Color.alpha(color), hsv)
}

/** Reads the phone's contacts once (MainActivity starts it in the background at launch). */
fun Context.loadContactsCache(): List<models.UserContact> = searchContacts("")

val Context.audioManager: android.media.AudioManager get() = getAudioManager(this)

val Context.powerManager: android.os.PowerManager get() = getPowerManager(this)

val Context.telecomManager: android.telecom.TelecomManager get() = getTelecomManager()

val Context.notificationManager: android.app.NotificationManager get() = getNotificationManager()

fun stringResource(textResId: Int, context: Context): String = getStringResource(textResId, context)

/** The number in the national format of [region], or unchanged when it can't be formatted. */
fun String.formatPhoneNumber(region: String): String = android.telephony.PhoneNumberUtils.formatNumber(this, region) ?: this

/** Where the number is registered (e.g. a city), read for [region]; "" when unknown. */
fun getNumberLocation(number: String, region: String): String = try {
    // parse throws for text it cannot read as a number, and the catch turns that into "".
    val phoneNumber = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().parse(number, region)
    // The description uses the device's default locale for its language, not the region passed in.
    com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder.getInstance()
        .getDescriptionForNumber(phoneNumber, Locale.getDefault())
} catch (e: Exception) {
    ""
}

fun Int.dpToPx(): Int = toPx

/**
 * Multiplies by the display density without rounding, so 16 dp at density 2.0 gives 32f.
 */
fun dpToPx(dp: Number, context: Context): Float = dp.toFloat() * context.resources.displayMetrics.density

/**
 * getDimension returns the dimension already scaled to pixels, as a float.
 */
fun getDimenPx(id: Int, context: Context): Float = context.resources.getDimension(id)

/** The bitmap cut to a circle, for a notification's contact photo. */
fun getCircularBitmap(bitmap: android.graphics.Bitmap): android.graphics.Bitmap {
    // The output is a square on the shorter edge: a 200x300 bitmap gives 200x200.
    val size = minOf(bitmap.width, bitmap.height)
    val output = android.graphics.Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888)
    val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
    val canvas = android.graphics.Canvas(output)
    // The circle is drawn first as the mask; SRC_IN then keeps source pixels only where the circle
    // is.
    canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
    paint.xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN)
    // The offsets centre the source; for 200x300 they are 0 and -50, so the middle 200 rows fill
    // the circle.
    canvas.drawBitmap(bitmap, ((size - bitmap.width) / 2f), ((size - bitmap.height) / 2f), paint)
    return output
}

/** Message presets (SearchFilterFragment's listeners): shows a preset's send button, selected. */
fun select(view: View, selected: Boolean) {
    view.visibility = View.VISIBLE
    view.isSelected = selected
}

/** Hides the send buttons of the presets that are no longer chosen. */
fun deselect(vararg views: View) {
    views.forEach {
        it.isSelected = false
        it.visibility = View.GONE
    }
}

/** Hides the custom message's send button when a preset is chosen. */
fun deselectCustom(view: View) = deselect(view)

/**
 * Uses this package's isBlank, so input made only of ASCII whitespace is invalid.
 */
fun isValidInput(text: String): Boolean = !text.isBlank()

val Context.dao: app.contacts.dao.DialerDao get() = getDialerDao()

// The extension call forms of the two visibility helpers (about half of the callers use them).
@JvmName("setVisibleOrGoneExt") fun View.setVisibleOrGone(cond: Boolean) = setVisibleOrGone(this, cond)
@JvmName("setVisibleOrInvisibleExt") fun View.setVisibleOrInvisible(visible: Boolean) = setVisibleOrInvisible(this, visible)
// The extension call forms of loadImage and startBackgroundAnimation (the call screen and the settings previews use them).
@JvmName("loadImageExt") fun SimpleDraweeView.loadImage(context: HostActivity, url: Uri?, customRequest: Boolean) = loadImage(this, context, url, customRequest)
@JvmName("startBackgroundAnimationExt") fun android.widget.ImageView.startBackgroundAnimation() = startBackgroundAnimation(this)
/** The Java form `showToast(resource, context)` (EmailClickListener, DefaultDialerClickListener). */
fun showToast(resource: Int, context: Context) = showToastResource(resource, context)
