/*
 * Shows the call history screen. Views are inflated into a ToolbarScreenBinding, the click
 * listeners are wired, and the screen then shows either the list panels or the permission layout,
 * depending on which permissions are held. Reloads run on Dispatchers.Default through
 * InitRecentCoroutine. They are started by applyFilter and by two ContentObservers, one on the
 * call log and one on contacts; registerObservers installs these and onDestroyView removes them.
 * Permission results go through EasyPermissions under request codes 123 (call log and contacts)
 * and 456 (calling), and come back via @AfterPermissionGranted methods or, after the settings
 * dialog, via onActivityResult.
 */
package contacts.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.CallLog
import android.provider.ContactsContract
import android.telecom.PhoneAccountHandle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import android.telecom.TelecomManager
import app.analytics.AnalyticsEvents
import app.callback.reminder.ContactClickListener
import app.callback.reminder.ContextClickListener
import app.callback.reminder.DialerClickListener
import app.callback.reminder.MainClickListener
import app.callback.reminder.PermissionClickListener
import app.callback.reminder.ViewClickListener
import app.dialer.util.PermissionUtils
import app.dialer.util.callNumber
import app.dialer.util.placeCall2
import app.phonecalls.dialer.contacts.R
import app.dialer.util.getPrefString
import app.dialer.util.getStringResource
import app.dialer.util.hasCallLogPermissions
import app.dialer.util.setPrefString
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible
import app.phonecalls.dialer.contacts.views.autofit.AutofitTextView
import models.RecentCall
import app.recentcalls.adapter.RecentCallsAdapter
import ui.appbar.ViewBinder
import app.ui.binding.ToolbarScreenBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import kotlin.math.abs

/**
 * Implements both EasyPermissions callback interfaces so permission results and rationale answers
 * reach this fragment; of these callbacks only onPermissionsDenied does any work.
 */
