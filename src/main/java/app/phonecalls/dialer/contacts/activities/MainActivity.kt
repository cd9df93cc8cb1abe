/*
 * MainActivity is the dialer's main screen. It shows one of five fragments (favorites, recents,
 * contacts, keypad, and a settings screen behind the rating item) chosen from a bottom navigation
 * bar. onCreate reads the launch intent (a shortcut id, a dial URI, the "missed_call" flag and the
 * "prefs" extra) to pick the first tab. Selecting that tab runs onNavigationItemSelected, which
 * swaps the fragment through showFragment and saves the position for the next launch. A chain of
 * permission steps asks for default-dialer role, then READ_PHONE_STATE (code 456), then overlay
 * access, with each result leading into the next step. EventBus events refresh the missed-calls
 * badge or rebuild the current tab; the activity registers for them in onStart and unregisters in
 * onDestroy.
 */
package app.phonecalls.dialer.contacts.activities

import ads.display.AdSlotLoader as NativeAdLoader
import android.Manifest
import android.app.AppOpsManager
import android.app.role.RoleManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telecom.TelecomManager
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.phonecalls.dialer.contacts.R
import base.BaseActivity
import base.ConnectivityCallback
import billing.BillingHelper
import calllog.markMissedCallsAsRead
import com.google.android.material.navigation.NavigationBarView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.ui.binding.BottomNavBinding
import events.DefaultDialerEvent
import events.MissedCallsEvent
import app.dialer.util.getAppOpsManager
import app.dialer.util.getIntentBoolean
import app.dialer.util.getIntentString
import app.dialer.util.getPrefInt
import app.dialer.util.getStringResource
import app.dialer.util.loadContactsCache
import app.dialer.util.getRoleManager
import app.dialer.util.setPrefInt
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible
import app.dialer.util.showToastResource
import app.dialer.util.getTelecomManager
import contacts.fragments.ContactFragment
import contacts.fragments.FavoriteFragment
import contacts.fragments.KeypadFragment
import contacts.fragments.RecentFragment
import contacts.fragments.SettingsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.dialer.util.QuickResponsesInitAction
import app.contacts.loaders.updateMissedCallsBadge
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.dialer.util.PermissionUtils
import prefs.PrefsHelper
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import review.ReviewFlags

