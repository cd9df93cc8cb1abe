/*
 * Routes a click to one of seven actions by the constructor's int, casting the stored object to
 * the type that case expects. Kind 0 asks for the contacts fragment's permissions with request
 * code 123, and 1 calls the typed keypad number. Kind 2 opens call accessibility settings when a
 * handler exists, 3 continues the language flow, 4 opens speed-dial slot "7" and 5 closes the
 * theme screen. Any other value opens the default-dialer screen from the contact detail screen
 * through its result launcher.
 */
package contacts.fragments;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.Arrays;

import app.analytics.Analytics;
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity;
import app.phonecalls.dialer.contacts.permissions.activities.SetDefaultActivity;
import app.phonecalls.dialer.contacts.settings.activities.LanguageActivity;
import app.phonecalls.dialer.contacts.settings.activities.SpeedDialActivity;
import app.phonecalls.dialer.contacts.settings.activities.ThemeActivity;
import app.analytics.AnalyticsEvents;
import app.dialer.util.DialerExtensionsKt;
import helpers.PermissionRequest;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;
import permissions.PermissionRequestParams;
import permissions.PermissionRequester;

public final class SecondaryActionClickListener implements View.OnClickListener {
    // Selects the handler for the object passed as target
    public final int kind;
    public final Object target;

    public SecondaryActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ContactFragment contactFragment = (ContactFragment) obj;
                String[] permissions = contactFragment.permissions;
                // The fragment's array is copied before it is passed on, so the request holds its
                // own array.
                String[] requested = (String[]) Arrays.copyOf(permissions, permissions.length);
                PermissionRequest permissionRequest = new PermissionRequest(contactFragment);
                // The first and third texts use different resources from the call-permission
                // prompts in ResultHandler, while the middle text and the null fallbacks are the
                // same.
                String string = permissionRequest.getContext().getString(2131952027);
                String string2 = permissionRequest.getContext().getString(2131952013);
                String string3 = permissionRequest.getContext().getString(2131951739);
                if (string == null) {
                    string = permissionRequest.getContext().getString(2131952050);
                }
                String str = string;
                if (string2 == null) {
                    string2 = permissionRequest.getContext().getString(17039370);
                }
                String str2 = string2;
                if (string3 == null) {
                    string3 = permissionRequest.getContext().getString(17039360);
                }
                // Asks again on every click, with no check for permissions already granted, and
                // uses code 123.
                PermissionRequester.request(new PermissionRequestParams(permissionRequest, requested, 123, str, str2, string3));
                return;
            case 1:
                // Every decision, including whether anything was typed, is left to the static
                // helper.
                KeypadFragment.callIfNumberEntered((KeypadFragment) obj);
                return;
            case 2:
                Intent intent = new Intent("android.telecom.action.SHOW_CALL_ACCESSIBILITY_SETTINGS");
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                Context context = settingsFragment.mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                } else if (intent.resolveActivity(context.getPackageManager()) != null) {
                    settingsFragment.startActivity(intent);
                    // The "accessibility" event is recorded only on a successful launch.
                    Analytics.lastEvent = AnalyticsEvents.create("accessibility");
                    return;
                } else {
                    Context context2 = settingsFragment.mContext;
                    if (context2 != null) {
                        DialerExtensionsKt.showToastResource(2131952113, context2);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
            case 3:
                int i = LanguageActivity.defaultStep;
                ((LanguageActivity) obj).showAdOrContinue();
                return;
            case 4:
                int speedDialIndex = SpeedDialActivity.DEFAULT_INDEX;
                ((SpeedDialActivity) obj).showSpeedDialEditor("7");
                return;
            case 5:
                int themeIndex = ThemeActivity.DEFAULT_INDEX;
                ((ThemeActivity) obj).finish();
                return;
            default:
                ContactDetailActivity contactDetailActivity = (ContactDetailActivity) obj;
                ActivityResultLauncher launchOnlyLauncher = contactDetailActivity.dialerResultLauncher;
                // Mirrors kind 1 of CallSettingsClickListener, but the launcher belongs to
                // ContactDetailActivity. If it is null, the property exception is thrown.
                if (launchOnlyLauncher != null) {
                    Intent intent2 = new Intent(contactDetailActivity, SetDefaultActivity.class);
                    intent2.putExtra("from_main", true);
                    launchOnlyLauncher.launch(intent2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("dialerResultLauncher");
                throw null;
        }
    }
}
