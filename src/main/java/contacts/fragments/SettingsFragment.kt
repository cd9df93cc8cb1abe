/*
 * Builds a settings screen inside a host activity. onCreateView inflates a layout, checks that
 * every required child view exists and packs the ones later code needs into a SettingsBinding.
 * onViewCreated then uses that binding to react to app bar scrolling, load two stored preferences
 * into switches and attach a click listener to each settings row. Each row listener is constructed
 * with this fragment. launchSelectedActivity starts an activity chosen by the shared menuIndex
 * field, so that field has to be set before it is called. mContext is usable only after onAttach,
 * and binding only after onCreateView has returned.
 */
package contacts.fragments

import app.analytics.AnalyticsEvents
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.phonecalls.dialer.contacts.settings.activities.BlockedNumberActivity
import app.phonecalls.dialer.contacts.settings.activities.CallButtonActivity
import app.phonecalls.dialer.contacts.settings.activities.FlashOnCallActivity
import app.phonecalls.dialer.contacts.settings.activities.LanguageActivity
import app.phonecalls.dialer.contacts.settings.activities.QuickResponseActivity
import app.phonecalls.dialer.contacts.settings.activities.SpeedDialActivity
import app.phonecalls.dialer.contacts.settings.activities.ThemeActivity
import app.phonecalls.dialer.contacts.settings.activities.WallpaperActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.SettingsBinding
import suppliers.ClickDispatcher
import app.callback.reminder.ActionClickListener
import app.callback.reminder.ClickHandler
import app.callback.reminder.ContactClickListener
import app.callback.reminder.DialerClickListener
import app.callback.reminder.MainClickListener
import app.callback.reminder.NavigationClickListener
import app.callback.reminder.SettingsClickListener
import listeners.ThemeClickListener
import app.callback.reminder.ViewClickListener
import app.dialer.util.getPrefBoolean
import app.dialer.util.getStringResource
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible
import kotlin.math.abs

class SettingsFragment : Fragment() {

    /**
     * Assigned only at the end of a successful onCreateView, and every later method reads views
     * through it; because it is lateinit, touching it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsBinding
    /**
     * Holds the context passed to onAttach and is used for colors, preferences, strings and
     * starting activities, so none of those calls may run before the fragment is attached.
     */
    lateinit var mContext: Context
    @JvmField
    var fullscreen = false
    /**
     * Chooses what launchSelectedActivity starts; the default -1 matches no branch there, so
     * launching does nothing until some code assigns a value from 1 to 8.
     */
    @JvmField
    var menuIndex: Int = -1

