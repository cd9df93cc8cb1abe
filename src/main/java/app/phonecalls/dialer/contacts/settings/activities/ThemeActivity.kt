/*
 * Shows a theme picker with three options, each made of a card and an icon, under a collapsing app
 * bar with an ad slot. onCreate sets the lazily built binding as content, starts the ad, loads the
 * saved mode from the "app_theme" preference into themeMode, then draws the icons and attaches
 * listeners to the cards, icons and other buttons. themeMode is the shared state: updateThemeIcons
 * reads it to mark one icon checked and the other two unchecked for the values it recognises, and
 * applyTheme only redraws, so whoever changes the selection must set themeMode before calling it.
 * The app bar listener recolours the toolbar and status bar at the fully expanded and fully
 * collapsed positions.
 */
package app.phonecalls.dialer.contacts.settings.activities

import ads.display.AdSlotLoader
import android.os.Build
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
import app.callback.reminder.ActionClickListener
import app.callback.reminder.ClickHandler
import app.callback.reminder.NavigationClickListener
import app.database.CursorQueryMapper
import app.dialer.util.getPrefInt
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible
import app.ui.binding.ThemeBinding
import base.BaseActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import contacts.fragments.CallSettingsClickListener
import contacts.fragments.CardClickListener
import contacts.fragments.MultiActionClickListener
import contacts.fragments.SecondaryActionClickListener
import contacts.fragments.SettingsNavClickListener
import suppliers.ClickDispatcher

class ThemeActivity : BaseActivity() {

    /**
     * Holds 0 until onCreate reads the preference; a value outside the three recognised by
     * updateThemeIcons leaves the icons unchanged.
     */
    @JvmField var themeMode: Int = 0
    /**
     * Built on first access, inside setContentView; discarded lookups only confirm that a view
     * exists, and a missing view throws with its resource name.
     */
    val binding by lazy {
        val view = layoutInflater.inflate(2131558447, null, false)

        // Finds a required child view, failing with the missing view's resource name
        fun <T : View> findRequired(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adContainer = findRequired<FrameLayout>(2131361867)
        val adView = findRequired<MaterialCardView>(2131361873)
        val appBar = findRequired<AppBarLayout>(2131361885)
        val optionButton1 = findRequired<AppCompatImageButton>(2131361930)
        val optionButton2 = findRequired<MaterialButton>(2131361988)
        findRequired<CollapsingToolbarLayout>(2131362035)
        val darkThemeIcon = findRequired<AppCompatImageView>(2131362227)
        val lightThemeIcon = findRequired<AppCompatImageView>(2131362228)
        val systemThemeIcon = findRequired<AppCompatImageView>(2131362229)
        val lightThemeCard = findRequired<MaterialCardView>(2131362233)
        val darkThemeCard = findRequired<MaterialCardView>(2131362235)
        val systemThemeCard = findRequired<MaterialCardView>(2131362247)
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        findRequired<CoordinatorLayout>(2131362349)
        findRequired<NestedScrollView>(2131362526)
        val toolbar = findRequired<MaterialToolbar>(2131362638)
        val headerText = findRequired<MaterialTextView>(2131362639)
        val divider = findRequired<MaterialDivider>(2131362642)
        val footerText = findRequired<MaterialTextView>(2131362690)
        findRequired<MaterialTextView>(2131362707)
        findRequired<MaterialTextView>(2131362731)
        findRequired<MaterialTextView>(2131362791)
        findRequired<MaterialTextView>(2131362793)

        ThemeBinding(
            root, adContainer, adView, appBar,
            optionButton1, optionButton2, darkThemeIcon, lightThemeIcon, systemThemeIcon,
            lightThemeCard, darkThemeCard, systemThemeCard, toolbar, headerText,
            divider, footerText
        )
    }
    /**
     * Drawable resources for the selected and unselected marks, swapped among the three icons by
     * updateThemeIcons.
     */
    val checkedIconRes = 2131231154
    val uncheckedIconRes = 2131231226

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)

        AdSlotLoader(
            this@ThemeActivity, "ThemeActivity",
            binding.adContainer, binding.adView, lifecycle, CursorQueryMapper(1)
        ).loadAd()

        // Must be read before updateThemeIcons below, otherwise the icons would reflect the
        // initial 0.
        themeMode = getPrefInt(1, "app_theme")

