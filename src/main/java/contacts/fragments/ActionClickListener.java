/*
 * Routes a click to one of six actions; the int passed to the constructor chooses the action, and
 * the stored object must be of the type that action casts to. Kind 0 types a string resource onto
 * the keypad display, 1 opens a settings entry, and 3 changes the theme choice. Kind 4 empties the
 * search box, and 2 and any other value ask for default-dialer status. The listener keeps no state
 * of its own; it only reads and changes the fields of its target.
 */
package contacts.fragments;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.phonecalls.dialer.contacts.activities.MainActivity;
import app.phonecalls.dialer.contacts.permissions.activities.SetDefaultActivity;
import app.phonecalls.dialer.contacts.settings.activities.ThemeActivity;
import app.dialer.util.DialerExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import search.SearchFragment;

public final class ActionClickListener implements View.OnClickListener {
    // Selects the handler for the object passed as target
    public final int kind;
    /**
     * Has no fixed type: each case casts it, so pairing a kind with the wrong object throws
     * ClassCastException when the view is clicked.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                KeypadFragment keypadFragment = (KeypadFragment) obj;
                // The sound plays before the context check, so it is heard even when the check
                // then throws.
                keypadFragment.playSound(11);
                Context context = keypadFragment.mContext;
                if (context != null) {
                    // The text comes from a string resource and is appended with the flag true. If
                    // the fragment's context was never set, the else branch throws an
                    // uninitialized-property exception instead.
                    keypadFragment.appendToDisplay(DialerExtensionsKt.getStringResource(2131952002, context), true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            case 1:
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                // The index is written before launchSelectedActivity runs, so that call sees 6 and
                // not the last chosen entry.
                settingsFragment.menuIndex = 6;
                settingsFragment.launchSelectedActivity();
                return;
            case 2:
                int i = SetDefaultActivity.INITIAL_STATE;
                ((SetDefaultActivity) obj).requestDefaultDialer();
                return;
            case 3:
                ThemeActivity themeActivity = (ThemeActivity) obj;
                themeActivity.themeMode = 2;
                themeActivity.updateThemeIcons();
                return;
            case 4:
                SearchFragment searchFragment = (SearchFragment) obj;
                EditText editText = searchFragment.searchInput;
                // With no search input bound, the click does nothing, and clearSearch is skipped
                // as well.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // The visible text is cleared first, and then the fragment's own search
                        // state is reset.
                        text.clear();
                    }
                    searchFragment.clearSearch();
                    return;
                }
                return;
            // Catches every kind outside 0 to 4, negative values included, and treats the target
            // as MainActivity.
            default:
                String tag = MainActivity.currentFragmentTag;
                ((MainActivity) obj).requestDefaultDialer();
                return;
        }
    }

    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
