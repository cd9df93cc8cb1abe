/*
 * Routes clicks for nine kinds across unrelated screens, casting the stored target to the type
 * each kind needs. Kind 0 picks the custom search-filter entry and clears every preset. Kind 1
 * switches the recent list from missed calls to all calls, and kind 2 logs an event and opens a
 * link read from remote config. Kinds 3 and 4 finish a screen, kinds 5 and 6 pass a digit or key
 * to their screen, and kind 7 requests runtime permissions. Any other kind finishes the contact
 * detail screen with a result.
 */
package app.callback.reminder;

import contacts.fragments.RecentFragment;
import contacts.fragments.SettingsFragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.phonecalls.dialer.contacts.activities.CallScreenActivity;
import app.phonecalls.dialer.contacts.activities.ContactActivity;
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity;
import app.phonecalls.dialer.contacts.settings.activities.CallButtonActivity;
import app.phonecalls.dialer.contacts.settings.activities.LanguageActivity;
import app.phonecalls.dialer.contacts.settings.activities.SpeedDialActivity;

import java.util.Arrays;

import pub.devrel.easypermissions.EasyPermissions;

import app.dialer.util.DialerExtensionsKt;
import app.analytics.Analytics;
import app.analytics.AnalyticsEvents;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                // Custom entry chosen: clear all presets
                SearchFilterFragment fragment = (SearchFilterFragment) obj;
                // The custom button is selected first. Its icon then depends on whether the typed
                // text passes isValidInput: invalid text gets one drawable and valid text gets the
                // other.
                DialerExtensionsKt.select(fragment.binding.customButton, true);
                if (DialerExtensionsKt.isValidInput(String.valueOf(fragment.binding.customInput.getText()))) {
                    Context context = fragment.mContext;
                    Drawable drawable = ContextCompat.getDrawable(context, 2131231148);
                    fragment.binding.customButton.setImageDrawable(drawable);
                } else {
                    Context context = fragment.mContext;
                    Drawable drawable = ContextCompat.getDrawable(context, 2131231147);
                    fragment.binding.customButton.setImageDrawable(drawable);
                }
                // Unlike the preset handlers, this branch clears all four checks, because no
                // preset stays chosen.
                fragment.binding.presetCheck1.setChecked(false);
                fragment.binding.presetCheck2.setChecked(false);
                fragment.binding.presetCheck3.setChecked(false);
                fragment.binding.presetCheck4.setChecked(false);
                DialerExtensionsKt.deselect(fragment.binding.presetButton1, fragment.binding.presetButton2, fragment.binding.presetButton3, fragment.binding.presetButton4);
                return;
            }
            case 1: {
                RecentFragment fragment = (RecentFragment) obj;
                // ignoreCase is false and a null filter never matches, so only an exact "missed"
                // acts. In any other filter state the click does nothing.
                if (kotlin.text.StringsKt.equals(fragment.filter, "missed", false)) {
                    fragment.updateEmptyState(true);
                    fragment.showingAll = true;
                    fragment.applyFilter("all");
                }
                return;
            }
            case 2: {
                // The event is stored in Analytics.lastEvent before the link is opened. The URL is
                // read from the remote config key ppLink when the click happens.
                Analytics.lastEvent = AnalyticsEvents.of("ppLink");
                Context context = ((SettingsFragment) obj).mContext;
                DialerExtensionsKt.openUrl(context, config.RemoteConfig.getString("ppLink"));
                return;
            }
            case 3:
                ((CallButtonActivity) obj).finish();
                return;
            case 4:
                ((LanguageActivity) obj).finish();
                return;
            case 5:
                ((SpeedDialActivity) obj).selectDigit("8");
                return;
            case 6:
                ((CallScreenActivity) obj).pressKey('1');
                return;
            case 7: {
                ContactActivity activity = (ContactActivity) obj;
                String rationale = DialerExtensionsKt.getStringResource(2131952027, activity);
                String[] permissions = activity.permissions;
                // The permission array is passed as a copy, so the request call never gets the
                // activity's own array. The value 123 is the request code that the permission
                // result has to match.
                EasyPermissions.requestPermissions(activity, rationale, 123, Arrays.copyOf(permissions, permissions.length));
                return;
            }
            default: {
                Activity activity = (ContactDetailActivity) obj;
                // The result is set before finish so the calling screen receives it. The value -1
                // equals Activity.RESULT_OK.
                activity.setResult(-1);
                activity.finish();
                return;
            }
        }
    }
}
