/*
 * Reacts to a compound button changing state, with kind choosing between two screens. Kind 0 makes
 * the third search-filter preset the selected one when it becomes checked and ignores an uncheck.
 * Any other kind saves the new swap-buttons value from a background coroutine on every change,
 * checked or not.
 */
package app.callback.reminder;

import android.app.Activity;
import android.content.Context;
import android.widget.CompoundButton;

import app.phonecalls.dialer.contacts.settings.activities.CallButtonActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.dialer.util.DialerExtensionsKt;

public final class CallButtonCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CallButtonCheckListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object target = this.target;
        switch (kind) {
            case 0:
                // When isChecked is false nothing happens. A setChecked(false) on a check wired to
                // a listener of this shape therefore starts no further round of updates.
                if (isChecked) {
                    SearchFilterFragment fragment = (SearchFilterFragment) target;
                    Context context = fragment.mContext;
                    Activity activity;
                    // The keyboard is hidden only when the fragment's context is an Activity.
                    // Otherwise just that step is skipped and the selection update still runs.
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        DialerExtensionsKt.hideKeyboard(activity);
                    }
                    // Preset 3 stays selected. Checks 1, 2 and 4 are cleared, and their buttons
                    // and the custom button are deselected.
                    DialerExtensionsKt.select(fragment.binding.presetButton3, true);
                    fragment.binding.presetCheck1.setChecked(false);
                    fragment.binding.presetCheck2.setChecked(false);
                    fragment.binding.presetCheck4.setChecked(false);
                    DialerExtensionsKt.deselect(fragment.binding.presetButton1, fragment.binding.presetButton2, fragment.binding.presetButton4);
                    DialerExtensionsKt.deselectCustom(fragment.binding.customButton);
                }
                return;
            default:
                CallButtonActivity activity = (CallButtonActivity) target;
                // The save is launched on the IO dispatcher in a standalone scope, so it runs off
                // the main thread and the handler returns before it finishes. Rapid toggles start
                // separate saves, and nothing here orders them.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> activity.saveSwapButtons(isChecked, continuation));
                return;
        }
    }
}
