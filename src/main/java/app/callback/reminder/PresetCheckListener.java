/*
 * Makes the fourth search-filter preset the selected one when its check turns on. It hides the
 * keyboard when the fragment's context is an Activity, selects preset button 4, clears checks 1 to
 * 3, and deselects buttons 1 to 3 and the custom button. An uncheck changes nothing, so clearing
 * the other checks does not start another pass through listeners of this shape.
 */
package app.callback.reminder;

import android.app.Activity;
import android.content.Context;
import android.widget.CompoundButton;

import app.dialer.util.DialerExtensionsKt;

public final class PresetCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SearchFilterFragment host;

    public PresetCheckListener(SearchFilterFragment host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            SearchFilterFragment fragment = this.host;
            Context context = fragment.mContext;
            Activity activity;
            // A context that is not an Activity skips only the keyboard step, and the rest still
            // runs.
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = null;
            }
            if (activity != null) {
                DialerExtensionsKt.hideKeyboard(activity);
            }
            DialerExtensionsKt.select(fragment.binding.presetButton4, true);
            fragment.binding.presetCheck1.setChecked(false);
            fragment.binding.presetCheck2.setChecked(false);
            fragment.binding.presetCheck3.setChecked(false);
            DialerExtensionsKt.deselect(fragment.binding.presetButton1, fragment.binding.presetButton2, fragment.binding.presetButton3);
            DialerExtensionsKt.deselectCustom(fragment.binding.customButton);
        }
    }
}
