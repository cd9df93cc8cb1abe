/*
 * Records on the reminder fragment an icon resource matched to whichever radio button in the group
 * was checked. Nothing else is updated.
 */
package app.callback.reminder;

import android.widget.RadioGroup;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final CallbackReminderFragment host;

    public RadioCheckListener(CallbackReminderFragment host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Maps each radio option to its icon drawable
        int iconRes = checkedId == 2131362490 ? 2131230918
                : checkedId == 2131362494 ? 2131230925
                : checkedId == 2131362496 ? 2131230929
                : checkedId == 2131362495 ? 2131230927 : checkedId == 2131362491 ? 2131230921 : 2131230923;
        host.selectedIconRes = iconRes;
    }
}
