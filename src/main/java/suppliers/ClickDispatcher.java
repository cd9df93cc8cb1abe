/*
 * One click listener shared by several screens, where the constructor int picks the branch and
 * each branch casts target to its own class. The pair must therefore match, or the click throws
 * ClassCastException. The branches restart the app at SplashActivity, set a settings menu index
 * and launch it, call requestDefaultDialer on one of three activities, set a theme mode and
 * refresh its icons, or hand a message-dialog task to a coroutine scope on the default dispatcher.
 */
package suppliers;

import contacts.fragments.SettingsFragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import app.phonecalls.dialer.contacts.activities.CallScreenActivity;
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity;
import app.phonecalls.dialer.contacts.activities.MainActivity;
import app.phonecalls.dialer.contacts.activities.SplashActivity;
import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;
import app.phonecalls.dialer.contacts.permissions.activities.SetDefaultActivity;
import app.phonecalls.dialer.contacts.settings.activities.ThemeActivity;
import app.contacts.loaders.CallMessageDialogTask;

import ads.AdsEligibility;

public final class ClickDispatcher implements View.OnClickListener {
    public final int switching_field;
    public final Object target;

    /**
     * Index and target pairs: 0 CallbackActivity, 1 SettingsFragment, 2 SetDefaultActivity, 3
     * ThemeActivity, 4 CallScreenActivity, 5 ContactDetailActivity, and any other value
     * MainActivity.
     */
    public ClickDispatcher(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                int i = CallbackActivity.NO_VALUE;
                CallbackActivity callbackActivity = (CallbackActivity) this.target;
                Intent intent = new Intent(callbackActivity, SplashActivity.class);
                // 268468224 is 0x10008000, which is FLAG_ACTIVITY_NEW_TASK combined with
                // FLAG_ACTIVITY_CLEAR_TASK, so the existing task is cleared and SplashActivity
                // starts a fresh one.
                intent.setFlags(268468224);
                // The two resource ids are the enter and exit animations passed to
                // makeCustomAnimation.
                callbackActivity.startActivity(intent, ActivityOptions.makeCustomAnimation(callbackActivity, 2130772012, 2130772013).toBundle());
                return;
            case 1:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                // launchSelectedActivity takes no argument, so the choice reaches it only through
                // menuIndex, which must be assigned first.
                settingsFragment.menuIndex = 5;
                settingsFragment.launchSelectedActivity();
                return;
            case 2:
                int i2 = SetDefaultActivity.INITIAL_STATE;
                ((SetDefaultActivity) this.target).requestDefaultDialer();
                return;
            case 3:
                ThemeActivity themeActivity = (ThemeActivity) this.target;
                themeActivity.themeMode = 1;
                themeActivity.updateThemeIcons();
                return;
            case 4:
                int i4 = CallScreenActivity.DEFAULT_STATE;
                CallScreenActivity callScreenActivity = (CallScreenActivity) this.target;
                // Each click builds a new scope on the default dispatcher for the task,
                // rather than reusing one.
                AdsEligibility.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault()), null, null, (scope, continuation) -> new CallMessageDialogTask().showMessageDialog(callScreenActivity, (kotlin.coroutines.Continuation) continuation), 3);
                return;
            case 5:
                ContactDetailActivity contactDetailActivity = (ContactDetailActivity) this.target;
                int i3 = ContactDetailActivity.defaultRequestCode;
                contactDetailActivity.requestDefaultDialer();
                return;
            default:
                // Reached for any index other than 0 to 5, negative ones included.
                String str = MainActivity.currentFragmentTag;
                ((MainActivity) this.target).requestDefaultDialer();
                return;
        }
    }
}
