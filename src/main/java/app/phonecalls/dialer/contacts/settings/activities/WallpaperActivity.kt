/*
 * Shows a wallpaper picker screen whose catalogue comes from the remote "wallpaper" JSON flag,
 * with a collapsing toolbar, a banner ad slot and an optional permission card. onCreate parses the
 * JSON, removes unlocked ids from the available set, builds the two adapters and then starts
 * loading. Tapping a wallpaper leads to openSetWallpaper, which hands the current selection fields
 * to SetWallpaperActivity. requestDefaultDialer asks for the default dialer role. Results of both
 * come back through launchers registered in onCreate, so neither method may run before onCreate
 * has passed those registrations.
 */
package app.phonecalls.dialer.contacts.settings.activities

import app.adapters.ImageGridAdapter
import app.adapters.WallpaperAdapter
import ads.display.AdSlotLoader
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.phonecalls.dialer.contacts.R
import base.BaseActivity
import app.database.CursorQueryMapper
import app.callback.reminder.ContactClickListener
import app.callback.reminder.ContextClickListener
import app.callback.reminder.EmailClickListener
import app.callback.reminder.MainClickListener
import app.callback.reminder.MessagingClickListener
import app.callback.reminder.PermissionClickListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import config.RemoteConfig
import databinding.WallpaperBinding
import config.RemoteConfig as FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import contacts.fragments.ServiceBridge
import results.WakeLockReleaser
import roles.RoleIntentFactory
import app.dialer.util.PermissionUtils
import app.dialer.util.getPrefString
import app.dialer.util.getRoleManager
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible
import app.dialer.util.showToastResource
import app.ui.listeners.WallpaperGradientCallback
import app.ui.listeners.wallpaperLoad
import app.ui.listeners.WallpaperPathCallback
import app.ui.listeners.WallpaperPermissionCallback
import app.ui.listeners.wallpaperUpdateUi
import kotlin.math.abs

class WallpaperActivity : BaseActivity() {