    /**
     * Keeps the attach context for use by every later method.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because this callback is enabled from the start, Back finishes the whole host activity
        // and does not pop a fragment back stack. It is registered on the activity dispatcher
        // with this fragment as its lifecycle owner.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        })
    }

    /**
     * Colors the status bar from a color resource before inflating, then inflates without
     * attaching to the container (the fragment manager attaches the returned view), and binds
     * children by hand instead of through a generated inflate method.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        activity?.window?.statusBarColor = ContextCompat.getColor(mContext, 2131100504)
        val view = inflater.inflate(2131558494, container, false)
        // Every required child view must be present; the first missing one is reported by its id
        var id = 2131361885
        run {
            val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, id) ?: return@run
            id = 2131361922
            val secondaryRow = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131361932
            val actionRow = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131361934
            val wallpaperRow = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131361948
            val navigationRow = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131361952
            // Some lookups keep no result: those views are only checked for presence, and
            // SettingsBinding receives only the views passed to it below.
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131361961
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131361962
            val languageRow = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131361978
            val viewRow = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131361979
            val quickResponseRow = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131361980
            val dialerRow = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131361990
            val contactRow = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131361991
            val callSettingsRow = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131361993
            val settingsNavRow = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131361994
            val speedDialRow = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131361997
            val callButtonRow = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131361999
            val multiActionRow = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131362000
            val themeRow = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131362035
            ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, id) ?: return@run
            id = 2131362196
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362197
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362198
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362199
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362200
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362201
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362202
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362203
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362204
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362205
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362206
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362207
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362208
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362209
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362210
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362211
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362212
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362253
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362254
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362255
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362256
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362257
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362258
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362259
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362260
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362261
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362262
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362263
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362264
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362265
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362266
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362267
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131362526
            ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@run
            id = 2131362598
            val fullscreenSwitch = ViewBindings.findChildViewById<MaterialSwitch>(view, id) ?: return@run
            id = 2131362599
            val keypadToneSwitch = ViewBindings.findChildViewById<MaterialSwitch>(view, id) ?: return@run
            id = 2131362638
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, id) ?: return@run
            id = 2131362639
            val headerText = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131362642
            val divider = ViewBindings.findChildViewById<MaterialDivider>(view, id) ?: return@run
            id = 2131362656
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131362657
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131362658
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131362659
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131362660
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131362661
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131362662
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131362663
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131362664
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131362665
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131362666
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131362667
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131362668
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131362669
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131362670
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131362671
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131362672
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131362728
            val statusText = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131362793
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131362794
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131362795
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131362796
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            // The cast requires the inflated root to be a CoordinatorLayout; any other root type
            // throws ClassCastException here rather than the missing-view error.
            val root = view as CoordinatorLayout
            // Arguments are positional, so their order has to line up with the SettingsBinding
            // constructor parameters; swapping two views of the same type would compile but bind
            // the wrong rows.
            binding = SettingsBinding(
                root,
                appBarLayout, secondaryRow, actionRow, wallpaperRow,
                navigationRow, languageRow, viewRow, quickResponseRow,
                dialerRow, contactRow, callSettingsRow, settingsNavRow,
                speedDialRow, callButtonRow, multiActionRow, themeRow,
                fullscreenSwitch, keypadToneSwitch, toolbar, headerText, divider, statusText
            )
            // Returning from inside run exits onCreateView itself, so the lines after the block
            // run only when some lookup returned null.
            return root
        }
        // Turns the stored numeric id into its resource name for a readable message; the failure
        // is raised as a NullPointerException.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Wires behaviour onto the views bound in onCreateView, so it relies on binding already being
     * assigned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs a screen view under a fixed name each time the view is created, including after the
        // fragment's view is recreated.
        AnalyticsEvents.logScreenView("SettingsFragment")
        // The listener changes colors and header visibility only at the two ends of the app bar's
        // travel.
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
                // verticalOffset runs from 0 when fully expanded down to minus totalScrollRange
                // when fully collapsed; with totalScrollRange 300, an offset of 0 takes the first
                // branch, -300 takes the second since abs(-300) equals 300, and -150 matches
                // neither, so the colors and visibility set at the last end reached stay as they
                // are.
                val totalScrollRange = layout.totalScrollRange
                if (verticalOffset == 0) {
                    activity?.window?.statusBarColor = ContextCompat.getColor(mContext, 2131100487)
                    binding.toolbar.setBackgroundColor(ContextCompat.getColor(mContext, 2131100487))
                    setVisibleOrGone(binding.divider, true)
                    setVisibleOrGone(binding.headerText, true)
                } else if (abs(verticalOffset) == totalScrollRange) {
                    activity?.window?.statusBarColor = ContextCompat.getColor(mContext, 2131100526)
                    binding.toolbar.setBackgroundColor(ContextCompat.getColor(mContext, 2131100526))
                    setVisibleOrInvisible(binding.divider, true)
                    setVisibleOrInvisible(binding.headerText, true)
                }
            }
        })
        // The preference is read into the field before updateStatusText runs, because that method
        // builds its text from the field.
        fullscreen = mContext.getPrefBoolean("fullscreen_calls", false)
        updateStatusText()
        binding.fullscreenSwitch.isChecked = fullscreen
        // Defaults to true, so the keypad tone switch shows on when the preference has never been
        // stored.
        val keypadTone = mContext.getPrefBoolean("enable_keypad_tone", true)
        binding.keypadToneSwitch.isChecked = keypadTone
        // Listeners are attached only after the stored values have been written to isChecked, so
        // loading the saved state does not trigger them as if the user had toggled a switch.
        binding.fullscreenSwitch.setOnCheckedChangeListener(FullscreenCheckListener(this))
        binding.keypadToneSwitch.setOnCheckedChangeListener(KeypadToneCheckListener(this))
        // Each row gets its own listener object built with this fragment and an integer argument;
        // what a click does is decided inside those listener classes.
        binding.callButtonRow.setOnClickListener(MainClickListener(this, 4))
        binding.languageRow.setOnClickListener(SettingsClickListener(this, 2))
        binding.themeRow.setOnClickListener(ThemeClickListener(this, 1))
        binding.wallpaperRow.setOnClickListener(ClickHandler(this, 1))
        binding.speedDialRow.setOnClickListener(ClickDispatcher(this, 1))
        binding.quickResponseRow.setOnClickListener(contacts.fragments.ActionClickListener(this, 1))
        binding.actionRow.setOnClickListener(ActionClickListener(this, 2))
        binding.navigationRow.setOnClickListener(NavigationClickListener(this, 2))
        binding.settingsNavRow.setOnClickListener(SettingsNavClickListener(this, 0))
        binding.callSettingsRow.setOnClickListener(CallSettingsClickListener(this, 0))
        binding.multiActionRow.setOnClickListener(MultiActionClickListener(this, 2))
        binding.secondaryRow.setOnClickListener(SecondaryActionClickListener(this, 2))
        binding.viewRow.setOnClickListener(ViewClickListener(this, 2))
        binding.dialerRow.setOnClickListener(DialerClickListener(this, 3))
        binding.contactRow.setOnClickListener(ContactClickListener(this, 3))
    }

    /**
     * Maps menuIndex to one settings activity: 1 theme, 2 language, 3 wallpaper, 4 call button, 5
     * speed dial, 6 quick response, 7 blocked numbers, 8 flash on call. Only the language intent
     * carries the boolean extra "from_settings" set to true. Any other value, including the
     * default -1, starts nothing. Activities are started through mContext, so this must not run
     * before onAttach.
     */
    fun launchSelectedActivity() {
        when (menuIndex) {
            1 -> mContext.startActivity(Intent(mContext, ThemeActivity::class.java))
            2 -> {
                val intent = Intent(mContext, LanguageActivity::class.java)
                intent.putExtra("from_settings", true)
                mContext.startActivity(intent)
            }
            3 -> mContext.startActivity(Intent(mContext, WallpaperActivity::class.java))
            4 -> mContext.startActivity(Intent(mContext, CallButtonActivity::class.java))
            5 -> mContext.startActivity(Intent(mContext, SpeedDialActivity::class.java))
            6 -> mContext.startActivity(Intent(mContext, QuickResponseActivity::class.java))
            7 -> mContext.startActivity(Intent(mContext, BlockedNumberActivity::class.java))
            8 -> mContext.startActivity(Intent(mContext, FlashOnCallActivity::class.java))
        }
    }

    /**
     * Chooses between two string resources based on fullscreen, the first when it is true and the
     * second otherwise; it writes through binding, so it can only run after onCreateView, and it
     * needs calling again whenever fullscreen changes for the text to stay in step.
     */
    fun updateStatusText() {
        binding.statusText.text = if (fullscreen) getStringResource(2131951844, mContext) else getStringResource(2131951983, mContext)
    }
}