class MainActivity : BaseActivity(),
    NavigationBarView.OnItemSelectedListener,
    EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {

    companion object {
        /**
         * Static, so every instance and any Java caller share one value. Each tab selection sets
         * it, and reselectCurrentTab reads it. "KeypadFragment" and "SettingsFragment" have no
         * mapping there, so a reselect does nothing on those tabs.
         */
        @JvmField
        var currentFragmentTag: String = ""
    }

    private val lazyBinding by lazy { BottomNavBinding.inflate(layoutInflater) }
    val binding: BottomNavBinding get() = lazyBinding

    /**
     * -1 means no tab is shown yet, so the first selection in onCreate always builds a fragment.
     * Values 0 to 4 match the positions saved under "fragment_position".
     */
    var selectedTab = -1
    /**
     * Only reselectCurrentTab sets this. It lets the favorites, recents or contacts branch rebuild
     * the tab already shown, once, and then clears itself. The keypad and rating branches ignore
     * it.
     */
    var pendingReselect = false
    var dialedNumber: String? = null
    /**
     * Filled from the "prefs" extra. When it is not empty, the rating item is hidden and the first
     * tab is forced to keypad (for "keypad") or contacts (for anything else).
     */
    var savedTabPref = ""
    var isMissedCallLaunch = false

    /**
     * At most one of these is true. handleShortcut sets them, the start-tab choice in onCreate
     * reads them, and the recents and contacts branches pass them to their fragments.
     */
    var missedCallsShortcut = false
    var favoritesShortcut = false
    var searchShortcut = false

    /**
     * Both are assigned in onCreate before anything can launch them. Touching them earlier throws,
     * because they are lateinit.
     */
    lateinit var dialerResultLauncher: ActivityResultLauncher<Intent>
    lateinit var overlayPermissionLauncher: ActivityResultLauncher<Intent>

    private val notificationPermissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
    val phonePermissions = arrayOf(Manifest.permission.READ_PHONE_STATE)

    var updateDialerJob: Job? = null

    /**
     * Kept only so onDestroy (and, for the listener, a repeat call to requestOverlayPermission)
     * can unregister the exact instance that was registered.
     */
    private var connectivityCallback: ConnectivityCallback? = null
    private var overlayOpListener: AppOpsManager.OnOpChangedListener? = null

    /**
     * Only an ACTION_VIEW intent is checked. A missing or unknown "shortcut_id" leaves all three
     * flags as they were, so a plain view-a-number intent keeps any earlier shortcut choice.
     */
    fun handleShortcut(intent: Intent) {
        if (intent.action == Intent.ACTION_VIEW) {
            when (intent.getStringExtra("shortcut_id")) {
                "missed_calls" -> {
                    missedCallsShortcut = true
                    favoritesShortcut = false
                    searchShortcut = false
                }
                "favorites" -> {
                    missedCallsShortcut = false
                    favoritesShortcut = true
                    searchShortcut = false
                }
                "search" -> {
                    missedCallsShortcut = false
                    favoritesShortcut = false
                    searchShortcut = true
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        handleShortcut(intent)

        // A VIEW or DIAL intent with a tel: URI supplies a number, e.g. "tel:5551234" gives
        // schemeSpecificPart "5551234". Other actions, or no data, leave it null.
        val isDialIntent = (intent.action == Intent.ACTION_VIEW || intent.action == Intent.ACTION_DIAL) && intent.data != null
        dialedNumber = if (isDialIntent) intent.data?.schemeSpecificPart else null
        isMissedCallLaunch = getIntentBoolean("missed_call")

        // The source label tells the ad loader whether the screen was opened from a missed call.
        val source = if (isMissedCallLaunch) "MissedCall" else "MainActivity"
        NativeAdLoader(this, source, binding.footerFrame, binding.cardView, lifecycle, {}).loadAd()

        binding.leftText.setOnClickListener { requestDefaultDialer() }
        binding.titleText.setOnClickListener { requestDefaultDialer() }
        binding.leftButton.setOnClickListener { setBannerVisible() }
        binding.rightText.setOnClickListener { checkStartupPermissions() }
        binding.label.setOnClickListener { checkStartupPermissions() }
        binding.rightButton.setOnClickListener { binding.rightLayout.setVisibleOrGone(true) }

        // POST_NOTIFICATIONS only exists as a runtime permission from API 33. Request code 123 is
        // matched in onPermissionsDenied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionUtils.hasPermission(this, Manifest.permission.POST_NOTIFICATIONS)) {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 123, *notificationPermissions)
                    .setRationale(R.string.permission_post_notification)
                    .setPositiveButtonText(R.string.continue_)
                    .setNegativeButtonText(R.string.cancel_string)
                    .build()
            )
        }

        savedTabPref = getIntentString("prefs")
        // The listener must be set before setSelectedItemId below, so that selecting the start tab
        // actually builds its fragment.
        binding.bottomNav.setOnItemSelectedListener(this)
        val menu = binding.bottomNav.menu
        menu.findItem(R.id.action_five_star_rating).isVisible = savedTabPref.isEmpty()

        // The first matching branch wins. For example, a missed-call launch that also carries a
        // dial URI opens recents (1), not keypad (3). With no extras at all, the position last
        // saved by setPrefInt is used.
        val defaultTab = when {
            savedTabPref.isNotEmpty() -> if (savedTabPref == "keypad") 3 else 2
            isMissedCallLaunch || missedCallsShortcut -> 1
            favoritesShortcut -> 0
            searchShortcut -> 2
            dialedNumber != null -> 3
            else -> getPrefInt(1, "fragment_position")
        }

        // Any position outside 0..3, such as a saved 4, selects the rating item, which opens
        // SettingsFragment.
        val selectedMenuId = when (defaultTab) {
            0 -> R.id.menu_favorite
            1 -> R.id.menu_recents
            2 -> R.id.menu_contact
            3 -> R.id.menu_keypad
            else -> R.id.action_five_star_rating
        }

        binding.bottomNav.setSelectedItemId(selectedMenuId)

        // Runs on an IO thread in a scope that is not tied to the activity lifecycle, so it keeps
        // running even if the activity is destroyed first.
        CoroutineScope(Dispatchers.IO).launch {
            loadContactsCache()
            // Seeds the four default quick responses when none are stored.
            QuickResponsesInitAction(this@MainActivity)(this)
        }

        appUpdateManager = AppUpdateManagerFactory.create(this)
        // The immediate (blocking) update flow starts only when an update is available and the
        // immediate type is allowed. Otherwise nothing happens.
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager?.startUpdateFlow(
                    appUpdateInfo,
                    this,
                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                )
            }
        }

        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = ConnectivityCallback(this)
        connectivityCallback = callback
        // Unregistered in onDestroy. Without that, the system would keep a callback that holds
        // this activity.
        cm.registerDefaultNetworkCallback(callback)

        // Only a successful role or default-dialer change moves on to the phone-permission step. A
        // cancel leaves the banners as they are.
        dialerResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                checkStartupPermissions()
            }
        }

        // The result code is ignored. The overlay grant is checked directly, because the settings
        // screen reports no result.
        overlayPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Settings.canDrawOverlays(this)) {
                binding.rightLayout.setVisibleOrGone(true)
            }
        }

        // The stored value is read and then cleared, so only the very first onCreate sees true.
        // The rating branch uses it to decide when to show the review prompt.
        ReviewFlags.isFirstOpen = PrefsHelper.getBoolean(this, "is_first_open_review", true)
        PrefsHelper.putBoolean(this, "is_first_open_review", false)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity returns to the foreground, but unregistering only
        // happens in onDestroy. EventBus throws if the same subscriber registers twice, hence the
        // check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        connectivityCallback?.let {
            (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        connectivityCallback = null
        overlayOpListener?.let { getAppOpsManager().stopWatchingMode(it) }
        overlayOpListener = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleShortcut(intent)
    }

    override fun onResume() {
        super.onResume()
        // Badge refresh only runs while this app is the default dialer, presumably because the
        // call-log data it relies on needs that role.
        if (PermissionUtils.isDefaultDialer(this)) {
            CoroutineScope(Dispatchers.IO).launch {
                updateMissedCallsBadge()
            }
        }
    }

    fun setBannerVisible() {
        binding.leftLayout.setVisibleOrGone(true)
    }

    fun requestDefaultDialer() {
        try {
            // From API 29 the dialer role goes through RoleManager. Older versions use
            // TelecomManager's change-default intent with the package literal. Any failure, such
            // as no activity to handle the intent, only shows a toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val roleRequestIntent = getRoleManager().createRequestRoleIntent(RoleManager.ROLE_DIALER)
                dialerResultLauncher.launch(roleRequestIntent)
            } else {
                val intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, "app.phonecalls.dialer.contacts")
                dialerResultLauncher.launch(intent)
            }
        } catch (e: Exception) {
            showToastResource(R.string.unknown_error_occurred, this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDefaultDialer(event: DefaultDialerEvent) {
        // Started lazily so that updateDialerJob is assigned before the body runs, which lets the
        // body cancel its own job. repeatOnLifecycle waits until STARTED, so an event that arrives
        // in the background reselects the tab on return. Cancelling after the first pass stops it
        // from repeating on later starts.
        updateDialerJob = lifecycleScope.launch(start = CoroutineStart.LAZY) {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                reselectCurrentTab()
                updateDialerJob?.cancel(null)
            }
        }
        updateDialerJob?.start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateMissedCallsCount(event: MissedCallsEvent) {
        if (PermissionUtils.isDefaultDialer(this)) {
            CoroutineScope(Dispatchers.IO).launch {
                updateMissedCallsBadge()
            }
        }
    }

    // Selects the tab again so the current fragment is rebuilt.
    fun reselectCurrentTab() {
        // Without pendingReselect, selecting the tab already shown would hit the early return in
        // onNavigationItemSelected and nothing would be rebuilt.
        val menuId = when (currentFragmentTag) {
            "FavoriteFragment" -> R.id.menu_favorite
            "RecentFragment" -> R.id.menu_recents
            "ContactFragment" -> R.id.menu_contact
            else -> -1
        }
        if (menuId != -1) {
            pendingReselect = true
            binding.bottomNav.setSelectedItemId(menuId)
        }
    }

    /**
     * Called each time the recents tab is built. It marks missed calls read in the background,
     * cancels the system missed-call notification only when MODIFY_PHONE_STATE is held, and always
     * removes the recents badge.
     */
    fun leaveRecentFragment() {
        if (PermissionUtils.hasCallLogPermission(this)) {
            CoroutineScope(Dispatchers.IO).launch {
                markMissedCallsAsRead()
            }
        }

        if (PermissionUtils.hasPermission(this, Manifest.permission.MODIFY_PHONE_STATE)) {
            getTelecomManager().cancelMissedCallsNotification()
        }

        binding.bottomNav.removeBadge(R.id.menu_recents)
    }

    fun requestOverlayPermission() {
        // Drops any earlier watcher, so repeated requests leave only one listener registered.
        overlayOpListener?.let { getAppOpsManager().stopWatchingMode(it) }
        // When the overlay op changes and access is now granted, this brings the existing
        // MainActivity back to the front, taking the user out of the settings screen without
        // pressing back.
        val listener = AppOpsManager.OnOpChangedListener { _, _ ->
            if (Settings.canDrawOverlays(this)) {
                startActivity(Intent(this, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                })
            }
        }
        overlayOpListener = listener
        getAppOpsManager().startWatchingMode(
            AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
            "app.phonecalls.dialer.contacts",
            listener
        )

        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:app.phonecalls.dialer.contacts")
        )
        overlayPermissionLauncher.launch(intent)
        // The guide screen is started 500 ms after the settings screen has been launched.
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(this, GuideActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            })
        }, 500)
    }

    // Replaces the content with the fragment and clears the back stack.
    fun showFragment(activity: MainActivity, fragment: Fragment) {
        // The back-stack loop only queues its pops, because popBackStack is asynchronous. The
        // replace is never added to the back stack, so after commit the content view holds just
        // this fragment.
        synchronized(activity.supportFragmentManager) {
            activity.supportFragmentManager.beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                replace(
                    R.id.content_view,
                    fragment,
                    null
                )
                val count = activity.supportFragmentManager.backStackEntryCount
                for (i in 0 until count) {
                    activity.supportFragmentManager.popBackStack()
                }
                commit()
            }
        }
    }

    /**
     * Each branch returns early when its tab is already shown, then saves the position, swaps the
     * fragment, styles the bar and records the tag. Returning true marks the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_favorite -> {
                if (selectedTab == 0 && !pendingReselect) return true
                pendingReselect = false
                selectedTab = 0
                setPrefInt(0, "fragment_position")
                showFragment(this, FavoriteFragment())
                binding.bottomNav.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccentSurface))
                binding.divider.setVisibleOrInvisible(true)
                currentFragmentTag = "FavoriteFragment"
                setBannerVisible()
                binding.rightLayout.setVisibleOrGone(true)
                return true
            }
            R.id.menu_recents -> {
                if (selectedTab == 1 && !pendingReselect) return true
                pendingReselect = false
                selectedTab = 1
                leaveRecentFragment()
                setPrefInt(1, "fragment_position")
                // Recents opens in missed-call mode for both a missed-call launch and the
                // missed-calls shortcut.
                val missedCall = isMissedCallLaunch || missedCallsShortcut
                val fragment = RecentFragment()
                val bundle = Bundle()
                bundle.putBoolean("missedCall", missedCall)
                fragment.arguments = bundle
                showFragment(this, fragment)
                binding.bottomNav.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccentSurface))
                binding.divider.setVisibleOrInvisible(true)
                currentFragmentTag = "RecentFragment"
                setBannerVisible()
                // The permission banner is only shown when something is missing, remote config allows it and the user is not premium.
                val shouldShowBanner = (!EasyPermissions.hasPermissions(this, *phonePermissions)
                        || !Settings.canDrawOverlays(this))
                        && FirebaseRemoteConfig.getInstance().getBoolean("showPermissionScreen3")
                        && !BillingHelper.isPremium
                // rightLayout is visible only when shouldShowBanner is false. For example, with
                // phone state and overlay both granted it stays visible whatever remote config
                // says.
                binding.rightLayout.setVisibleOrGone(!shouldShowBanner)
                return true
            }
            R.id.menu_contact -> {
                if (selectedTab == 2 && !pendingReselect) return true
                pendingReselect = false
                selectedTab = 2
                setPrefInt(2, "fragment_position")
                val fragment = ContactFragment()
                val bundle = Bundle()
                bundle.putBoolean("isSearch", searchShortcut)
                fragment.arguments = bundle
                showFragment(this, fragment)
                binding.bottomNav.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccentSurface))
                binding.divider.setVisibleOrInvisible(true)
                currentFragmentTag = "ContactFragment"
                setBannerVisible()
                binding.rightLayout.setVisibleOrGone(true)
                return true
            }
            R.id.menu_keypad -> {
                // Keypad does not check pendingReselect. reselectCurrentTab never targets this
                // tab, so it is never rebuilt while already shown.
                if (selectedTab == 3) return true
                selectedTab = 3
                setPrefInt(3, "fragment_position")
                val fragment = KeypadFragment()
                val bundle = Bundle()
                bundle.putString("number", dialedNumber)
                fragment.arguments = bundle
                showFragment(this, fragment)
                binding.bottomNav.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground))
                binding.divider.setVisibleOrGone(true)
                currentFragmentTag = "KeypadFragment"
                binding.rightLayout.setVisibleOrGone(true)
                binding.leftLayout.setVisibleOrGone(true)
                return true
            }
            R.id.action_five_star_rating -> {
                if (selectedTab == 4) return true
                selectedTab = 4
                // The review manager is created once. requestReviewFlow completes asynchronously,
                // so on the first visit reviewInfo is usually still null, and the prompt can only
                // appear on a later visit.
                if (reviewManager == null) {
                    reviewManager = ReviewManagerFactory.create(this)
                    reviewManager?.requestReviewFlow()?.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            reviewInfo = task.result
                        }
                    }
                }
                setPrefInt(4, "fragment_position")
                showFragment(this, SettingsFragment())
                binding.bottomNav.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccentSurface))
                binding.divider.setVisibleOrInvisible(true)

                // The prompt is allowed when this is not the first app open, or when more than
                // 60000 ms (one minute) have passed since lastReviewTime, and in either case only
                // if the review is not already done.
                if ((!ReviewFlags.isFirstOpen || System.currentTimeMillis() - lastReviewTime > 60000) && !isReviewDone) {
                    reviewInfo?.let { info ->
                        reviewManager?.let { manager ->
                            manager.launchReviewFlow(this, info).addOnCompleteListener {
                                lastReviewTime = System.currentTimeMillis()
                            }
                        }
                    }
                }
                currentFragmentTag = "SettingsFragment"
                binding.rightLayout.setVisibleOrGone(true)
                binding.leftLayout.setVisibleOrGone(true)
                return true
            }
        }
        return true
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            123 -> {
                // For code 123 the settings dialog appears only after a permanent denial ("don't
                // ask again"). For code 456 it appears on every denial.
                if (!EasyPermissions.somePermissionPermanentlyDenied(this, perms)) return
                AppSettingsDialog.Builder(this)
                    .setThemeResId(R.style.AlertDialogTheme)
                    .setRationale(getString(R.string.permission_post_notification))
                    .setRequestCode(123)
                    .build()
                    .show()
            }
            456 -> {
                AppSettingsDialog.Builder(this)
                    .setThemeResId(R.style.AlertDialogTheme)
                    .setRationale(getString(R.string.permission_read_phone))
                    .setRequestCode(456)
                    .build()
                    .show()
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    override fun onRationaleAccepted(requestCode: Int) {
    }

    override fun onRationaleDenied(requestCode: Int) {
    }

    /**
     * AppSettingsDialog returns here with the request code it was built with. For 456 this
     * re-checks phone state and moves on to the overlay step.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            456 -> checkPhonePermission()
        }
    }

    /**
     * EasyPermissions calls this through reflection once every permission requested under 456 is
     * granted, which chains the overlay step after the runtime grant.
     */
    @AfterPermissionGranted(456)
    private fun checkPhonePermission() {
        if (PermissionUtils.hasPermission(this, Manifest.permission.READ_PHONE_STATE) && !Settings.canDrawOverlays(this)) {
            requestOverlayPermission()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding is needed for onPermissionsDenied and the @AfterPermissionGranted method to
        // run at all.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Runs in two steps. Phone state is asked for first and the method returns; the overlay
     * request follows later through checkPhonePermission. When phone state is already granted, the
     * overlay is requested straight away, and only if it is missing.
     */
    fun checkStartupPermissions() {
        if (!EasyPermissions.hasPermissions(this, *phonePermissions)) {
            getStringResource(R.string.permission_read_phone, this).let {
                EasyPermissions.requestPermissions(this, it, 456, *phonePermissions)
            }
            return
        }
        if (!Settings.canDrawOverlays(this)) {
            requestOverlayPermission()
        }
    }
}
