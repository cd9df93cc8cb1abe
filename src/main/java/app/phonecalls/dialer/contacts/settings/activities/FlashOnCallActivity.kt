/*
 * Builds a settings screen for flashing on calls and keeps its list of flash contacts in step with
 * the DAO. onCreate loads the stored preferences into a switch, three checkboxes and two sliders,
 * then attaches their listeners. Contacts are added by updateFlashSettings and removed by the
 * adapter's delete callback, and both run on IO against the DAO. The adapter is never edited
 * directly: loadFlashContacts observes the DAO and diffs each new list into the adapter on the
 * main thread. The observing job lives from onCreate until it is cancelled in onDestroy.
 */
package app.phonecalls.dialer.contacts.settings.activities

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import android.os.Bundle
import app.adapters.FlashContactsAdapter
import app.callback.reminder.ClickHandler
import app.callback.reminder.ContextClickListener
import app.callback.reminder.MainClickListener
import app.callback.reminder.MultiActionClickListener
import app.database.CursorQueryMapper
import app.dialer.util.getDialerDao
import app.dialer.util.getPrefBoolean
import app.dialer.util.getPrefs
import app.dialer.util.getStringResource
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible
import app.messaging.ListenerAdapter
import app.phonecalls.dialer.contacts.R
import app.ui.binding.ActivityFlashOnCallBinding
import app.ui.listeners.FlashAllCheckedListener
import app.ui.listeners.FlashFavoritesCheckedListener
import app.ui.listeners.FlashOffSliderChangeListener
import app.ui.listeners.FlashOnCallCheckedListener
import app.ui.listeners.FlashOnSliderChangeListener
import app.ui.listeners.FlashUnknownCheckedListener
import ads.display.AdSlotLoader
import base.BaseActivity
import app.calls.answer.CallAnswerHelper
import models.UserContact
import entities.FlashContact
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.appbar.AppBarLayout

class FlashOnCallActivity : BaseActivity() {
    var flashOnTime = 500L
    var flashOffTime = 500L
    lateinit var permissionLauncher: ActivityResultLauncher<Intent>
    var flashEnabled = false
    lateinit var adapter : FlashContactsAdapter
    /**
     * Holds the collector started in onCreate so onDestroy can cancel it. Without the cancel, the
     * collector would keep the destroyed activity and its adapter alive.
     */
    private var flashContactsJob: Job? = null

    companion object {
        const val NO_FLAGS = 0
        @JvmStatic
        fun launchUpdate(
           activity: FlashOnCallActivity, flashContact: UserContact?=null, source: String=""
        ) {
            // The insert runs in a fresh CoroutineScope, not one tied to the activity, so closing
            // the screen does not cancel it.
            CoroutineScope(Dispatchers.IO).launch { updateFlashSettings(flashContact,activity, source) }
        }
    }

