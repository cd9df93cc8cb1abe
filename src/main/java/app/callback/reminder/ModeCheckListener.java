/*
 * Makes the second search-filter preset the selected one when its check turns on. It hides the
 * keyboard if the fragment's context is an Activity, selects preset button 2, clears checks 1, 3
 * and 4, and deselects the other preset buttons and the custom button. It follows the same steps
 * as the handlers for presets 1, 3 and 4 and differs only in which index it keeps.
 */
package app.callback.reminder;

import android.app.Activity;
import android.content.Context;
import android.widget.CompoundButton;

import app.dialer.util.DialerExtensionsKt;

public final class ModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SearchFilterFragment host;

    public ModeCheckListener(SearchFilterFragment host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // An uncheck does nothing, so the setChecked(false) calls below cause no further changes
        // in listeners of this shape.
        if (z) {
            SearchFilterFragment fragment = this.host;
            Context context = fragment.mContext;
            Activity activity;
            // A context that is not an Activity skips only the keyboard step.
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = null;
            }
            if (activity != null) {
                DialerExtensionsKt.hideKeyboard(activity);
            }
            DialerExtensionsKt.select(fragment.binding.presetButton2, true);
            fragment.binding.presetCheck1.setChecked(false);
            fragment.binding.presetCheck3.setChecked(false);
            fragment.binding.presetCheck4.setChecked(false);
            DialerExtensionsKt.deselect(fragment.binding.presetButton1, fragment.binding.presetButton3, fragment.binding.presetButton4);
            DialerExtensionsKt.deselectCustom(fragment.binding.customButton);
        }
    }
}
