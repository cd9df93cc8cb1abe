/*
 * Runs a language picker that opens either from settings or as one step of first-run setup, and
 * the "from_settings" extra picks the mode through hasAnimated. onCreate sets up the collapsing
 * toolbar, reads the missed-call flag and the pending step string, gives the progress indicator
 * and list to the base class, and starts its init coroutine. Every way out of setup mode goes
 * through showAdOrContinue, which applies the chosen locale and may show an interstitial first. In
 * setup mode, goToNextActivity then reads remainingOrders one digit at a time, skips steps that
 * are already satisfied, and passes the rest to the next screen.
 */
package app.phonecalls.dialer.contacts.settings.activities

import ads.display.AdSlotLoader
import d8.c as getConfig
import app.ui.binding.ToolbarListBinding
import app.ads.InterstitialAdManager
import app.database.ProviderSupplier
import app.language.LanguageBaseActivity
import app.language.LanguageInitCoroutine
import locale.LocaleHelper
import prefs.helpers.putBoolean
import app.dialer.util.ActivityFinisher
import app.dialer.util.PermissionUtils
import app.dialer.util.getIntentBoolean
import app.dialer.util.getIntentString
import app.dialer.util.getPrefBoolean
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.activities.MainActivity
import app.phonecalls.dialer.contacts.permissions.activities.AskPermissionsActivity
import app.phonecalls.dialer.contacts.permissions.activities.SetDefaultActivity
import com.google.android.material.appbar.AppBarLayout
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LanguageActivity : LanguageBaseActivity() {

    /**
     * Inflated on first use, which is the setContentView call below, so every later access returns
     * the same views.
     */
    val binding by lazy { ToolbarListBinding.inflate(layoutInflater) }
    /**
     * Read from the intent and passed on unchanged to whichever screen comes next.
     */
    var missedCall = false
    /**
     * Pending setup steps as digits, used up from the front by goToNextActivity.
     */
    var remainingOrders = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Offset 0 means fully expanded, and an offset whose absolute value equals
        // totalScrollRange means fully collapsed. Offsets in between change nothing, so the colors
        // last applied stay until the bar reaches either end.
        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                val totalScrollRange = appBarLayout.totalScrollRange
                when (verticalOffset) {
                    0 -> {
                        window?.statusBarColor = ContextCompat.getColor(this@LanguageActivity, R.color.color_toolbar_bg)
                        binding.toolbar.setBackgroundColor(ContextCompat.getColor(this@LanguageActivity, R.color.color_toolbar_bg))
                        setVisibleOrGone(binding.divider, true)
                        setVisibleOrGone(binding.subtitleText, true)
                    }
                    else -> {
                        if (Math.abs(verticalOffset) == totalScrollRange) {
                            window?.statusBarColor = ContextCompat.getColor(this@LanguageActivity, R.color.color_secondary_button_bg)
                            binding.toolbar.setBackgroundColor(ContextCompat.getColor(this@LanguageActivity, R.color.color_secondary_button_bg))
                            setVisibleOrInvisible(binding.divider, true)
                            setVisibleOrInvisible(binding.subtitleText, true)
                        }
                    }
                }
            }
        })

        missedCall = getIntentBoolean("missed_call")
        remainingOrders = getIntentString("remaining_orders")

        // With no per-app language set yet, English is applied instead of loading the ad
        if (Build.VERSION.SDK_INT >= 33 && AppCompatDelegate.getApplicationLocales().isEmpty) {
            LocaleHelper.setAppLocale("en")
        } else {
            // The ad loader gets this activity's lifecycle and fills contentFrame and summaryCard.
            AdSlotLoader(this, "LanguageActivity", binding.contentFrame, binding.summaryCard, lifecycle, {}).loadAd(preferFirstSource = true)
        }

        // These base-class fields are set before the init coroutine below is launched.
        progressIndicator = binding.progressIndicator
        recyclerView = binding.listView
        // Run after the list is built and on each choice: the labels follow the chosen language.
        onInitComplete = ProviderSupplier(this, 2)

        // True only when the extra exists and is true. A missing intent or extra gives false,
        // which selects the setup path.
        hasAnimated = intent?.hasExtra("from_settings")?.let {
            intent?.getBooleanExtra("from_settings", false)
        } ?: false

        // Launched on the IO dispatcher, and onCreate does not wait for it to finish.
        CoroutineScope(Dispatchers.IO).launch {
            LanguageInitCoroutine(this@LanguageActivity).run()
        }

        binding.titleText.setOnClickListener {
            // Rebinds every row, from 0 up to itemCount.
            languageAdapter.let { it.notifyItemRangeChanged(0, it.itemCount) }
        }

        // The back button and footer appear only in setup mode. When opened from settings, system
        // back just finishes.
        setVisibleOrGone(binding.backButton, !hasAnimated)
        setVisibleOrGone(binding.footerLabel, !hasAnimated)

        binding.backButton.setOnClickListener { finish() }
        binding.footerLabel.setOnClickListener { showAdOrContinue() }

        viewAnimate(binding.titleText)

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (hasAnimated) finish() else showAdOrContinue()
            }
        })
    }

    /**
     * The locale is applied first so the choice takes effect whether or not an ad is shown.
     */
    fun showAdOrContinue() {
        LocaleHelper.setAppLocale(selectedLanguage.code)
        if (hasAnimated) {
            InterstitialAdManager.showAd(this, this, { finish() })
        } else {
            // Recorded only in setup mode.
            putBoolean("language_shown", true)
            // Defaults to true, so a failed read below still shows the ad.
            var interAdOnLanguage = true
            val config = getConfig()
            try {
                interAdOnLanguage = config.getBoolean("interAdOnLanguage")
            } catch (e: Exception) {
                // missing or invalid key: the ad stays enabled
            }
            if (interAdOnLanguage) {
                InterstitialAdManager.showAd(this, this, { goToNextActivity() })
            } else {
                goToNextActivity()
            }
        }
    }

    // Takes the next step from the front of remainingOrders and opens its screen
    fun goToNextActivity() {
        // remainingOrders is a string of step digits read one at a time: "23" gives step 2 here
        // and leaves "3". An empty string or a non-digit gives null, which falls through to
        // MainActivity.
        val nextStep = remainingOrders.firstOrNull()?.toString()?.toIntOrNull()
        // Dropped before dispatching so the string sent to the next screen no longer holds the
        // current step. Dropping from an empty string leaves it empty.
        remainingOrders = remainingOrders.drop(1)

        when (nextStep) {
            2 -> {
                // If permissions are already granted, the method recurses to the next digit. Each
                // call drops one character, so the recursion ends after at most as many calls as
                // the string is long. With "23", granted permissions and the app already the
                // default dialer, steps 2 and 3 are both skipped and MainActivity opens.
                if (PermissionUtils.hasRequiredPermissions(this)) {
                    goToNextActivity()
                } else {
                    Intent(this, AskPermissionsActivity::class.java).apply {
                        putExtra("missed_call", missedCall)
                        putExtra("remaining_orders", remainingOrders)
                        startActivity(this)
                    }
                    // Posted on the main looper to run 500 ms after the next screen is started.
                    Handler(Looper.getMainLooper()).postDelayed(ActivityFinisher(this), 500L)
                    return
                }
            }

            3 -> {
                // Skipped when the app is already the default dialer or the "is_set_default_shown"
                // preference is true (a missing value reads as false).
                if (PermissionUtils.isDefaultDialer(this) || getPrefBoolean("is_set_default_shown", false)) {
                    goToNextActivity()
                } else {
                    Intent(this, SetDefaultActivity::class.java).apply {
                        putExtra("missed_call", missedCall)
                        putExtra("remaining_orders", remainingOrders)
                        startActivity(this)
                    }
                    Handler(Looper.getMainLooper()).postDelayed(ActivityFinisher(this), 500L)
                    return
                }
            }

            else -> {
                // Reached for any other step, an empty string or a non-digit. remaining_orders is
                // not passed on here.
                Intent(this, MainActivity::class.java).apply {
                    putExtra("missed_call", missedCall)
                    startActivity(this)
                }
                Handler(Looper.getMainLooper()).postDelayed(ActivityFinisher(this), 500L)
                return
            }
        }
    }

    companion object {
        const val defaultStep = 0
        const val stability = 0
        const val CLASS_ID = 0
    }
}
