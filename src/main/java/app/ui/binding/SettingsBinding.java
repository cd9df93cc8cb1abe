/*
 * Holds the settings tab's views as public final fields, each set once by the constructor and read
 * directly by callers; there is no getRoot, so callers use root. Nothing is looked up or checked
 * here: whoever builds it finds every view and passes it by position. Fifteen row fields share the
 * type ConstraintLayout and two share MaterialSwitch, so a swapped argument still compiles but
 * wires the wrong row.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the settings tab (layout fragment_settings). SettingsFragment looks the views
 * up and builds it. The rows are named as the fragment names them; each opens what its listener
 * says.
 */
public final class SettingsBinding {
    /** Root layout of the settings tab. */
    public final CoordinatorLayout root;

    public final AppBarLayout appBarLayout;

    /**
     * First of the fifteen ConstraintLayout rows that run through themeRow; their order here
     * matches the constructor's parameters.
     */
    public final ConstraintLayout secondaryRow;

    public final ConstraintLayout actionRow;

    public final ConstraintLayout wallpaperRow;

    public final ConstraintLayout navigationRow;

    public final ConstraintLayout languageRow;

    public final ConstraintLayout viewRow;

    public final ConstraintLayout quickResponseRow;

    public final ConstraintLayout dialerRow;

    public final ConstraintLayout contactRow;

    public final ConstraintLayout callSettingsRow;

    public final ConstraintLayout settingsNavRow;

    public final ConstraintLayout speedDialRow;

    public final ConstraintLayout callButtonRow;

    public final ConstraintLayout multiActionRow;

    public final ConstraintLayout themeRow;

    /** Saves "fullscreen_calls". */
    public final MaterialSwitch fullscreenSwitch;

    /** Saves "enable_keypad_tone". */
    public final MaterialSwitch keypadToneSwitch;

    /**
     * The toolbar, header text and divider come after the switches both here and in the
     * constructor, which keeps field and parameter order aligned.
     */
    public final MaterialToolbar toolbar;

    public final MaterialTextView headerText;

    public final MaterialDivider divider;

    /** Tells whether incoming calls show full screen. */
    public final MaterialTextView statusText;

    /**
     * Only stores each argument, so a null passed in stays null in its final field. Because the
     * fields are final, a binding cannot be re-pointed at a newly inflated layout, which needs a
     * new binding.
     */
    public SettingsBinding(
            CoordinatorLayout root,
            AppBarLayout appBarLayout,
            ConstraintLayout secondaryRow,
            ConstraintLayout actionRow,
            ConstraintLayout wallpaperRow,
            ConstraintLayout navigationRow,
            ConstraintLayout languageRow,
            ConstraintLayout viewRow,
            ConstraintLayout quickResponseRow,
            ConstraintLayout dialerRow,
            ConstraintLayout contactRow,
            ConstraintLayout callSettingsRow,
            ConstraintLayout settingsNavRow,
            ConstraintLayout speedDialRow,
            ConstraintLayout callButtonRow,
            ConstraintLayout multiActionRow,
            ConstraintLayout themeRow,
            MaterialSwitch fullscreenSwitch,
            MaterialSwitch keypadToneSwitch,
            MaterialToolbar toolbar,
            MaterialTextView headerText,
            MaterialDivider divider,
            MaterialTextView statusText)
    {
        // Assignments follow parameter order one to one, so the only way a view lands in the wrong
        // field is a positional mismatch at the call site.
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.secondaryRow = secondaryRow;
        this.actionRow = actionRow;
        this.wallpaperRow = wallpaperRow;
        this.navigationRow = navigationRow;
        this.languageRow = languageRow;
        this.viewRow = viewRow;
        this.quickResponseRow = quickResponseRow;
        this.dialerRow = dialerRow;
        this.contactRow = contactRow;
        this.callSettingsRow = callSettingsRow;
        this.settingsNavRow = settingsNavRow;
        this.speedDialRow = speedDialRow;
        this.callButtonRow = callButtonRow;
        this.multiActionRow = multiActionRow;
        this.themeRow = themeRow;
        this.fullscreenSwitch = fullscreenSwitch;
        this.keypadToneSwitch = keypadToneSwitch;
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.divider = divider;
        this.statusText = statusText;
    }
}
