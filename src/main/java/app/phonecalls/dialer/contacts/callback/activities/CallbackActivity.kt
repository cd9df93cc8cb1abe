/*
 * A post-call screen that shows the call type and duration passed in the intent and hosts four
 * paged fragments behind a tab bar. It closes when its CallReceiver fires, on back press or when
 * the close icon is tapped. onCreate reads the extras and fills the header itself when permissions
 * are missing; otherwise it loads the last call on an IO coroutine. It also keeps a lifetime
 * launch counter and a per-day session counter in preferences, and logs each milestone event once
 * per flag. onDestroy cancels the loader job and unregisters the receiver that onCreate
 * registered.
 */
package app.phonecalls.dialer.contacts.callback.activities

import suppliers.*
import app.ui.binding.TabPagerBinding
import ads.display.AdSlotLoader
import receivers.CallReceiver
import app.analytics.AnalyticsEvents as EventManager
import app.callback.reminder.CallbackListFragment
import app.callback.reminder.CallbackReminderFragment
import app.callback.reminder.ContextHolder
import app.callback.reminder.SearchFilterFragment
import app.dialer.util.PermissionUtils
import models.ContactDetail
import app.dialer.util.formatDate
import app.dialer.util.formatDuration
import app.dialer.util.getIntentString
import app.dialer.util.getPrefBoolean
import app.dialer.util.getPrefInt
import app.dialer.util.getPrefString
import app.dialer.util.getStringResource
import app.dialer.util.setPrefBoolean
import app.dialer.util.setPrefInt
import app.dialer.util.setPrefLong
import app.dialer.util.setPrefString
import app.dialer.util.setVisibleOrGone
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CallbackActivity : BaseActivity() {

    companion object {
        const val NO_VALUE = 0
        const val CLASS_ID = 0

        // Pref keys and event names of the launch and session milestones: the suppliers' hidden
        // strings (PromptAction case 0 reads the launch ones the same way).
        private fun hidden(supplier: T7.a_2) = supplier.a() as String
        /**
         * Each value below is a getter with no backing field, so every read builds a new supplier
         * and calls hidden again; nothing is cached.
         */
        val PREF_APP_LAUNCH_COUNT get() = hidden(PrefKeySupplier(0))
        /**
         * Each launch milestone n uses three values: PREF_AD_IMPRES_COL_n is its done flag, COL_n
         * is the event name and ITEM_n is the value passed to logItemEvent. The eleven milestones
         * are at 5, 10, 15, 20, 25, 30, 50, 75, 100, 150 and 200 launches.
         */
        val PREF_AD_IMPRES_COL_1 get() = hidden(LocalizedStringProvider(0))
        val COL_1 get() = hidden(PromptMessageProvider(1))
        val ITEM_1 get() = hidden(PromptButtonProvider(1))
        val PREF_AD_IMPRES_COL_2 get() = hidden(SqlSupplier(1))
        val COL_2 get() = hidden(TransactionMethodSupplier(1))
        val ITEM_2 get() = hidden(TextKeySupplier(1))
        val PREF_AD_IMPRES_COL_3 get() = hidden(LabelKeySupplier(1))
        val COL_3 get() = hidden(PrefKeySupplier(1))
        val ITEM_3 get() = hidden(PromptKeyProvider(0))
        val PREF_AD_IMPRES_COL_4 get() = hidden(LabelKeySupplier(4))
        val COL_4 get() = hidden(PromptTextProvider(0))
        val ITEM_4 get() = hidden(PromptTitleProvider(0))
        val PREF_AD_IMPRES_COL_5 get() = hidden(PromptMessageProvider(0))
        val COL_5 get() = hidden(PromptButtonProvider(0))
        val ITEM_5 get() = hidden(SqlSupplier(0))
        val PREF_AD_IMPRES_COL_6 get() = hidden(LocalizedStringProvider(1))
        val COL_6 get() = hidden(PromptMessageProvider(2))
        val ITEM_6 get() = hidden(PromptButtonProvider(2))
        val PREF_AD_IMPRES_COL_7 get() = hidden(TransactionMethodSupplier(0))
        val COL_7 get() = hidden(TextKeySupplier(0))
        val ITEM_7 get() = hidden(LabelKeySupplier(0))
        val PREF_AD_IMPRES_COL_8 get() = hidden(UrlKeySupplier(0))
        val COL_8 get() = hidden(MessageKeySupplier(0))
        val ITEM_8 get() = hidden(NetworkStrings(0))
        val PREF_AD_IMPRES_COL_9 get() = hidden(DialerStrings(0))
        val COL_9 get() = hidden(BillingStrings(0))
        val ITEM_9 get() = hidden(SettingsStrings(0))
        val PREF_AD_IMPRES_COL_10 get() = hidden(ContactStrings(0))
        val COL_10 get() = hidden(CallLogStrings(0))
        val ITEM_10 get() = hidden(FeatureStrings(0))
        val PREF_AD_IMPRES_COL_11 get() = hidden(ReminderStrings(0))
        val COL_11 get() = hidden(PromptTextProvider(1))
        val ITEM_11 get() = hidden(PromptTitleProvider(1))
        /**
         * Keys for the last session date and for the number of sessions counted on that date.
         */
        val PREF_SESSION_DATE get() = hidden(PrefKeySupplier(2))
        val PREF_SESSION_COUNT get() = hidden(PrefKeySupplier(3))
        /**
         * The daily milestones use the same three-value layout, SESSION 1 to 7, at 2, 4, 5, 10,
         * 15, 20 and 25 sessions in one day.
         */
        val PREF_AD_IMPRES_SESSION_1 get() = hidden(LocalizedStringProvider(2))
        val SESSION_COL_1 get() = hidden(SqlSupplier(2))
        val SESSION_ITEM_1 get() = hidden(TransactionMethodSupplier(2))
        val PREF_AD_IMPRES_SESSION_2 get() = hidden(LocalizedStringProvider(3))
        val SESSION_COL_2 get() = hidden(SqlSupplier(3))
        val SESSION_ITEM_2 get() = hidden(TransactionMethodSupplier(3))
        val PREF_AD_IMPRES_SESSION_3 get() = hidden(LabelKeySupplier(2))
        val SESSION_COL_3 get() = hidden(PromptTextProvider(2))
        val SESSION_ITEM_3 get() = hidden(PromptTitleProvider(2))
        val PREF_AD_IMPRES_SESSION_4 get() = hidden(LabelKeySupplier(3))
        val SESSION_COL_4 get() = hidden(PromptTextProvider(3))
        val SESSION_ITEM_4 get() = hidden(PromptTitleProvider(3))
        val PREF_AD_IMPRES_SESSION_5 get() = hidden(DialerStrings(1))
        val SESSION_COL_5 get() = hidden(BillingStrings(1))
        val SESSION_ITEM_5 get() = hidden(CallLogStrings(1))
        val PREF_AD_IMPRES_SESSION_6 get() = hidden(DialerStrings(2))
        val SESSION_COL_6 get() = hidden(BillingStrings(2))
        val SESSION_ITEM_6 get() = hidden(CallLogStrings(2))
        val PREF_AD_IMPRES_SESSION_7 get() = hidden(ContactStrings(1))
        val SESSION_COL_7 get() = hidden(FeatureStrings(1))
        val SESSION_ITEM_7 get() = hidden(ReminderStrings(1))
    }

    /**
     * The binding inflates on first access, which happens in onCreate's setContentView call before
     * any view is touched.
     */
    val binding by lazy { TabPagerBinding.inflate(layoutInflater) }
    var callReceiver: CallReceiver? = null
    /**
     * Filled from the call_type extra; shown as the title only when permissions are missing.
     */
    var callType = ""
    /**
     * Milliseconds from the call_duration extra; 0 when the intent is null or the extra is absent.
     */
    var callDuration = 0L
    @JvmField var items = ArrayList<ContactDetail>()
    /**
     * Stored so onDestroy can cancel the loader, because its CoroutineScope is not tied to this
     * activity's lifecycle.
     */
    private var lastCallJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        callType = getIntentString("call_type")
        callDuration = if (intent != null && intent.hasExtra("call_duration")) {
            intent.getLongExtra("call_duration", 0L)
        } else {
            0L
        }

        // The activity's simple name is passed as the slot name. The trailing lambda hides
        // binding.cardView whenever the loader invokes it.
        AdSlotLoader(
            this,
            CallbackActivity::class.java.simpleName,
            binding.frameContainer,
            binding.cardView,
            lifecycle
        ) { binding.cardView.isVisible = false }.loadAd()

        // Without permissions, the header comes from the intent alone. The duration is divided by
        // 1000, so 65000 ms reaches formatDuration as 65. A zero duration takes the other branch
        // and is not formatted.
        if (!PermissionUtils.hasPermissions(this)) {
            binding.subtitleText.text = getStringResource(2131952042, this)
            binding.titleText.text = callType
            if (callDuration == 0L) {
                setVisibleOrGone(binding.labelText, true)
            } else {
                binding.labelText.text = formatDuration(callDuration / 1000L)
            }
            setVisibleOrGone(binding.contentLayout, true)
        } else {
            // With permissions, the last-call data loads off the main thread on Dispatchers.IO,
            // and the job is kept for onDestroy.
            lastCallJob = CoroutineScope(Dispatchers.IO).launch {
                LastCallDataLoader(activity = this@CallbackActivity).loadLastCallData()
            }
        }

        // Counts launches of this screen and logs each milestone event only once
        val launchCountKey by lazy { PREF_APP_LAUNCH_COUNT }
        // The count is read, incremented and written back before any check, so the first launch
        // ever sees 1. A stored 4 becomes 5, which lets this launch fire the 5-launch event.
        val appLaunchCount = getPrefInt(0, launchCountKey) + 1
        setPrefInt(appLaunchCount, launchCountKey)

        val launch5Key by lazy { PREF_AD_IMPRES_COL_1 }
        // Each check uses >= together with a done flag, so an event fires on the first launch that
        // reaches or passes its threshold and never again. Because && short-circuits, the lazy key
        // is read only once the count reaches the threshold.
        if (appLaunchCount >= 5 && !getPrefBoolean(launch5Key, false)) {
            val eventName by lazy { COL_1 }
            val eventValue by lazy { ITEM_1 }
            EventManager.logItemEvent(eventName, eventValue)
            setPrefBoolean(launch5Key, true)
        }

        val launch10Key by lazy { PREF_AD_IMPRES_COL_2 }
        if (appLaunchCount >= 10 && !getPrefBoolean(launch10Key, false)) {
            val eventName by lazy { COL_2 }
            val eventValue by lazy { ITEM_2 }
            EventManager.logItemEvent(eventName, eventValue)
            setPrefBoolean(launch10Key, true)
        }

        val launch15Key by lazy { PREF_AD_IMPRES_COL_3 }
        if (appLaunchCount >= 15 && !getPrefBoolean(launch15Key, false)) {
            val eventName by lazy { COL_3 }
            val eventValue by lazy { ITEM_3 }
            EventManager.logItemEvent(eventName, eventValue)
            setPrefBoolean(launch15Key, true)
        }

        val launch20Key by lazy { PREF_AD_IMPRES_COL_4 }
        if (appLaunchCount >= 20 && !getPrefBoolean(launch20Key, false)) {
            val eventName by lazy { COL_4 }
            val eventValue by lazy { ITEM_4 }
            EventManager.logItemEvent(eventName, eventValue)
            setPrefBoolean(launch20Key, true)
        }

        val launch25Key by lazy { PREF_AD_IMPRES_COL_5 }
        if (appLaunchCount >= 25 && !getPrefBoolean(launch25Key, false)) {
            val eventName by lazy { COL_5 }
            val eventValue by lazy { ITEM_5 }
            EventManager.logItemEvent(eventName, eventValue)
            setPrefBoolean(launch25Key, true)
        }

        val launch30Key by lazy { PREF_AD_IMPRES_COL_6 }
        if (appLaunchCount >= 30 && !getPrefBoolean(launch30Key, false)) {
            val eventName by lazy { COL_6 }
            val eventValue by lazy { ITEM_6 }
            EventManager.logItemEvent(eventName, eventValue)
            setPrefBoolean(launch30Key, true)
        }

        val launch50Key by lazy { PREF_AD_IMPRES_COL_7 }
        if (appLaunchCount >= 50 && !getPrefBoolean(launch50Key, false)) {
            val eventName by lazy { COL_7 }
            val eventValue by lazy { ITEM_7 }
            EventManager.logItemEvent(eventName, eventValue)
            setPrefBoolean(launch50Key, true)
        }

        val launch75Key by lazy { PREF_AD_IMPRES_COL_8 }
        if (appLaunchCount >= 75 && !getPrefBoolean(launch75Key, false)) {
            val eventName by lazy { COL_8 }
            val eventValue by lazy { ITEM_8 }
            EventManager.logItemEvent(eventName, eventValue)
            setPrefBoolean(launch75Key, true)
        }

        val launch100Key by lazy { PREF_AD_IMPRES_COL_9 }
        if (appLaunchCount >= 100 && !getPrefBoolean(launch100Key, false)) {
            val eventName by lazy { COL_9 }
            val eventValue by lazy { ITEM_9 }
            EventManager.logItemEvent(eventName, eventValue)
            setPrefBoolean(launch100Key, true)
        }

        val launch150Key by lazy { PREF_AD_IMPRES_COL_10 }
        if (appLaunchCount >= 150 && !getPrefBoolean(launch150Key, false)) {
            val eventName by lazy { COL_10 }
            val eventValue by lazy { ITEM_10 }
            EventManager.logItemEvent(eventName, eventValue)
            setPrefBoolean(launch150Key, true)
        }

        // This is the last launch milestone. At 200 launches or more, every flag ends up set, so
        // later launches only raise the counter.
        val launch200Key by lazy { PREF_AD_IMPRES_COL_11 }
        if (appLaunchCount >= 200 && !getPrefBoolean(launch200Key, false)) {
            val eventName by lazy { COL_11 }
            val eventValue by lazy { ITEM_11 }
            EventManager.logItemEvent(eventName, eventValue)
            setPrefBoolean(launch200Key, true)
        }

        // Daily session count; the milestone flags are reset when the date changes
        val sessionDateKey by lazy { PREF_SESSION_DATE }
        val sessionCountKey by lazy { PREF_SESSION_COUNT }
        // With no stored date, the default never matches a formatted date, so the first run takes
        // the reset branch.
        val lastSessionDate = getPrefString(sessionDateKey, "")
        // Day, month and year digits, so the comparison below differs exactly when any of the
        // three changes.
        val currentDate = formatDate("ddMMyyyy", System.currentTimeMillis())

        val session1Key by lazy { PREF_AD_IMPRES_SESSION_1 }
        val session2Key by lazy { PREF_AD_IMPRES_SESSION_2 }
        val session3Key by lazy { PREF_AD_IMPRES_SESSION_3 }
        val session4Key by lazy { PREF_AD_IMPRES_SESSION_4 }
        val session5Key by lazy { PREF_AD_IMPRES_SESSION_5 }
        val session6Key by lazy { PREF_AD_IMPRES_SESSION_6 }
        val session7Key by lazy { PREF_AD_IMPRES_SESSION_7 }

        // On a new day, the stored date is updated, all seven daily flags are cleared and the
        // count is zeroed before the increment below. The first session of the day therefore
        // counts as 1.
        if (!lastSessionDate.equals(currentDate, true)) {
            setPrefString(sessionDateKey, currentDate)

            setPrefBoolean(session1Key, false)
            setPrefBoolean(session2Key, false)
            setPrefBoolean(session3Key, false)
            setPrefBoolean(session4Key, false)
            setPrefBoolean(session5Key, false)
            setPrefBoolean(session6Key, false)
            setPrefBoolean(session7Key, false)

            setPrefInt(0, sessionCountKey)
        }

        // On the third open of the same day, this reads 2 and stores 3. Only the >= 2 check
        // passes, and its flag was already set on the second open, so nothing is logged.
        val newSessionCount = getPrefInt(0, sessionCountKey) + 1
        setPrefInt(newSessionCount, sessionCountKey)

        if (newSessionCount >= 2 && !getPrefBoolean(session1Key, false)) {
            val eventName by lazy { SESSION_COL_1 }
            val eventValue by lazy { SESSION_ITEM_1 }
            EventManager.logItemEvent(eventName, eventValue)
            setPrefBoolean(session1Key, true)
        }

        if (newSessionCount >= 4 && !getPrefBoolean(session2Key, false)) {
            val eventName by lazy { SESSION_COL_2 }
            val eventValue by lazy { SESSION_ITEM_2 }
            EventManager.logItemEvent(eventName, eventValue)
            setPrefBoolean(session2Key, true)
        }

        if (newSessionCount >= 5 && !getPrefBoolean(session3Key, false)) {
            val eventName by lazy { SESSION_COL_3 }
            val eventValue by lazy { SESSION_ITEM_3 }
            EventManager.logItemEvent(eventName, eventValue)
            setPrefBoolean(session3Key, true)
        }

        if (newSessionCount >= 10 && !getPrefBoolean(session4Key, false)) {
            val eventName by lazy { SESSION_COL_4 }
            val eventValue by lazy { SESSION_ITEM_4 }
            EventManager.logItemEvent(eventName, eventValue)
            setPrefBoolean(session4Key, true)
        }

        if (newSessionCount >= 15 && !getPrefBoolean(session5Key, false)) {
            val eventName by lazy { SESSION_COL_5 }
            val eventValue by lazy { SESSION_ITEM_5 }
            EventManager.logItemEvent(eventName, eventValue)
            setPrefBoolean(session5Key, true)
        }

        if (newSessionCount >= 20 && !getPrefBoolean(session6Key, false)) {
            val eventName by lazy { SESSION_COL_6 }
            val eventValue by lazy { SESSION_ITEM_6 }
            EventManager.logItemEvent(eventName, eventValue)
            setPrefBoolean(session6Key, true)
        }

        // This is the last daily milestone. Further sessions that day log nothing until the date
        // changes and the flags are reset.
        if (newSessionCount >= 25 && !getPrefBoolean(session7Key, false)) {
            val eventName by lazy { SESSION_COL_7 }
            val eventValue by lazy { SESSION_ITEM_7 }
            EventManager.logItemEvent(eventName, eventValue)
            setPrefBoolean(session7Key, true)
        }

        // The adapter is set before the listeners are added and before currentItem is changed, so
        // the pager has pages to select.
        binding.viewPager.adapter = CallbackPagerAdapter(supportFragmentManager, lifecycle)

        binding.viewPager.registerOnPageChangeCallback(
            CallbackPageChangeListener(activity = this@CallbackActivity))

        binding.tabLayout.addOnTabSelectedListener(CallbackTabSelectedListener(activity = this@CallbackActivity))

        // The page-change callback is registered before this switch, so it also receives this page
        // change.
        if (!PermissionUtils.hasPermissions(this@CallbackActivity)) {
            // Without permissions the pager opens on page 1, CallbackListFragment.
            binding.viewPager.currentItem = 1
        }

        // The receiver's callback closes the screen and its task. Registration happens only when
        // broadcastReceiver is non-null. RECEIVER_NOT_EXPORTED stops it from receiving broadcasts
        // from other apps.
        val receiver = CallReceiver(this) { finishAndRemoveTask() }
        receiver.broadcastReceiver?.let {
            ContextCompat.registerReceiver(
                this,
                it,
                receiver.intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
        callReceiver = receiver

        // The close icon, the back callback and the receiver all end with finishAndRemoveTask,
        // which also removes the task from the recents list.
        binding.imageViewI.setOnClickListener { finishAndRemoveTask() }

        // Clears the stored call start time and call state every time onCreate runs.
        setPrefLong(0L, this, "pref_call_start_time")
        setPrefString("pref_call_state", "")

        // The callback is enabled from the start, so it replaces the default back handling for the
        // whole life of the screen.
        val callback = object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishAndRemoveTask()
            }
        }

        onBackPressedDispatcher.addCallback(callback)
    }

    override fun onDestroy() {
        lastCallJob?.cancel()
        lastCallJob = null
        // Unregisters only when a receiver object exists, the same null check used at
        // registration.
        callReceiver?.let { receiver ->
            receiver.broadcastReceiver?.let { receiver.context.unregisterReceiver(it) }
        }
        super.onDestroy()
    }

    inner class CallbackPagerAdapter(
        fm: FragmentManager,
        lifecycle: Lifecycle,
    ) : FragmentStateAdapter(fm, lifecycle) {
        /**
         * Positions 0 to 3 map to the four pages below. Any other position falls back to
         * ContextHolder.
         */
        override fun getItemCount() = 4
        /**
         * FragmentStateAdapter calls this whenever it needs a page, including after it has dropped
         * that page's fragment, so every call returns a new instance.
         */
        override fun createFragment(position: Int): Fragment {
            try {
                return when (position) {
                    0 -> SearchFilterFragment()

                    1 -> CallbackListFragment()

                    2 -> CallbackReminderFragment()

                    3 -> ContextHolder()

                    else -> ContextHolder()
                }
            } catch (e: Exception) {
                // A failure while building a page falls back to ContextHolder, so the pager
                // always gets a fragment.
                e.printStackTrace()
                return ContextHolder()
            }
        }
    }
}
