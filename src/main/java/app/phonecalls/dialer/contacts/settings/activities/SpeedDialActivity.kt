/*
 * Presents a speed-dial settings screen with a collapsing app bar, an ad slot and a set of
 * clickable views, plus a bottom-sheet editor for one indexed entry. onCreate must run first: it
 * attaches the lazily built binding as the content view, ties the app bar's scroll offset to the
 * toolbar and status bar colours, starts the ad loader and gives each clickable view a listener
 * built around this activity. showSpeedDialEditor, reached directly or through selectDigit, stores
 * the entry's preference key in speedDialKey, reads the saved value and shows a dialog whose text
 * depends on whether that value is empty. The dialog's confirm handler is given this activity, so
 * both public fields, speedDialKey and the pickContactLauncher that onCreate registers, are
 * reachable from it.
 */
package app.phonecalls.dialer.contacts.settings.activities

import ads.display.AdSlotLoader
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.callback.reminder.ContextClickListener
import app.callback.reminder.DefaultDialerClickListener
import app.callback.reminder.DialerClickListener
import app.callback.reminder.EmailClickListener
import app.callback.reminder.MultiActionClickListener as IndexedClickListener
import app.callback.reminder.PermissionClickListener
import app.callback.reminder.ReminderClickListener
import app.callback.reminder.SettingsClickListener
import app.callback.reminder.ShortcutClickListener
import app.callback.reminder.ViewClickListener
import app.database.CursorQueryMapper
import app.dialer.util.getPrefString
import app.dialer.util.getStringResource
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible
import app.ui.binding.SpeedDialBinding
import app.ui.listeners.CallHoldClickListener
import app.ui.listeners.SpeedDialClickListener
import base.BaseActivity
import callbacks.PickContactCallback
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import contacts.fragments.MultiActionClickListener
import contacts.fragments.SecondaryActionClickListener
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class SpeedDialActivity : BaseActivity() {

    /**
     * Built on first access, which is the setContentView call in onCreate; the tree is inflated
     * without a parent, and a missing child aborts with an exception naming its resource instead
     * of leaving a null reference.
     */
    val binding by lazy {
        val view = layoutInflater.inflate(2131558445, null, false)

        // Finds a required child view, failing with the missing view's resource name
        fun <T : View> findRequired(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adContainer = findRequired<FrameLayout>(2131361867)
        val adView = findRequired<MaterialCardView>(2131361873)
        val appBar = findRequired<AppBarLayout>(2131361885)
        val contextMenuButton = findRequired<AppCompatImageButton>(2131361930)
        // A lookup whose result is discarded only checks that the view exists; the binding keeps
        // no reference to it.
        findRequired<CollapsingToolbarLayout>(2131362035)
        val callHoldButton = findRequired<AppCompatImageView>(2131362331)
        val multiActionButton = findRequired<AppCompatImageView>(2131362322)
        val emailButton = findRequired<AppCompatImageView>(2131362323)
        val shortcutButton = findRequired<AppCompatImageView>(2131362324)
        val defaultDialerButton = findRequired<AppCompatImageView>(2131362325)
        val settingsButton = findRequired<AppCompatImageView>(2131362326)
        val settingsNavButton = findRequired<AppCompatImageView>(2131362327)
        val secondaryActionButton = findRequired<AppCompatImageView>(2131362328)
        val viewButton = findRequired<AppCompatImageView>(2131362329)
        val dialerButton = findRequired<AppCompatImageView>(2131362330)
        val callHoldButton2 = findRequired<AppCompatImageView>(2131362332)
        val callHoldButton3 = findRequired<AppCompatImageView>(2131362333)
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        findRequired<CoordinatorLayout>(2131362349)
        findRequired<NestedScrollView>(2131362526)
        val toolbar = findRequired<MaterialToolbar>(2131362638)
        val titleText = findRequired<MaterialTextView>(2131362639)
        val divider = findRequired<MaterialDivider>(2131362642)
        val multiActionButton2 = findRequired<MaterialTextView>(2131362690)
        findRequired<MaterialTextView>(2131362737)
        findRequired<MaterialTextView>(2131362764)
        findRequired<MaterialTextView>(2131362765)
        findRequired<MaterialTextView>(2131362747)
        findRequired<MaterialTextView>(2131362748)
        findRequired<MaterialTextView>(2131362749)
        findRequired<MaterialTextView>(2131362750)
        findRequired<MaterialTextView>(2131362751)
        findRequired<MaterialTextView>(2131362752)
        findRequired<MaterialTextView>(2131362753)
        findRequired<MaterialTextView>(2131362754)
        findRequired<MaterialTextView>(2131362755)
        findRequired<MaterialTextView>(2131362756)
        findRequired<MaterialTextView>(2131362757)
        findRequired<MaterialTextView>(2131362758)
        findRequired<MaterialTextView>(2131362759)
        findRequired<MaterialTextView>(2131362760)
        findRequired<MaterialTextView>(2131362761)
        findRequired<MaterialTextView>(2131362762)
        findRequired<MaterialTextView>(2131362763)
        findRequired<MaterialTextView>(2131362766)
        findRequired<MaterialTextView>(2131362767)
        findRequired<MaterialTextView>(2131362793)

        SpeedDialBinding(
            root, adContainer, adView, appBar,
            contextMenuButton, callHoldButton, multiActionButton, emailButton, shortcutButton,
            defaultDialerButton, settingsButton, settingsNavButton, secondaryActionButton, viewButton,
            dialerButton, callHoldButton2, callHoldButton3, toolbar, titleText,
            divider, multiActionButton2
        )
    }
    /**
     * Starts as the bare prefix and is replaced by showSpeedDialEditor with the key of the entry
     * being edited; it keeps that value after the dialog closes, until the next call overwrites
     * it.
     */
    @JvmField var speedDialKey = "speed_dial"
    /**
     * Null until onCreate registers it; registration sits in onCreate because result launchers
     * must be registered before the activity reaches the started state.
     */
    @JvmField var pickContactLauncher: ActivityResultLauncher<Intent>? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)

        // The offset is 0 when the bar is fully expanded and minus totalScrollRange when fully
        // collapsed; offsets in between change nothing, so colours stay as set at the last extreme
        // reached. Example: with a range of 240, an offset of -240 takes the collapsed branch,
        // while -120 takes neither.
        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout, i: Int) {
                val totalScrollRange = layout.totalScrollRange
                if (i == 0) {
                    // Fully expanded
                    with(this@SpeedDialActivity) {
                        window?.apply {
                            // Assigning the status bar colour is deprecated on newer platform
                            // levels, hence the suppression.
                            @Suppress("DEPRECATION")
                            statusBarColor = ContextCompat.getColor(this@SpeedDialActivity, 2131100487)
                        }
                        binding.toolbar.setBackgroundColor(ContextCompat.getColor(this@SpeedDialActivity, 2131100487))
                        binding.divider.setVisibleOrGone(true)
                        binding.titleText.setVisibleOrGone(true)
                    }
                } else if (Math.abs(i) == totalScrollRange) {
                    // Fully collapsed
                    with(this@SpeedDialActivity) {
                        window?.apply {
                            @Suppress("DEPRECATION")
                            statusBarColor = ContextCompat.getColor(this@SpeedDialActivity, 2131100526)
                        }
                        binding.toolbar.setBackgroundColor(ContextCompat.getColor(this@SpeedDialActivity, 2131100526))
                        binding.divider.setVisibleOrInvisible(true)
                        binding.titleText.setVisibleOrInvisible(true)
                    }
                }
            }
        })

        // The loader receives this screen's name, both ad views and the activity lifecycle; it
        // runs after setContentView, so the views it fills are already attached to the window.
        AdSlotLoader(
            this@SpeedDialActivity, "SpeedDialActivity",
            binding.adContainer, binding.adView, lifecycle, CursorQueryMapper(1)
        ).loadAd()

        // Each listener receives this activity plus an integer that its own class interprets; the
        // three call-hold views each get a separate instance built with no arguments.
        binding.multiActionButton.setOnClickListener(MultiActionClickListener(this@SpeedDialActivity, 3))
        binding.emailButton.setOnClickListener(EmailClickListener(this@SpeedDialActivity, 3))
        binding.shortcutButton.setOnClickListener(ShortcutClickListener(this@SpeedDialActivity, 2))
        binding.defaultDialerButton.setOnClickListener(DefaultDialerClickListener(this@SpeedDialActivity, 3))
        binding.settingsButton.setOnClickListener(SettingsClickListener(this@SpeedDialActivity, 5))
        binding.settingsNavButton.setOnClickListener(ReminderClickListener(this@SpeedDialActivity, 4))
        binding.secondaryActionButton.setOnClickListener(SecondaryActionClickListener(this@SpeedDialActivity, 4))
        binding.viewButton.setOnClickListener(ViewClickListener(this@SpeedDialActivity, 5))
        binding.dialerButton.setOnClickListener(DialerClickListener(this@SpeedDialActivity, 6))
        binding.callHoldButton3.setOnClickListener(CallHoldClickListener())
        binding.callHoldButton.setOnClickListener(CallHoldClickListener())
        binding.callHoldButton2.setOnClickListener(CallHoldClickListener())
        binding.contextMenuButton.setOnClickListener(ContextClickListener(this@SpeedDialActivity, 7))
        binding.multiActionButton2.setOnClickListener(IndexedClickListener(this@SpeedDialActivity, 4))

        // The result callback is built with this activity, so results from whatever the launcher
        // starts are delivered back to it.
        pickContactLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PickContactCallback(this, 2))

        // Enabled from the start, this callback replaces the default back handling and simply
        // finishes the activity.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    /** The name the digit 8 cell's listener uses. */
    fun selectDigit(index: String) = showSpeedDialEditor(index)

    /**
     * Example: index "8" gives the key "speed_dial_8"; if nothing is stored under it the default
     * "" selects the empty-state message and button text, otherwise the stored value is shown.
     * Each call builds a new dialog, so nothing from an earlier call is reused.
     */
    fun showSpeedDialEditor(index: String) {
        // Set before the dialog exists, so anything reading this field from the activity while the
        // dialog is open sees this entry's key.
        speedDialKey = "speed_dial_$index"
        val currentNumber = getPrefString(speedDialKey, "")

        val dialogTitle = getStringResource(2131952099, this@SpeedDialActivity)
        val dialogMessage = if (currentNumber.isEmpty()) {
            getStringResource(2131952102, this@SpeedDialActivity)
        } else {
            // String.format uses the default locale and inserts the stored value as the format
            // string's argument.
            String.format(getStringResource(2131952101, this@SpeedDialActivity), currentNumber)
        }
        val positiveButtonText = if (currentNumber.isEmpty()) {
            getStringResource(2131952076, this@SpeedDialActivity)
        } else {
            getStringResource(2131951812, this@SpeedDialActivity)
        }
        val negativeButtonText = getStringResource(2131951739, this@SpeedDialActivity)

        val dialog = BottomSheetDialog(this@SpeedDialActivity)
        // Inflated with the dialog's own inflater and no parent; all four views are required, and
        // a missing one throws, naming it, before the dialog is shown.
        val view = dialog.layoutInflater.inflate(2131558485, null, false)

        // Finds a required child view, failing with the missing view's resource name
        fun <T : View> findRequired(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val negativeButton = findRequired<MaterialButton>(2131361939)
        val positiveButton = findRequired<MaterialButton>(2131361988)
        val description = findRequired<MaterialTextView>(2131362737)
        val header = findRequired<MaterialTextView>(2131362793)
        // Texts are assigned after the view joins the dialog; the order is harmless because the
        // found references are the same view objects now inside it.
        dialog.setContentView(view as ConstraintLayout)

        header.text = dialogTitle
        description.text = dialogMessage
        positiveButton.text = positiveButtonText
        negativeButton.text = negativeButtonText
        // The confirm handler gets a zero, the dialog and this activity, while the cancel handler
        // gets only the dialog and an integer.
        positiveButton.setOnClickListener(SpeedDialClickListener(0, dialog, this@SpeedDialActivity))
        negativeButton.setOnClickListener(PermissionClickListener(dialog, 4))
        dialog.show()
    }
}
