package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

/**
 * Stand-in (dead branch): the notification-permission card that SettingsClickListener kind 0 reads
 * from the reminder page's binding. Nothing constructs kind 0 and the reminder page has no such
 * card; FragmentCallbackReminderBinding extends this so the branch compiles, the fields stay null.
 */
public class CallbackReminderBinding {
    public View permissionCard;
    public View permissionIcon;
    public View permissionMessage;
    public MaterialTextView permissionStatus;
    public Switch permissionSwitch;

    /** The card's switch under its obfuscated member: h(listener, checked). */
    public abstract static class Switch {
        public abstract void h(Object listener, boolean checked);
    }
}
