/*
 * Routes a click to one of seven actions by the constructor's int, casting the stored object to
 * the type that case expects. Kind 0 adds a new blank contact, and 1 either saves the typed keypad
 * number as a contact or fills the keypad with the top match's number. Kind 2 opens voicemail
 * setup when a handler exists, and 3 and 4 open speed-dial slot "1" and close the theme screen.
 * Kind 5 sends a pound tone, and any other value asks for default-dialer status from the contact
 * detail screen.
 */
package contacts.fragments;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.analytics.Analytics;
import app.phonecalls.dialer.contacts.activities.CallScreenActivity;
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity;
import app.phonecalls.dialer.contacts.settings.activities.SpeedDialActivity;
import app.phonecalls.dialer.contacts.settings.activities.ThemeActivity;
import collections.CollectionUtils;
import app.ui.binding.ContactBinding;
import app.analytics.AnalyticsEvents;
import app.dialer.util.CallUtilsKt;
import app.dialer.util.DialerExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import models.CallRequest;
import models.UserContact;
import state.AppState;
import text.StringUtils;

public final class MultiActionClickListener implements View.OnClickListener {
    // Selects the handler for the object passed as target
    public final int kind;
    public final Object target;

    public MultiActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Context context = ((ContactFragment) obj).mContext;
                if (context != null) {
                    // A null number starts the insert flow without a prefilled phone.
                    CallUtilsKt.insertContact(context, (String) null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            case 1:
                KeypadFragment keypadFragment = (KeypadFragment) obj;
                ContactBinding keypadBinding = keypadFragment.binding;
                if (keypadBinding != null) {
                    // The hint view's tag chooses the mode. If the tag is "insert", a typed "555"
                    // is passed to insertContact. Any other tag takes the suggestion path.
                    if (StringUtils.isEqual(keypadBinding.hintOne.getTag().toString(), "insert")) {
                        Context context2 = keypadFragment.mContext;
                        if (context2 != null) {
                            ContactBinding keypadBinding2 = keypadFragment.binding;
                            if (keypadBinding2 != null) {
                                // The number passed is whatever text the display holds at this
                                // moment.
                                CallUtilsKt.insertContact(context2, keypadBinding2.numberDisplay.getText().toString());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                    } else {
                        // Takes the first request of the first contact in the fragment's list. If
                        // that contact's first request number is "5551234", this string is what
                        // the display, the global state and appendToDisplay receive.
                        String number = ((CallRequest) CollectionUtils.first(((UserContact) CollectionUtils.first(keypadFragment.list)).requests)).number;
                        ContactBinding keypadBinding3 = keypadFragment.binding;
                        if (keypadBinding3 != null) {
                            // The field, AppState.dialedNumber and the display all receive the same
                            // number.
                            keypadBinding3.numberDisplay.setText(number);
                            AppState.dialedNumber = number;
                            // The false flag differs from the true used when typing a resource
                            // string in ActionClickListener.
                            keypadFragment.appendToDisplay(number, false);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return;
                } else {
                    // A binding that was never set throws here, before either branch runs.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                // Another implicit intent, sent only if some installed app resolves it.
                Intent intent = new Intent("android.telephony.action.CONFIGURE_VOICEMAIL");
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                Context context3 = settingsFragment.mContext;
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                } else if (intent.resolveActivity(context3.getPackageManager()) != null) {
                    settingsFragment.startActivity(intent);
                    // The "voicemail" event is recorded only after the settings screen actually
                    // starts.
                    Analytics.lastEvent = AnalyticsEvents.create("voicemail");
                    return;
                } else {
                    Context context4 = settingsFragment.mContext;
                    if (context4 != null) {
                        // When nothing resolves, the same toast resource as the other settings
                        // shortcuts is shown.
                        DialerExtensionsKt.showToastResource(2131952113, context4);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
            case 3:
                int i = SpeedDialActivity.DEFAULT_INDEX;
                ((SpeedDialActivity) obj).showSpeedDialEditor("1");
                return;
            case 4:
                int themeIndex = ThemeActivity.DEFAULT_INDEX;
                ((ThemeActivity) obj).finish();
                return;
            case 5:
                int defaultId = CallScreenActivity.DEFAULT_ID;
                ((CallScreenActivity) obj).sendDtmfTone('#');
                return;
            default:
                int requestCode = ContactDetailActivity.defaultRequestCode;
                ((ContactDetailActivity) obj).requestDefaultDialer();
                return;
        }
    }
}
