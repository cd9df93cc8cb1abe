/*
 * Sets up a settings screen that lists call-button styles from remote config and lets the user
 * swap the call buttons and request the default-dialer role. onCreate builds the binding, ad slot,
 * toolbar behaviour, click listeners and the adapter, then starts coroutines that load and update
 * the list. Preferences are read once into fields (backgroundPath, blur, swapButtons) and handed
 * to the adapter. saveSwapButtons writes the preference and pushes the new value into that same
 * adapter. requestDefaultDialer depends on dialerResultLauncher, which is assigned at the end of
 * onCreate.
 */
package app.phonecalls.dialer.contacts.settings.activities

import app.ads.InterstitialAdManager
import app.adapters.CallButtonAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telecom.TelecomManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.phonecalls.dialer.contacts.R
import ads.display.AdSlotLoader
import base.BaseActivity
import app.ui.binding.ContactScreenBinding
import app.callback.reminder.CallButtonCheckListener
import app.callback.reminder.DialerClickListener
import app.callback.reminder.NavigationClickListener
import app.callback.reminder.ViewClickListener
import com.google.android.material.appbar.AppBarLayout
import roles.RoleIntentFactory
import config.RemoteConfig
import config.RemoteConfig as FeatureFlags
import contacts.fragments.CallSettingsClickListener
import contacts.fragments.MultiCallbackListener
import contacts.fragments.SettingsNavClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.listeners.AdLoadingCallback
import app.database.CursorQueryMapper
import app.ui.listeners.callButtonLoad
import app.ui.listeners.CallButtonPositionAction
import app.ui.listeners.callButtonUpdate
import tasks.DialerRoleResultCallback
import app.dialer.util.getCallWallpaperPath
import app.dialer.util.getPrefBoolean
import app.dialer.util.getPrefInt
import app.dialer.util.getPrefString
import app.dialer.util.getRoleManager
import app.dialer.util.PermissionUtils.hasPermissions
import app.dialer.util.setPrefBoolean
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible
import app.dialer.util.showToastResource
import kotlin.math.abs

class CallButtonActivity : BaseActivity() {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so every
     * later binding use sees the same views.
     */
    val binding by lazy { ContactScreenBinding.inflate(layoutInflater) }
    /**
     * Comma-separated integer list that is parsed with toInt, so it must hold only numbers.
     */
    var lockedCallButtons = ""
    var buttonList = ArrayList<Int>()
    /**
     * Starts at DEFAULT_INDEX and is passed to the adapter when it is built.
     */
    @JvmField var selectedIndex = DEFAULT_INDEX
    @JvmField var adapter: CallButtonAdapter? = null
    var swapButtons = false
    var blur = false
    lateinit var settingsLauncher: ActivityResultLauncher<Intent>
    var backgroundPath: String? = null
    lateinit var dialerResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Offset 0 means the app bar is fully expanded, and an absolute offset equal to
        // totalScrollRange means it is fully collapsed. Offsets in between change nothing, so
        // colours keep whichever end state was reached last.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener {_, verticalOffset ->
            val scrollRange: Int = binding.appBar.totalScrollRange