class RecentFragment : Fragment(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {

    /**
     * Set in onAttach; every resolver, preference and resource call below reads it, so any use
     * before attach throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    /**
     * Assigned in onCreateView; onViewCreated, applyFilter, updateEmptyState and the permission
     * checks all read it, so they must run after the view exists.
     */
    lateinit var binding: ToolbarScreenBinding

    lateinit var activityLauncher: ActivityResultLauncher<Intent>
    lateinit var dialerResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Nullable; updateEmptyState pushes selection mode and a refresh only when it is set.
     */
    var adapter: RecentCallsAdapter? = null
    var filteredList = ArrayList<RecentCall>()
    @JvmField
    var showingAll = false
    /**
     * Epoch milliseconds of the last call-log reload started by CallLogObserver; starting at 0
     * means the first change always passes the throttle check.
     */
    var lastChangeTime: Long = 0
    /**
     * Mirrors !empty from updateEmptyState and is copied into the adapter's selectionMode.
     */
    @JvmField
    var listVisible = false

    /**
     * Minimum gap in milliseconds between call-log reloads: with lastChangeTime 1000, a change at
     * 1400 is dropped (400 is not above 500) while one at 1501 reloads.
     */
    val throttleMillis: Long = 500
    /**
     * Main-looper handler given to both observers, so their onChange callbacks run on the UI
     * thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * hasDataPermissions reads these by index 0 to 3, so this array must keep exactly four
     * entries; all four must be granted.
     */
    @JvmField
    val dataPermissions = arrayOf(
        Manifest.permission.READ_CALL_LOG,
        Manifest.permission.WRITE_CALL_LOG,
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.WRITE_CONTACTS
    )

    /**
     * Both are checked together by checkCallPhonePermission before the selected number is dialed.
     */
    @JvmField
    val callPermissions = arrayOf(
        Manifest.permission.CALL_PHONE,
        Manifest.permission.READ_PHONE_STATE
    )

    /**
     * Single instances are kept so registerObservers and onDestroyView can unregister the very
     * objects they registered.
     */
    val callLogObserver = CallLogObserver()
    val contactsObserver = ContactsObserver()
    /**
     * Number source for both the account-picker result and checkCallPhonePermission; each reads it
     * after the fact, so it must be set before either flow starts.
     */
    @JvmField
    var selectedEntry: RecentCall? = null
    var pendingEntry: RecentCall? = null

    var pendingRefresh = false
    var sentinel: Any = emptyList<Any>()
    /**
     * Current list filter; "all" (any case) is the only value treated specially by applyFilter,
     * and onViewCreated seeds it from arguments or preferences.
     */
    @JvmField
    var filter: String? = ""
    /**
     * When true, onViewCreated forces the "missed" filter and ignores the saved "default_recent"
     * preference.
     */
    var missedOnly = false

    /**
     * The context captured here is the one all later callbacks use, including the observers and
     * permission checks.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Result launchers are registered here because the Activity Result API requires registration
     * before the fragment is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments missedOnly stays false and the saved filter is used.
        val args = arguments
        if (args != null) {
            missedOnly = args.getBoolean("missedCall", false)
        }

        // Result callback that dials selectedEntry's number, using the phone-account handle
        // returned in the result extras when there is one.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data

            // The result is acted on only when the chooser returns RESULT_OK; otherwise it is
            // dropped. Each branch dereferences selectedEntry with !!, so it must be set before
            // this launcher is started.
            if (result.resultCode == Activity.RESULT_OK) {
                // If data is null the safe call yields null, so the default-account branch runs.
                val matchedAccount = data?.getParcelableExtra<PhoneAccountHandle?>(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE)
                if (matchedAccount != null) {
                    // The call goes out on the chosen account.
                    placeCall2(mContext, matchedAccount, selectedEntry!!.number)
                } else {
                    // No account handle came back, so the call goes out on the default account.
                    mContext.callNumber(selectedEntry!!.number)
                }
            }
        }
        // The default-dialer request (ContactClickListener kind 2); MultiCallbackListener kind 0
        // restores the screen once the role is held.
        dialerResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiCallbackListener(this, 0))

        // Back finishes the host activity rather than popping a back stack; the callback is bound
        // to this fragment's lifecycle, so it is removed when the fragment is destroyed.
        val activity: FragmentActivity? = activity
        if (activity != null) {
            activity.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@RecentFragment.activity?.finish()
                }
            })
        }
    }

    /**
     * Looks up each required view by ID and throws a NullPointerException naming the resource if
     * one is absent, then packs the views into binding.
     */
    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Matches the expanded toolbar colour that onOffsetChanged restores at offset 0.
        val activity: Activity? = getActivity()
        if (activity != null) {
            val window = activity.window
            if (window != null) {
                window.statusBarColor = ContextCompat.getColor(mContext, R.color.color_primarys)
            }
        }

        // Inflated without attaching to the container; the root must be a CoordinatorLayout for
        // the cast when binding is built.
        val rootView: View = inflater.inflate(R.layout.fragment_recent_main, container, false)

        val appBarLayout: AppBarLayout = rootView.findViewById<AppBarLayout>(R.id.fragmentAppBar)
            ?: throw missingView(rootView, R.id.fragmentAppBar)
        val primaryButton: MaterialButton = rootView.findViewById<MaterialButton>(R.id.primaryButton)
            ?: throw missingView(rootView, R.id.primaryButton)
        val secondaryButton: MaterialButton = rootView.findViewById<MaterialButton>(R.id.secondaryButton)
            ?: throw missingView(rootView, R.id.secondaryButton)
        val collapseToolbar: CollapsingToolbarLayout =
            rootView.findViewById<CollapsingToolbarLayout>(R.id.collapseToolbar)
                ?: throw missingView(rootView, R.id.collapseToolbar)
        val customHeader: FrameLayout = rootView.findViewById<FrameLayout>(R.id.customHeader)
            ?: throw missingView(rootView, R.id.customHeader)
        val customHeaderLayout: View = rootView.findViewById<View>(R.id.customHeaderLayout)
            ?: throw missingView(rootView, R.id.customHeaderLayout)

        // onViewCreated casts this header's binding to MaterialTextView to show the collapsed
        // title.
        val treeHeader: ViewBinder = ViewBinder.bind(customHeaderLayout)
        val topPanel: ConstraintLayout = rootView.findViewById<ConstraintLayout>(R.id.topPanel)
            ?: throw missingView(rootView, R.id.topPanel)
        val bottomPanel: ConstraintLayout =
            rootView.findViewById<ConstraintLayout>(R.id.bottomPanel)
                ?: throw missingView(rootView, R.id.bottomPanel)
        val premiumPanel: ConstraintLayout = rootView.findViewById<ConstraintLayout>(R.id.premiumPanel)
            ?: throw missingView(rootView, R.id.premiumPanel)
        val noAdsPanel: ConstraintLayout = rootView.findViewById<ConstraintLayout>(R.id.noAdsPanel)
            ?: throw missingView(rootView, R.id.noAdsPanel)
        val progressIndicator: CircularProgressIndicator =
            rootView.findViewById<CircularProgressIndicator>(R.id.progressIndicator)
                ?: throw missingView(rootView, R.id.progressIndicator)
        val recyclerView: RecyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
            ?: throw missingView(rootView, R.id.recyclerView)
        val shimmerLayout: ShimmerFrameLayout = rootView.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout)
            ?: throw missingView(rootView, R.id.shimmerLayout)
        val toolbar: MaterialToolbar = rootView.findViewById<MaterialToolbar>(R.id.materialToolbar)
            ?: throw missingView(rootView, R.id.materialToolbar)
        val divider: MaterialDivider = rootView.findViewById<MaterialDivider>(R.id.divider)
            ?: throw missingView(rootView, R.id.divider)
        val macIdText: MaterialTextView = rootView.findViewById<MaterialTextView>(R.id.macIdText)
            ?: throw missingView(rootView, R.id.macIdText)
        val deviceInfoText: MaterialTextView = rootView.findViewById<MaterialTextView>(R.id.deviceInfoText)
            ?: throw missingView(rootView, R.id.deviceInfoText)

        val titleText: MaterialTextView = rootView.findViewById<MaterialTextView>(R.id.titleText)
            ?: throw missingView(rootView, R.id.titleText)
        val subTitleText: MaterialTextView = rootView.findViewById<MaterialTextView>(R.id.subTitleText)
            ?: throw missingView(rootView, R.id.subTitleText)
        val titleInput: AutofitTextView = rootView.findViewById<AutofitTextView>(R.id.titleInput)
            ?: throw missingView(rootView, R.id.titleInput)
        val statusText: MaterialTextView = rootView.findViewById<MaterialTextView>(R.id.statusText)
            ?: throw missingView(rootView, R.id.statusText)
        val titleNumber: MaterialTextView = rootView.findViewById<MaterialTextView>(R.id.titleNumber)
            ?: throw missingView(rootView, R.id.titleNumber)
        val updateText: MaterialTextView = rootView.findViewById<MaterialTextView>(R.id.updateText)
            ?: throw missingView(rootView, R.id.updateText)

        // Arguments are positional, so swapping two views of the same type (for example the
        // MaterialTextViews) would compile but bind the wrong view; the cast throws
        // ClassCastException if the layout root changes type.
        binding = ToolbarScreenBinding(
            rootView as CoordinatorLayout,
            appBarLayout,
            primaryButton,
            secondaryButton,
            customHeader,
            treeHeader,
            topPanel,
            bottomPanel,
            progressIndicator,
            recyclerView,
            toolbar,
            divider,
            titleText,
            subTitleText,
            titleInput,
            statusText,
            titleNumber
        )

        return binding.getRoot()

    }

    // Same failure as a generated view binding when a required view is absent
    private fun missingView(view: View, id: Int): NullPointerException {
        // getResourceName gives the full "package:type/entry" form for the message.
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Observers are removed together with the view, since their reloads target this fragment;
     * registerObservers installs them again for a new view.
     */
    override fun onDestroyView() {
        val resolver = mContext.getContentResolver()
        resolver.unregisterContentObserver(callLogObserver)
        resolver.unregisterContentObserver(contactsObserver)
        super.onDestroyView()
    }

    /**
     * Sets up the app bar colours and title, installs the observers and listeners, then chooses
     * the layout from the permissions currently held.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        AnalyticsEvents.logScreenView("RecentFragment")
        
        // Offset 0 means fully expanded and abs(offset) equal to the total scroll range means
        // fully collapsed; other offsets change nothing. With range 300, offset -300 switches to
        // the surface colour, while -150 keeps whatever was last set.
        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
                val scrollRange = layout.getTotalScrollRange()

                if (verticalOffset == 0) {
                    val activity: Activity? = getActivity()
                    if (activity != null) {
                        val window = activity.window
                        if (window != null) {
                            window.statusBarColor = ContextCompat.getColor(mContext, R.color.color_primarys)
                        }
                    }
                    val color = ContextCompat.getColor(mContext, R.color.color_primarys)
                    binding.toolbar.setBackgroundColor(color)
                    setVisibleOrGone(binding.divider, true)
                } else if (abs(verticalOffset) == scrollRange) {
                    val activity: Activity? = getActivity()
                    if (activity != null) {
                        val window = activity.window
                        if (window != null) {
                            window.statusBarColor = ContextCompat.getColor(mContext, R.color.colorSurface)
                        }
                    }
                    val color = ContextCompat.getColor(mContext, R.color.colorSurface)
                    binding.toolbar.setBackgroundColor(color)
                    setVisibleOrInvisible(binding.divider, true)
                }
            }
        })

        // The cast throws if the header binding is not a MaterialTextView, and the !! throws if
        // the format string resource comes back null; the product name fills the format string.
        val collapseTitle = binding.treeHeader.binding as MaterialTextView
        val formatString = getStringResource(R.string.history_format_string, mContext)
        val productName = getStringResource(R.string.productName, mContext)
        collapseTitle.text= String.format(formatString!!, productName)

        // Only observers whose permissions are already held get installed here;
        // updateEmptyState(true) shows the not-found message until data is loaded.
        registerObservers()
        updateEmptyState(true)

        // The preference defaults to "all" and is written back by applyFilter, so the last chosen
        // filter survives restarts unless missedOnly overrides it.
        val recents = if (missedOnly) "missed"
        else mContext.getPrefString("default_recent", "all")

        filter = recents

        // The layout choice below depends only on call permission; data permission affects only
        // the bottom panel and the progress indicator.
        val hasCallPermission = PermissionUtils.hasCallPermissions(mContext)
        val hasDataPermission = hasDataPermissions()

        // Listeners are attached before the permission branch, so they are active in both the
        // permission layout and the list layout.
        binding.titleText.setOnClickListener(ViewClickListener(this, 1))
        binding.statusText.setOnClickListener(DialerClickListener(this, 2))
        binding.primaryButton.setOnClickListener(ContactClickListener(this, 2))
        binding.secondaryButton.setOnClickListener(PermissionClickListener(this, 2))
        binding.titleInput.setOnClickListener(MainClickListener(this, 3))
        binding.subTitleText.setOnClickListener(ContextClickListener(this, 3))
        // The flag passed for the progress indicator is true only when neither call nor data
        // permissions are held.
        setVisibleOrGone(binding.progressIndicator, !hasCallPermission && !hasDataPermission)
        setVisibleOrGone(binding.bottomPanel, true)

        // With call permission the filter is applied at once, which starts the first reload;
        // without it no load is started here.
        if (hasCallPermission) {
            setVisibleOrInvisible(binding.appBar, true)
            setVisibleOrGone(binding.topPanel, true)
            setVisibleOrGone(binding.bottomPanel, hasDataPermission)
            applyFilter(filter)
        } else {
            setVisibleOrInvisible(binding.topPanel, true)
            setVisibleOrGone(binding.appBar, true)
        }

    }

    /**
     * Returns false if any one of the four permissions is missing.
     */
    fun hasDataPermissions(): Boolean {
        return EasyPermissions.hasPermissions(
            mContext,
            dataPermissions[0],
            dataPermissions[1],
            dataPermissions[2],
            dataPermissions[3]
        )
    }

    /**
     * Stores the filter in the field and in the preference (null is saved as ""), highlights
     * titleText for "all" and statusText for any other value including null, then starts a reload.
     */
    fun applyFilter(recents: String?) {
        filter = recents

        val value = filter
        mContext.setPrefString("default_recent", value ?: "")
        val statusOn = ContextCompat.getDrawable(mContext, R.drawable.background_status_on)
        val statusOff = ContextCompat.getDrawable(mContext, R.drawable.background_status_off)
        // String?.equals handles a null filter and returns false, so null falls to the statusText
        // branch.
        if (filter.equals("all", ignoreCase = true)) {
            binding.titleText.background = statusOn
            binding.statusText.background = statusOff
        } else {
            binding.titleText.background = statusOff
            binding.statusText.background = statusOn
        }
        // The reload runs off the main thread; it passes false like ContactsObserver, while
        // CallLogObserver passes true.
        CoroutineScope(Dispatchers.Default).launch {
            InitRecentCoroutine(this@RecentFragment, false).invoke()
        }
    }

    /**
     * Unregisters both observers and then re-registers each one whose permissions are held; the
     * true flag also reports changes to descendant URIs.
     */
    fun registerObservers() {
        val resolver = mContext.getContentResolver()
        // Any earlier registration is dropped first, so each observer is registered at most once.
        resolver.unregisterContentObserver(callLogObserver)
        resolver.unregisterContentObserver(contactsObserver)
        if (mContext.hasCallLogPermissions()) {
            resolver.registerContentObserver(CallLog.CONTENT_URI, true, callLogObserver)
        }

        // The contacts observer needs both READ_CONTACTS and WRITE_CONTACTS; either alone leaves
        // it unregistered.
        if (PermissionUtils.hasPermission(mContext, Manifest.permission.READ_CONTACTS) &&
            PermissionUtils.hasPermission(mContext, Manifest.permission.WRITE_CONTACTS)
        ) {
            resolver.registerContentObserver(
                ContactsContract.Contacts.CONTENT_URI,
                true,
                contactsObserver
            )
        }
    }

    /**
     * The flag chooses the message: true shows the not-found text and false the add-new
     * description; the adapter gets selectionMode = !empty and a full redraw.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateEmptyState(empty: Boolean) {
        setVisibleOrGone(binding.subTitleText, empty)

        val message =
            if (empty) getStringResource(R.string.not_found_recent_item, mContext) else getStringResource(
                R.string.add_new_text_desc,
                mContext
            )

        binding.titleInput.text = message
        listVisible = !empty
        if (adapter != null) {
            adapter!!.selectionMode = listVisible
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 123 and 456 are the request codes given to AppSettingsDialog in onPermissionsDenied, so
     * returning from system settings re-runs the check without a new request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 123) {
            checkCallLogPermission()
        } else if (requestCode == 456) {
            checkCallPhonePermission()
        }
    }

    /**
     * Called by EasyPermissions once request 123 is fully granted, and by onActivityResult; when
     * granted it hides the progress indicator, shows the list panels and re-applies the current
     * filter.
     */
    @AfterPermissionGranted(123)
    private fun checkCallLogPermission() {
        val granted = hasDataPermissions()
        if (granted) {
            registerObservers()
            binding.progressIndicator.hide()
            setVisibleOrInvisible(binding.appBar, true)
            setVisibleOrGone(binding.topPanel, true)
            setVisibleOrGone(binding.bottomPanel, true)
            applyFilter(filter)
            registerObservers()
        } else {
            setVisibleOrGone(binding.appBar, true)
        }
    }

    /**
     * Runs for request 456 and after returning from settings; it dials only when both call
     * permissions are held and selectedEntry is set, and otherwise does nothing.
     */
    @AfterPermissionGranted(456)
    private fun checkCallPhonePermission() {
        val permissionsGranted = EasyPermissions.hasPermissions(
            mContext,
            callPermissions[0],
            callPermissions[1]
        )

        if (permissionsGranted && selectedEntry != null) {
            mContext.callNumber(selectedEntry!!.number)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onRationaleAccepted(requestCode: Int) {}

    override fun onRationaleDenied(requestCode: Int) {}

    /**
     * The settings dialog is shown only when at least one permission was permanently denied; a
     * plain denial does nothing. The dialog reuses the request code so its result reaches
     * onActivityResult.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            123 -> {
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    AppSettingsDialog.Builder(this)
                        .setThemeResId(2132017445)
                        .setRationale(R.string.reject_read_call_permission_text)
                        .setRequestCode(123)
                        .build()
                        .show()
                }
            }

            456 -> {
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    AppSettingsDialog.Builder(this)
                        .setThemeResId(2132017445)
                        .setRationale(R.string.call_from_sim_text)
                        .setRequestCode(456)
                        .build()
                        .show()
                }
            }
        }
    }


    /**
     * Reloads on call-log changes, throttled by lastChangeTime and throttleMillis; it passes true
     * to InitRecentCoroutine.
     */
    inner class CallLogObserver : ContentObserver(handler) {

        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            // Reload at most once per throttle interval
            val currentTime = System.currentTimeMillis()
            // Strictly greater, so a change exactly 500 ms after the last reload is still dropped.
            if (currentTime - lastChangeTime > throttleMillis) {
                lastChangeTime = System.currentTimeMillis()
                CoroutineScope(Dispatchers.Default).launch {
                    InitRecentCoroutine(this@RecentFragment, true).invoke()
                }
            }
        }
    }

    /**
     * Unthrottled: every contacts change launches its own reload with false.
     */
    inner class ContactsObserver : ContentObserver(handler) {

        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            CoroutineScope(Dispatchers.Default).launch {
                InitRecentCoroutine(this@RecentFragment, false).invoke()
            }
        }
    }



}
