/*
 * Shows the numbers blocked in the system blocked-number provider, filling the list only while the
 * app holds the default dialer role and the current user may block numbers. onCreate wires the
 * collapsing toolbar, the two result launchers and the click handlers, then calls
 * loadBlockedNumbers. That method picks one of three layouts; in the capable case it registers
 * BlockedNumbersObserver, builds a paged adapter and starts collecting data. The shared adapter
 * field stays null until that point, and both the settings result callback and the observer check
 * it, so provider changes refresh the existing list rather than building a new one.
 */
package app.phonecalls.dialer.contacts.settings.activities

import androidx.core.content.IntentCompat
import app.dialer.util.blockOrUnblockNumber
import models.UserContact
import app.ui.listeners.PagingCacheClearAction
import ads.display.AdSlotLoader
import android.app.role.RoleManager
import android.content.Intent
import android.database.ContentObserver
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.BlockedNumberContract
import android.provider.Settings
import android.telecom.TelecomManager
import android.widget.PopupMenu
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.recyclerview.widget.LinearLayoutManager
import app.phonecalls.dialer.contacts.R
import base.BaseActivity
import app.quasavel.ui.BlockedNumberAdapter
import app.quasavel.ui.BlockedNumbersViewModel
import app.quasavel.ui.LoadStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.Dispatchers
import app.ui.binding.CallScreenBinding
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import app.ui.listeners.blockedNumberUpdate
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import listeners.BlockedNumberListener
import app.database.CursorQueryMapper
import suppliers.PromptAction
import app.dialer.util.getRoleManager
import app.dialer.util.getStringResource
import app.dialer.util.PermissionUtils.isDefaultDialer
import app.callback.reminder.MessagingClickListener
import prefs.helpers.log
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible
import app.dialer.util.showToastResource

/**
 * BlockedNumberContract, used throughout, exists only from API 24, so the whole screen is limited
 * to that level.
 */
@RequiresApi(Build.VERSION_CODES.N)
class BlockedNumberActivity : BaseActivity() {

    /**
     * Lazy, so the first access in setContentView inflates it; every later view lookup goes
     * through this same instance.
     */
    val binding by lazy { CallScreenBinding.inflate(layoutInflater) }
    val viewModel by viewModels<BlockedNumbersViewModel>()
    /**
     * Its result is ignored: the callback just reloads, and loadBlockedNumbers reads the role
     * again through isDefaultDialer.
     */
    private lateinit var dialerResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Takes results from the default-apps settings screen as well as the add sheet described in
     * onCreate.
     */
    lateinit var settingsResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Null until loadBlockedNumbers reaches the branch where numbers can be blocked.
     */
    @JvmField var adapter : BlockedNumberAdapter? = null
    /**
     * The observer posts onChange through this handler, so adapter.refresh is called on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * One instance, so each unregister call targets the same object that loadBlockedNumbers
     * registered.
     */
    private val blockedNumbersObserver = BlockedNumbersObserver()

