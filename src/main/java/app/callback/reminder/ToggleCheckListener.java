/*
 * Handles compound-button changes for two kinds. Kind 0 makes the first search-filter preset the
 * selected one when it is checked, using the same steps as the handlers for presets 2 to 4. Any
 * other kind passes the same button and state on to the listener held in a Chip's field t, but
 * only when that field is not null.
 */
package app.callback.reminder;

import android.app.Activity;
import android.content.Context;
import android.widget.CompoundButton;

import chip.Chip;

import app.dialer.util.DialerExtensionsKt;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public ToggleCheckListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                if (z) {
                    // Selecting a preset clears the other presets and the custom entry
                    SearchFilterFragment fragment = (SearchFilterFragment) obj;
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
                    // Preset 1 stays selected. Checks 2, 3 and 4 are cleared, and listeners of
                    // this shape ignore an uncheck, so the update stops after one pass.
                    DialerExtensionsKt.select(fragment.binding.presetButton1, true);
                    fragment.binding.presetCheck2.setChecked(false);
                    fragment.binding.presetCheck3.setChecked(false);
                    fragment.binding.presetCheck4.setChecked(false);
                    DialerExtensionsKt.deselect(fragment.binding.presetButton2, fragment.binding.presetButton3, fragment.binding.presetButton4);
                    DialerExtensionsKt.deselectCustom(fragment.binding.customButton);
                }
                return;
            default: {
                // The field is read on every event, so a value set after this listener was
                // attached is used on the next change. A null value drops the event.
                CompoundButton.OnCheckedChangeListener listener = ((Chip) obj).t;
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, z);
                }
                return;
            }
        }
    }
}