    val binding: ActivityFlashOnCallBinding by lazy {
        ActivityFlashOnCallBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Ad loading
        AdSlotLoader(
            this,
            FlashOnCallActivity::class.java.simpleName,
            binding.adContainer,
            binding.adCard,
            lifecycle,
            CursorQueryMapper(1)
        ).loadAd()

        // Only the two ends of the scroll change the toolbar. An offset of 0 means fully expanded,
        // and an absolute offset equal to totalScrollRange means fully collapsed. Offsets in
        // between leave the colours from whichever end was reached last.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appbar, verticalOffset ->
            val totalScrollRange = appbar.totalScrollRange

            if (verticalOffset == NO_FLAGS) {
                // Expanded
                window?.statusBarColor = ContextCompat.getColor(this, R.color.surface)
                binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.surface));
                setVisibleOrGone(binding.divider, true)
                setVisibleOrGone(binding.titleText, true)

            } else if (abs(verticalOffset) == totalScrollRange) {
                // Collapsed
                window?.statusBarColor = ContextCompat.getColor(this, R.color.blue400)
                binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.blue400));
                setVisibleOrInvisible(binding.divider, true)
                setVisibleOrInvisible(binding.titleText, true)

            }
        })

        binding.secondaryButton.setOnClickListener(MainClickListener(this, 7))
        binding.headerAction.setOnClickListener(ClickHandler(this, 3))
        flashEnabled = getPrefBoolean("flash_enabled", false)
        binding.enabledSwitch.isChecked = flashEnabled
        // Show main views conditionally
        setVisibleOrGone(binding.groupFlash, !flashEnabled)
        setVisibleOrGone(binding.btnAdd, !flashEnabled)
        // Set slider values immediately
        flashOnTime = getPrefs()
            .getLong("flash_on_time", 500)
        flashOffTime = getPrefs()
            .getLong("flash_off_time", 500)
        // Sliders show the stored milliseconds divided by 100, so the default 500 ms appears as
        // 5.0.
        binding.flashOnSlider.value = (flashOnTime / 100.0).toFloat()
        binding.flashOffSlider.value = (flashOffTime / 100.0).toFloat()
        binding.unknownCheckbox.isChecked = getPrefBoolean("flash_unknown", true)
        binding.favoritesCheckbox.isChecked = getPrefBoolean("flash_favorites", true)
        binding.allCheckbox.isChecked = getPrefBoolean("flash_all", true)
        // Every listener is attached only after the switch, checkboxes and sliders get their
        // stored values, so those first assignments do not fire the listeners.
        binding.enabledSwitch.setOnCheckedChangeListener(FlashOnCallCheckedListener(this))
        binding.unknownCheckbox.setOnCheckedChangeListener(
            FlashUnknownCheckedListener(
                this, NO_FLAGS
        ))
        binding.favoritesCheckbox.setOnCheckedChangeListener(FlashFavoritesCheckedListener(this))
        binding.allCheckbox.setOnCheckedChangeListener(FlashAllCheckedListener(this))

        binding.flashOnSlider.addOnChangeListener(FlashOnSliderChangeListener(this))
        binding.flashOffSlider.addOnChangeListener(FlashOffSliderChangeListener(this))

        binding.blinkButton.setOnClickListener(ContextClickListener(this, 5))
        binding.btnAdd.setOnClickListener(MultiActionClickListener(this, 3))
        // Contact adapter setup and load
        adapter = FlashContactsAdapter { flashContact: FlashContact ->
            CoroutineScope(Dispatchers.IO).launch {
                getDialerDao().deleteContact(flashContact.id!!)
            }
        }
        binding.recyclerView.layoutManager =  LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // The collector starts on IO. loadFlashContacts switches to Main for each emission,
        // because the adapter must be changed on the UI thread.
        flashContactsJob = CoroutineScope(Dispatchers.IO).launch {
            loadFlashContacts(this@FlashOnCallActivity)
        }
        // Permission launcher creation
        permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ListenerAdapter(this))

        // Enable back press
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Stops CallAnswerHelper before finishing, so leaving the screen does not leave it
                // running.
                CallAnswerHelper.stop()
                finish()
            }
        })

    }

    override fun onDestroy() {
        // Cancels the collector before the activity is torn down, so no later emission reaches the
        // adapter.
        flashContactsJob?.cancel()
        super.onDestroy()
    }

    fun refreshFlashStatus() {
        // Acts only while CallAnswerHelper is active: it stops it and resets the blink button
        // label. When the helper is inactive, the call does nothing.
        if (CallAnswerHelper.active) {
            CallAnswerHelper.stop()
            binding.blinkButton.text = getStringResource(R.string.flash, this@FlashOnCallActivity)
        }
    }

}

/**
 * Adds a flash contact: the picked contact, or else the typed number (source). The observed list
 * then shows it.
 */
suspend fun updateFlashSettings(flashContact: UserContact?, activity: FlashOnCallActivity, source: String) {
    // A picked contact supplies its id, display name and photo URI. Without one, the entry gets
    // contact id 0, the source string as its name and an empty photo. For example, source "12345"
    // becomes FlashContact(null, 0, "12345", "").
    val entry = if (flashContact != null) FlashContact(null, flashContact.id, flashContact.displayName, flashContact.dataPhotoUri)
    else FlashContact(null, 0, source, "")
    activity.getDialerDao().insertFlashContact(entry)
}

/** Shows the stored flash contacts, and again after each change to flash_contacts. */
suspend fun loadFlashContacts(activity: FlashOnCallActivity) {
    // collectLatest cancels the block for an older list if a newer one arrives before that block
    // finishes.
    activity.getDialerDao().observeFlashContacts().collectLatest { contacts ->
        withContext(Dispatchers.Main) {
            // The diff must be computed against the adapter's old list before that list is
            // replaced. The updates are dispatched after the assignment, so rebinding reads the
            // new contacts.
            val diff = DiffUtil.calculateDiff(FlashContactsAdapter.FlashContactDiffCallback(activity.adapter.contacts, contacts))
            activity.adapter.contacts = contacts
            diff.dispatchUpdatesTo(activity.adapter)
        }
    }
}