    companion object {
        // An app bar offset of 0 means the bar is fully expanded.
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.appBar.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(
                appBar: AppBarLayout, verticalOffset: Int
            ) {
                // Offsets run from 0 down to -scrollRange. With a range of 200, an offset of -200
                // gives abs 200 and takes the collapsed branch. An offset of -80 matches neither
                // branch, so the colours set last stay in place.
                val scrollRange = appBar.totalScrollRange
                when {
                    verticalOffset == DEFAULT_STATE -> {
                        this@BlockedNumberActivity.window?.statusBarColor =
                            ContextCompat.getColor(
                                this@BlockedNumberActivity, R.color.backgroundColor
                            )

                        binding.toolbar.setBackgroundColor(
                            ContextCompat.getColor(
                                this@BlockedNumberActivity, R.color.backgroundColor
                            )
                        )

                        binding.divider.setVisibleOrGone(true)
                        binding.titleText.setVisibleOrGone(true)
                    }

                    abs(verticalOffset) == scrollRange -> {
                        this@BlockedNumberActivity.window?.statusBarColor =
                            ContextCompat.getColor(
                                this@BlockedNumberActivity, R.color.colorSurface
                            )

                        binding.toolbar.setBackgroundColor(
                            ContextCompat.getColor(
                                this@BlockedNumberActivity, R.color.colorSurface
                            )
                        )

                        binding.divider.setVisibleOrInvisible(true)
                        binding.titleText.setVisibleOrInvisible(true)
                    }

                }
            }
        })

        // The role-request text is placed into the summary template. The cast throws if the
        // included view is not a MaterialTextView.
        val primaryText = getStringResource(R.string.allow_to_block_set_app_as_default, this)
        (binding.includedBinding.binding as MaterialTextView).text = String.format(
            getStringResource(R.string.summary_block_number_dialer_access, this), primaryText
        )

        binding.progressIndicator.setVisibleOrGone(!isDefaultDialer(this))
        // This call does not use either launcher, so running it before they are registered is
        // fine.
        loadBlockedNumbers()

        // Clicks only arrive after onCreate returns, and by then the lateinit dialerResultLauncher
        // is set.
        binding.primaryButton.setOnClickListener {
            requestDefaultDialer()
        }

        binding.backButton.setOnClickListener {
            finish()
        }

        // Registered inside onCreate, since the Activity Result API rejects registration once the
        // activity is started.
        dialerResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
                loadBlockedNumbers()
            }

        settingsResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                // A contact picked in ContactActivity (the add sheet) comes back as "user_contact":
                // its number is blocked and the observer refreshes the list, which is built only once.
                result.data?.let { IntentCompat.getParcelableExtra(it, "user_contact", UserContact::class.java) }
                    ?.phones?.firstOrNull()?.let { blockOrUnblockNumber(it.number, true) }
                // If a list already exists, the observer reloads it. Otherwise this builds it for
                // the first time, for example after the user made the app the default in settings.
                if (adapter == null) loadBlockedNumbers()
            }

        binding.menuButton.setOnClickListener {
            // The menu is offered only while the app is not the default dialer; otherwise a toast
            // explains why.
            if (!isDefaultDialer(this)) {
                val popupMenu = PopupMenu(this@BlockedNumberActivity, binding.menuButton)
                popupMenu.inflate(R.menu.menu_default_dialer)
                popupMenu.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {

                        R.id.menu_set_default_dialer -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                settingsResultLauncher.launch(
                                    Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS).apply {
                                        // The package URI points the settings screen at this app.
                                        data = "package:${packageName}".toUri()
                                    }
                                )
                            } else {
                                settingsResultLauncher.launch(Intent(Settings.ACTION_SETTINGS))
                            }

                            true
                        }

                        else -> false
                    }
                }
                popupMenu.show()

            } else {
                showToastResource(R.string.already_your_default_dialer, this)
            }
        }

        // Opens the sheet that blocks a typed number or a picked contact's number.
        binding.subtitleText.setOnClickListener(MessagingClickListener(this, 2))


        // Unregisters the observer before finishing. onDestroy unregisters it again for other exit
        // paths.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                contentResolver.unregisterContentObserver(blockedNumbersObserver)
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(callback)
    }

    override fun onDestroy() {
        contentResolver.unregisterContentObserver(blockedNumbersObserver)
        super.onDestroy()
    }

    /**
     * On Q and later it asks RoleManager for the dialer role. Earlier versions use the
     * TelecomManager change-dialer intent with a package name. Any exception while building or
     * launching the intent ends in an error toast instead of a crash.
     */
    fun requestDefaultDialer() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val roleManager = getRoleManager()
                val roleIntent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                dialerResultLauncher.launch(roleIntent)
            } else {
                val intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).apply {
                    putExtra(
                        TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                        "app.phonecalls.dialer.contacts"
                    )
                }
                dialerResultLauncher.launch(intent)
            }
        } catch (e: Exception) {
            showToastResource(R.string.error_saving_settings, this)
        }
    }

    /**
     * Called from onCreate, after every dialer-role result, and after a settings result when no
     * adapter exists yet. Each call that passes both checks registers the observer, creates a new
     * adapter and starts a new collection.
     */
    fun loadBlockedNumbers() {
        if (isDefaultDialer(this)) {
            binding.contentLayout.setVisibleOrGone(true)

            // False when the current user is not allowed to block numbers; the summary text then
            // explains this instead of showing a list.
            if (BlockedNumberContract.canCurrentUserBlockNumbers(this@BlockedNumberActivity)) {
                binding.cardView.setVisibleOrInvisible(true)

                // The ad is loaded only in this branch, where the card view is shown, and it is
                // bound to this activity's lifecycle.
                AdSlotLoader(
                    this@BlockedNumberActivity,
                    "BlockedNumberActivity",
                    binding.frameContainer,
                    binding.cardView,
                    lifecycle,
                    CursorQueryMapper(1)
                ).loadAd()

                // notifyForDescendants is true, so a change to any row under CONTENT_URI,
                // including blocks made from this screen, triggers onChange.
                contentResolver.registerContentObserver(
                    BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                    true,
                    blockedNumbersObserver
                )

                binding.progressIndicator.show()

                // DIFF_CALLBACK lets paging compare old and new pages, so a refresh updates only
                // the rows that changed.
                adapter = BlockedNumberAdapter(BlockedNumberAdapter.DIFF_CALLBACK).apply {
                    listener = BlockedNumberListener(this@BlockedNumberActivity, 2)
                    addLoadStateListener(PromptAction(this@BlockedNumberActivity, 2))
                }

                binding.recyclerView.apply {
                    layoutManager = LinearLayoutManager(this@BlockedNumberActivity)
                    // Inside apply, a bare adapter would mean the RecyclerView's own property, so
                    // the activity's field is qualified. The footer shows load state beneath the
                    // list.
                    adapter = this@BlockedNumberActivity.adapter?.withLoadStateFooter(
                        LoadStateAdapter(PagingCacheClearAction(this@BlockedNumberActivity))
                    )
                }

                // Feeds the paged blocked numbers into the adapter, and the empty text follows them
                lifecycleScope.launch {
                    // collectLatest cancels a pending empty check when newer PagingData arrives, so
                    // only the latest generation is counted.
                    blockedNumberUpdate()
                }
            } else {

                binding.summaryText.setVisibleOrInvisible(true)
                binding.summaryText.text =
                    getStringResource(R.string.block_numbers_summary_info_dialog, this)
            }
        } else {
            // Not the default dialer: only the prompt card and summary stay in view, and the list
            // area is hidden.
            binding.cardView.setVisibleOrGone(true)
            binding.summaryText.setVisibleOrGone(true)

            binding.contentLayout.setVisibleOrInvisible(true)
        }

    }

    /**
     * An inner class so it can reach the activity's adapter. refresh makes paging query the
     * provider again, so the list follows outside changes without being rebuilt.
     */
    inner class BlockedNumbersObserver: ContentObserver(mainHandler) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)

            adapter?.refresh()
        }
    }

}
