/*
 * Asks the user to make this app the default dialer and then moves on through an onboarding chain.
 * When `from_main` is set, the screen only reports back: leaving it in any way just finishes it.
 * Otherwise `remaining_orders` holds the steps still to run, one digit each. `navigateNext` takes
 * one digit at a time, skips steps that are already satisfied, and hands the rest of the string to
 * the next screen. The system's answer to the default-dialer request comes back through
 * `dialerResultLauncher`, which decides whether the chain goes on. The overridden `finish` records
 * that the screen was shown.
 */
package app.phonecalls.dialer.contacts.permissions.activities

import suppliers.ClickDispatcher
import roles.RoleIntentFactory
import app.analytics.Analytics
import app.callback.reminder.ClickHandler
import app.callback.reminder.DefaultDialerClickListener
import app.callback.reminder.ReminderClickListener
import app.callback.reminder.SettingsClickListener
import app.database.CursorQueryMapper
import app.dialer.util.ActivityFinisher
import app.dialer.util.PermissionUtils
import app.dialer.util.getIntentBoolean
import app.dialer.util.getIntentString
import app.dialer.util.getRoleManager
import app.dialer.util.getStringResource
import app.dialer.util.setPrefBoolean
import app.dialer.util.setVisibleOrGone
import app.dialer.util.showToastResource
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.activities.MainActivity
import app.phonecalls.dialer.contacts.settings.activities.LanguageActivity
import app.ui.binding.ItemCardBinding
import ads.display.AdSlotLoader
import contacts.fragments.ActionClickListener
import com.google.android.material.textview.MaterialTextView
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.content.Intent
import android.telecom.TelecomManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import d8.c as getConfig
import base.BaseActivity

class SetDefaultActivity : BaseActivity() {

    lateinit var dialerResultLauncher: ActivityResultLauncher<Intent>

    val viewBinding by lazy { ItemCardBinding.inflate(layoutInflater) }

    var fromMain: Boolean = false
    var missedCall: Boolean = false
    /**
     * Queue of onboarding steps, one digit per step; each `navigateNext` reads and removes the
     * first digit, and the rest travels on under the same extra name.
     */
    var remainingOrders: String = ""

    companion object {
        internal const val INITIAL_STATE = 0
    }