        // Offset 0 means fully expanded and an absolute offset equal to totalScrollRange means
        // fully collapsed; anything in between leaves colours and visibility as they were.
        // Example: with a range of 200, -200 takes the collapsed branch and -80 takes neither.
        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout, i: Int) {
                val totalScrollRange = layout.totalScrollRange
                if (i == 0) {
                    // Fully expanded
                    with(this@ThemeActivity) {
                        window?.apply {
                            @Suppress("DEPRECATION")
                            statusBarColor = ContextCompat.getColor(this@ThemeActivity, 2131100487)
                        }
                        binding.toolbar.setBackgroundColor(ContextCompat.getColor(this@ThemeActivity, 2131100487))
                        binding.divider.setVisibleOrGone(true)
                        binding.headerText.setVisibleOrGone(true)
                    }
                } else if (Math.abs(i) == totalScrollRange) {
                    // Fully collapsed
                    with(this@ThemeActivity) {
                        window?.apply {
                            @Suppress("DEPRECATION")
                            statusBarColor = ContextCompat.getColor(this@ThemeActivity, 2131100526)
                        }
                        binding.toolbar.setBackgroundColor(ContextCompat.getColor(this@ThemeActivity, 2131100526))
                        binding.divider.setVisibleOrInvisible(true)
                        binding.headerText.setVisibleOrInvisible(true)
                    }
                }
            }
        })

        updateThemeIcons()

        // Cards and icons get different listener classes, each built with this activity and an
        // integer interpreted by that class.
        binding.systemThemeCard.setOnClickListener(ClickHandler(this@ThemeActivity, 5))
        binding.lightThemeIcon.setOnClickListener(ClickDispatcher(this@ThemeActivity, 3))
        binding.lightThemeCard.setOnClickListener(CardClickListener(this@ThemeActivity, 3))
        binding.darkThemeIcon.setOnClickListener(ActionClickListener(this@ThemeActivity, 4))
        binding.darkThemeCard.setOnClickListener(NavigationClickListener(this@ThemeActivity, 4))
        binding.systemThemeIcon.setOnClickListener(SettingsNavClickListener(this@ThemeActivity, 3))
        binding.optionButton2.setOnClickListener(CallSettingsClickListener(this@ThemeActivity, 2))
        binding.optionButton1.setOnClickListener(MultiActionClickListener(this@ThemeActivity, 4))
        binding.footerText.setOnClickListener(SecondaryActionClickListener(this@ThemeActivity, 5))

        // Back always finishes the activity, bypassing the default handling.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    /** The theme cards' listeners select a mode through this name. */
    fun applyTheme() = updateThemeIcons()

    /**
     * The system-default mode value depends on the platform level: 0 above API 30, -1 at 30 and
     * below. Example: on API 33 with themeMode 0 the system icon is checked; on API 29 a themeMode
     * of 0 matches no branch, and the icons keep whatever they showed before.
     */
    fun updateThemeIcons() {
        val systemDefaultConstant = if (Build.VERSION.SDK_INT > 30) 0 else -1
        val checked = checkedIconRes
        val unchecked = uncheckedIconRes

        when (themeMode) {
            // Checked first, but it can never equal 1 or 2, so the branch order does not change
            // the outcome.
            systemDefaultConstant -> {
                // Each call fetches new drawables from resources instead of reusing earlier ones.
                binding.lightThemeIcon.setImageDrawable(ContextCompat.getDrawable(this@ThemeActivity, unchecked))
                binding.darkThemeIcon.setImageDrawable(ContextCompat.getDrawable(this@ThemeActivity, unchecked))
                binding.systemThemeIcon.setImageDrawable(ContextCompat.getDrawable(this@ThemeActivity, checked))
            }
            1 -> {
                binding.lightThemeIcon.setImageDrawable(ContextCompat.getDrawable(this@ThemeActivity, checked))
                binding.darkThemeIcon.setImageDrawable(ContextCompat.getDrawable(this@ThemeActivity, unchecked))
                binding.systemThemeIcon.setImageDrawable(ContextCompat.getDrawable(this@ThemeActivity, unchecked))
            }
            2 -> {
                binding.lightThemeIcon.setImageDrawable(ContextCompat.getDrawable(this@ThemeActivity, unchecked))
                binding.darkThemeIcon.setImageDrawable(ContextCompat.getDrawable(this@ThemeActivity, checked))
                binding.systemThemeIcon.setImageDrawable(ContextCompat.getDrawable(this@ThemeActivity, unchecked))
            }
        }
    }
}