            when {
                verticalOffset == 0 -> {
                    this@CallButtonActivity.window?.statusBarColor = ContextCompat.getColor(this@CallButtonActivity, R.color.bg)
                    binding.toolbar.setBackgroundColor(ContextCompat.getColor(this@CallButtonActivity, R.color.bg))
                    setVisibleOrGone(binding.divider, true)
                    setVisibleOrGone(binding.titleText, true)
                }
                abs(verticalOffset) == scrollRange -> {
                    this@CallButtonActivity.window?.statusBarColor = ContextCompat.getColor(this@CallButtonActivity, R.color.toolbar)
                    binding.toolbar.setBackgroundColor(ContextCompat.getColor(this@CallButtonActivity, R.color.toolbar))
                    setVisibleOrInvisible(binding.divider, true)
                    setVisibleOrInvisible(binding.titleText, true)
                }
                else -> {}
            }
        })

        AdSlotLoader(this, "CallButtonActivity",
            binding.frameContainer,
            binding.cardView,
            lifecycle,
            CursorQueryMapper(1)
        ).load()
        // The info card shows when permissions are already granted or when the
        // showPermissionScreen3 flag is false.
        setVisibleOrGone(binding.infoCard, hasPermissions(this) || !RemoteConfig.getInstance().getBoolean("showPermissionScreen3"))
        binding.nameText.setOnClickListener(NavigationClickListener(this, 3))
        binding.labelText.setOnClickListener(SettingsNavClickListener(this, 1))
        binding.avatarImage.setOnClickListener(CallSettingsClickListener(this, 1))
        // backgroundPath stays null for the default "gradient" background type and is only
        // resolved for other types.
        backgroundPath = if (getPrefString("background_type", "gradient") != "gradient") getCallWallpaperPath(this@CallButtonActivity) else null
        blur = getPrefBoolean("blur", false)
        swapButtons = getPrefBoolean("swap_buttons", false)
        binding.enableSwitch.isChecked = swapButtons
        binding.enableSwitch.setOnCheckedChangeListener(CallButtonCheckListener(this, 1))

        // With no callButtons data the screen shows a toast and finishes. finish() does not leave
        // onCreate, so the launchers and listeners below are still registered.
        if (FeatureFlags.getInstance().getString("callButtons").isEmpty()) {
            showToastResource(R.string.no_data, this)
            finish()
        }else{
            lockedCallButtons = "-1"
            // ifEmpty is needed because splitting "" yields a single empty string, and toInt would
            // throw on it.
            val unlockedButtons = getPrefString("unlocked_call_buttons", "-1").ifEmpty { "-1" }

            val allLocked = lockedCallButtons.split(",").map { it.toInt() }
            val unlocked = unlockedButtons.split(",").map { it.toInt() }

            // Only the buttons that have not been unlocked yet
            buttonList = ArrayList<Int>()
            // Keeps the locked IDs that are absent from the unlocked list. For example, locked
            // "1,2,3" with unlocked "2" gives [1, 3].
            buttonList.addAll(allLocked.filter { it !in unlocked })

            val liveWallpaper = FeatureFlags.getInstance().getBoolean("liveWallpaper")
            // The first argument is 6 when the liveWallpaper flag is off and 0 when it is on.
            val gradientPosition = getPrefInt(if (!liveWallpaper) 6 else 0, "gradient_position")
            adapter = CallButtonAdapter(
                this,
                selectedIndex,
                buttonList,
                swapButtons,
                backgroundPath,
                blur,
                gradientPosition,
                liveWallpaper,
                CallButtonPositionAction(this)
            )

            // Runs on the main dispatcher after the adapter exists, because callButtonLoad works
            // with it.
            CoroutineScope(Dispatchers.Main).launch { callButtonLoad() }
        }

        settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiCallbackListener(this, 1))
        binding.backButton.setOnClickListener(ViewClickListener(this, 3))
        binding.subtitleText.setOnClickListener(DialerClickListener(this, 4))
        CoroutineScope(Dispatchers.IO).launch { callButtonUpdate() }
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            // Back navigation shows an interstitial first and only finishes the activity from its
            // dismiss callback.
            override fun handleOnBackPressed() { InterstitialAdManager.showAd(this@CallButtonActivity,this@CallButtonActivity, onDismissed = { finish() }) }
        })
        // Must be registered before requestDefaultDialer is called, since that method launches it.
        dialerResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DialerRoleResultCallback(this))
    }

    /**
     * On Android Q and later the request goes through the role-request intent. Earlier versions
     * use ACTION_CHANGE_DEFAULT_DIALER with the package name as an extra. Any exception, such as
     * having no activity to handle the intent, becomes a "no app found" toast.
     */
    fun requestDefaultDialer() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                dialerResultLauncher.launch(
                    RoleIntentFactory.createRequestRoleIntent(getRoleManager())
                )
            } else {
                val intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).apply {
                    putExtra(
                        TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                        "app.phonecalls.dialer.contacts"
                    )
                }
                dialerResultLauncher.launch(intent)
            }
        } catch (_: Exception) {
            showToastResource(R.string.no_app_found, this)
        }
    }

    /**
     * Updates the field and the stored preference on the caller's dispatcher, then switches to
     * Main for the adapter work.
     */
    suspend fun saveSwapButtons(isChecked: Boolean) {
        swapButtons = isChecked
        setPrefBoolean("swap_buttons", swapButtons)

        withContext(Dispatchers.Main) { // Update UI safely
            // The adapter is null when the callButtons flag was empty, and then these calls do
            // nothing.
            adapter?.swapIcons = swapButtons
            adapter?.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Initial value of selectedIndex.
         */
        const val DEFAULT_INDEX = 0
    }
}