    /**
     * Inflated on first access, which happens at setContentView, so views can be used from then
     * on.
     */
    val binding: WallpaperBinding by lazy {
        WallpaperBinding.inflate(layoutInflater)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    @JvmField var wallpaperPosition = -10
    @JvmField var gradientPosition = 0
    @JvmField var backgroundType = "gradient"
    var url = ""
    var totalSize = 0
    var allWallpaperIds = ""
    lateinit var wallpaperLoader: ImageGridAdapter
    lateinit var wallpaperAdapter: WallpaperAdapter
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    lateinit var dialerResultLauncher: ActivityResultLauncher<Intent>
    var liveWallpaperEnabled: Boolean = false

    /**
     * Filled once in onCreate with the ids from allWallpaperIds that are not in the unlocked
     * preference.
     */
    var availableIds = arrayListOf<Int>()

    /**
     * Registered as a field initializer, so it exists before the activity reaches STARTED, which
     * registerForActivityResult requires.
     */
    @JvmField val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ServiceBridge(this)::onActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // collapsing bar
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                val totalScrollRange = appBarLayout.totalScrollRange
                // Only the two extremes change colors: 0 means fully expanded and an absolute
                // offset equal to totalScrollRange means fully collapsed. Offsets in between leave
                // the last colors in place.
                when (verticalOffset) {
                    0 -> {
                        window?.statusBarColor = ContextCompat.getColor(this@WallpaperActivity, R.color.bg_white)
                        binding.toolbar.setBackgroundColor(ContextCompat.getColor(this@WallpaperActivity, R.color.bg_white))
                        setVisibleOrGone(binding.toolbarDivider, true)
                        setVisibleOrGone(binding.toolbarTitle, true)
                    }

                    else -> {
                        if (abs(verticalOffset) == totalScrollRange) {
                            window?.statusBarColor = ContextCompat.getColor(
                                this@WallpaperActivity,
                                R.color.selector_primary_background_main
                            )
                            binding.toolbar.setBackgroundColor(
                                ContextCompat.getColor(
                                    this@WallpaperActivity,
                                    R.color.selector_primary_background_main
                                )
                            )
                            setVisibleOrInvisible(binding.toolbarDivider, true)
                            setVisibleOrInvisible(binding.toolbarTitle, true)
                        }
                    }
                }
            }

        })

        val bannerContainer: FrameLayout = binding.bannerContainer
        val adCard: MaterialCardView = binding.bannerCard
        val bannerLifecycle = lifecycle
        AdSlotLoader.load(
            AdSlotLoader(
                this, "WallpaperActivity",
                bannerContainer, adCard, bannerLifecycle, CursorQueryMapper(1),
            ), 3
        )

        // The second argument is true when the permission is already granted or the
        // "showPermissionScreen3" flag is off.
        setVisibleOrGone(
            binding.permissionCard,
            (PermissionUtils.isGranted(this) || !RemoteConfig.getInstance()
                .isEnabled("showPermissionScreen3"))
        )

        binding.actionText.setOnClickListener(ContactClickListener(this, 4))

        binding.autofitText.setOnClickListener(PermissionClickListener(this, 5))

        binding.actionImage.setOnClickListener(MainClickListener(this, 9))

        liveWallpaperEnabled = FeatureFlags.getInstance().isEnabled("liveWallpaper")

        val json = FeatureFlags.getInstance().getString("wallpaper")
        // finish() does not end onCreate, so it returns here: the setup below needs wallpaperAdapter
        // and wallpaperLoader, which stay unassigned.
        if (json.isEmpty()) {
            showToastResource(R.string.txt_internet_error, this)
            finish()
            return
        } else {
            val jsonObject = JSONObject(json)
            // JSONObject's getString and getInt throw JSONException when "url" or "totalSize" is
            // missing, which would end onCreate.
            url = jsonObject.getString("url")
            totalSize = jsonObject.getInt("totalSize")

            allWallpaperIds = "-1"
            // An empty stored value is replaced with "-3" because "".toInt() would throw
            // NumberFormatException. Any non-numeric entry still throws.
            val r = getPrefString("unlocked_wallpapers", "-3")
            val wallpaperIds = if (r.isEmpty()) "-3" else r
            val listOfAllIds = allWallpaperIds.split(",").map { it.toInt() }
            val listOfUnlockedIds = wallpaperIds.split(",").map { it.toInt() }
            // keep only the ids that are not unlocked yet
            availableIds.addAll(listOfAllIds.filterNot { listOfUnlockedIds.contains(it) })
            // Both adapters receive the Int fields by value at construction, so later changes to
            // gradientPosition or wallpaperPosition do not reach them through these arguments.
            wallpaperAdapter =
                WallpaperAdapter(this, gradientPosition, liveWallpaperEnabled, WallpaperGradientCallback(this, 0))
            wallpaperLoader = ImageGridAdapter(
                url,
                totalSize,
                wallpaperPosition,
                availableIds, WallpaperPathCallback(this)
            )
            CoroutineScope(Dispatchers.Main).launch { wallpaperLoad() }
        }

        binding.optionLayout.setOnClickListener(ContextClickListener(this, 8))

        CoroutineScope(Dispatchers.IO).launch { wallpaperUpdateUi() }

        // Handles the result of SetWallpaperActivity started by openSetWallpaper, so it must be
        // registered before any wallpaper tap can happen.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WallpaperPermissionCallback(this))

        binding.imageButton.setOnClickListener(MessagingClickListener(this, 3))

        binding.detailText.setOnClickListener(EmailClickListener(this, 4))

        // Enabled from the start, so every back press is intercepted here and simply finishes the
        // activity.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        dialerResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WakeLockReleaser(this, 3))
    }

    fun openSetWallpaper(path: String) {
        // Carries the selection state (wallpaper index, gradient index, background type) together
        // with the chosen path, and its result returns to WallpaperPermissionCallback.
        val bundle = Intent(this, SetWallpaperActivity::class.java)
        bundle.putExtra("wallpaper_position", wallpaperPosition)
        bundle.putExtra("gradient_position", gradientPosition)
        bundle.putExtra("background_type", backgroundType)
        bundle.putExtra("selected_path", path)
        activityResultLauncher.launch(bundle)
    }

    fun requestDefaultDialer() {
        try {
            // On Android Q and newer, the dialer request goes through the role manager. Older
            // versions use the telecom CHANGE_DEFAULT_DIALER action with this app's package name
            // as an extra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val intent = RoleIntentFactory.createRequestRoleIntent(
                    getRoleManager()
                )
                // Both branches launch through dialerResultLauncher, so the outcome always goes to
                // the callback registered at the end of onCreate.
                dialerResultLauncher.launch(intent)
            } else {
                val intent = Intent("android.telecom.action.CHANGE_DEFAULT_DIALER")
                intent.putExtra(
                    "android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME",
                    "app.phonecalls.dialer.contacts"
                )
                dialerResultLauncher.launch(intent)
            }
        } catch (e: Exception) {
            // Any exception from building or launching the intent, for example when no activity
            // handles it, becomes this toast instead of a crash.
            showToastResource(R.string.txt_default_dialer_setting_not_available, this)
        }
    }
}