    fun getBinding(): ItemCardBinding = viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)

        fromMain = getIntentBoolean("from_main")
        missedCall = getIntentBoolean("missed_call")
        remainingOrders = getIntentString("remaining_orders")

        // Only the onboarding path loads a banner into the card; opened from main, no ad request
        // is made.
        if (!fromMain) {
            val nativeShimmerContainer = getBinding().containerFrame
            val nativeAdContainer = getBinding().card
            val tag = "SetDefaultActivity"
            AdSlotLoader(this@SetDefaultActivity, tag, nativeShimmerContainer, nativeAdContainer, lifecycle, CursorQueryMapper(1))
                .loadBanner()
        } else {
            setVisibleOrGone(getBinding().card, true)
        }

        setVisibleOrGone(getBinding().firstText, fromMain)
        val thirdTextVisible: Boolean
        // In onboarding, the third text is shown unless the remote `setDefaultSkipBtn` flag is
        // true; a lookup that throws leaves `skipBtn` false, so the text stays visible.
        if (!fromMain) {
            val config = getConfig()
            var skipBtn = false
            try {
                skipBtn = config.getBoolean("setDefaultSkipBtn")
            } catch (e: Exception) {
            }
            thirdTextVisible = !skipBtn
        } else {
            thirdTextVisible = true
        }
        setVisibleOrGone(getBinding().thirdText, thirdTextVisible)
        setVisibleOrGone(getBinding().icon, !fromMain)

        // Set text values from resources
        (getBinding().actionPanel.binding as MaterialTextView).apply {
            // The message resource is a format string that takes the app name as its argument.
            text = String.format(
                getStringResource(R.string.set_default_message, this@SetDefaultActivity),
                getStringResource(R.string.app_name, this@SetDefaultActivity)
            )
        }

        getBinding().thirdText.setOnClickListener(DefaultDialerClickListener(this, 1))

        getBinding().icon.setOnClickListener(SettingsClickListener(this, 3))

        getBinding().actionButton.setOnClickListener(ReminderClickListener(this, 2))

        getBinding().overlayFrame.setOnClickListener(ClickHandler(this, 2))

        getBinding().secondText.setOnClickListener(ClickDispatcher(this, 2))

        getBinding().secondaryIcon.setOnClickListener(ActionClickListener(this, 2))

        // Registered during onCreate because AndroidX requires result launchers to be registered
        // before the activity is started.
        // Granted, or cancelled while afterSplash skipOnSetDefaultCancel is on (the default), the
        // flow moves on; otherwise the screen stays for another try.
        dialerResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The result code is ignored; what counts is whether the app now holds the
            // default-dialer status, not how the system screen was closed.
            if (PermissionUtils.isDefaultDialer(this) || getConfig().optBoolean("skipOnSetDefaultCancel", true)) {
                navigateNext()
            }
        }

        // Opened from main, back just closes the screen. In onboarding, back follows
        // `setDefaultSkipBtn`: when the flag is on, back moves to the next step; otherwise the
        // activity finishes and no next screen is started.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (fromMain) {
                    finish()
                    return
                }
                val config = getConfig()
                var skipBtn = false
                try {
                    skipBtn = config.getBoolean("setDefaultSkipBtn")
                } catch (e: Exception) {
                }
                if (skipBtn) {
                    navigateNext()
                } else {
                    finish()
                }
            }
        })
    }

    /**
     * Sends the request through `dialerResultLauncher`, so the answer lands in the callback set up
     * in `onCreate`. From API 29 the intent comes from `RoleIntentFactory` with the role manager;
     * below 29 the older `TelecomManager` change-default-dialer intent names this package. Any
     * exception while building or launching shows an error toast and leaves the screen open.
     */
    fun requestDefaultDialer() {
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                val roleManager = getRoleManager()
                val intent = RoleIntentFactory.createRequestRoleIntent(roleManager)
                dialerResultLauncher.launch(intent)
            } else {
                val intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                    .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, "app.phonecalls.dialer.contacts")
                dialerResultLauncher.launch(intent)
            }
        } catch (e: Exception) {
            showToastResource(R.string.default_dialer_request_error, this)
        }
    }

    /**
     * Example: with `remainingOrders` "21", `nextId` is 2 and "1" is left. If permissions are
     * already granted it recurses and reads 1. If a language is already chosen it recurses again
     * on "", whose null `nextId` opens `MainActivity`. A non-digit first character also gives
     * null.
     */
    fun navigateNext() {
        if (fromMain) {
            finish()
            return
        }

        // The first character of remainingOrders selects the next screen
        val nextId = remainingOrders.firstOrNull()?.toString()?.toIntOrNull()
        // Removed before branching, so the next screen and any recursive call see only the later
        // steps.
        remainingOrders = remainingOrders.drop(1)

        when (nextId) {
            1 -> {
                if (Analytics.isLanguageSelected(this)) {
                    navigateNext()
                } else {
                    val intent = Intent(this, LanguageActivity::class.java)
                    intent.putExtra("missed_call", missedCall)
                    intent.putExtra("remaining_orders", remainingOrders)
                    startActivity(intent)
                    // `finish` is posted to the main looper rather than called inline, so it runs
                    // only after this call, and any recursion above it, has returned.
                    Handler(Looper.getMainLooper()).postDelayed(ActivityFinisher(this), 0L)
                }
            }
            2 -> {
                if (PermissionUtils.hasRequiredPermissions(this)) {
                    navigateNext()
                } else {
                    val intent = Intent(this, AskPermissionsActivity::class.java)
                    intent.putExtra("missed_call", missedCall)
                    intent.putExtra("remaining_orders", remainingOrders)
                    startActivity(intent)
                    Handler(Looper.getMainLooper()).postDelayed(ActivityFinisher(this), 0L)
                }
            }
            else -> {
                // Fallback for an empty queue or an unknown step; only `missed_call` is passed on,
                // so the chain ends here.
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("missed_call", missedCall)
                startActivity(intent)
                Handler(Looper.getMainLooper()).postDelayed(ActivityFinisher(this), 0L)
            }
        }
    }

    /**
     * Any call to `finish` on this activity sets the `is_set_default_shown` preference before
     * closing.
     */
    override fun finish() {
        setPrefBoolean("is_set_default_shown", true)
        super.finish()
    }
}
