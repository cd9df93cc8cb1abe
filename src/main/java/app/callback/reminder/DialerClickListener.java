/*
 * Routes a click to one of nine handlers chosen by the action index, casting the untyped target to
 * the type each branch needs. The branches send the second preset SMS, show a bottom sheet of
 * contacts from the keypad, switch the recents filter from all to missed, open the store page to
 * rate the app, close screens, open the speed-dial editor for 9, or send DTMF 2. The
 * contacts-sheet branch stores its dialog in keypadFragment.bottomSheet and shows it through that
 * field, so the fragment still holds the sheet after the click returns. If a lateinit field is
 * unset, the branch throws instead of skipping the action.
 */
package app.callback.reminder;

import contacts.fragments.KeypadFragment;
import contacts.fragments.RecentFragment;
import contacts.fragments.SettingsFragment;
import contacts.fragments.ChoiceCallback;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.Analytics;
import app.analytics.AnalyticsEvents;
import app.dialer.util.CallUtilsKt;
import app.ui.binding.LayoutBinding;
import viewlookup.ViewLookup;
import text.StringUtils;
import app.recentcalls.adapter.ContactsAdapter;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.phonecalls.dialer.contacts.R;
import app.phonecalls.dialer.contacts.activities.CallScreenActivity;
import app.phonecalls.dialer.contacts.activities.MainActivity;
import app.phonecalls.dialer.contacts.activities.PrivacyPolicyActivity;
import app.phonecalls.dialer.contacts.settings.activities.CallButtonActivity;
import app.phonecalls.dialer.contacts.settings.activities.LanguageActivity;
import app.phonecalls.dialer.contacts.settings.activities.SpeedDialActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

// Shared click listener; the action index selects which screen's handler runs on the target.
public final class DialerClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 have cases, and every other value finishes the privacy-policy activity.
     */
    public final int action;
    /**
     * Cast per branch, so the caller must pair each action with the matching screen instance.
     */
    public final Object target;

    public DialerClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                SearchFilterFragment iFilterFragment = (SearchFilterFragment) this.target;
                Context context = iFilterFragment.mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                LayoutBinding keypadBinding = iFilterFragment.binding;
                if (keypadBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The message body is the second preset's text, so an empty one sends an empty
                // body. Each listener's action 0 reads a different field of the same binding.
                CallUtilsKt.sendSmsWithText(context, keypadBinding.presetCheck2.getText().toString());
                return;
            case 1:
                KeypadFragment keypadFragment = (KeypadFragment) this.target;
                // The layout is inflated with no parent. The lookups that follow require the
                // contacts list, the header and the divider to exist before anything else is
                // built.
                View inflate = keypadFragment.getLayoutInflater().inflate(R.layout.sheet_contacts_dialog, null, false);
                // i holds the ID currently being checked, so the exception below names the first
                // missing view. For example, if the list is found but the header is not, i is left
                // at R.id.header.
                int i = R.id.contacts;
                RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(inflate, R.id.contacts);
                if (recyclerView != null) {
                    i = R.id.header;
                    if (((MaterialTextView) ViewLookup.findChildViewById(inflate, R.id.header)) != null) {
                        i = R.id.line2;
                        if (((MaterialDivider) ViewLookup.findChildViewById(inflate, R.id.line2)) != null) {
                            // Once all three children are found, the inflated root itself becomes
                            // the sheet's content.
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            Context context2 = keypadFragment.mContext;
                            if (context2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context2);
                            bottomSheetDialog.setContentView(constraintLayout);
                            bottomSheetDialog.setCancelable(true);
                            keypadFragment.bottomSheet = bottomSheetDialog;
                            ArrayList list = keypadFragment.list;
                            // The adapter shows the fragment's own list, and a ChoiceCallback
                            // bound to the fragment with index 0 receives the adapter's callbacks.
                            ContactsAdapter contactsAdapter = new ContactsAdapter(list, new ChoiceCallback(keypadFragment, 0));
                            if (keypadFragment.mContext == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                            recyclerView.setLayoutManager(new LinearLayoutManager(keypadFragment.mContext));
                            recyclerView.setAdapter(contactsAdapter);
                            Dialog dialog2 = keypadFragment.bottomSheet;
                            if (dialog2 != null) {
                                dialog2.show();
                                return;
                            }
                            return;
                        }
                    }
                }
                // Reached only when a required child is missing, and the message gives that view's
                // resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            case 2:
                RecentFragment recentsFragment = (RecentFragment) this.target;
                // Acts only when the current filter equals "all"; with any other filter the click
                // does nothing.
                if (StringUtils.isEqual(recentsFragment.filter, "all")) {
                    // The order is: update the empty state, apply the "missed" filter, then notify
                    // the host. The context is cast to MainActivity, so the fragment must be
                    // hosted there or the cast throws.
                    recentsFragment.updateEmptyState(true);
                    recentsFragment.applyFilter("missed");
                    Context context3 = recentsFragment.mContext;
                    if (context3 != null) {
                        ((MainActivity) context3).leaveRecentFragment();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
                return;
            case 3:
                // The rating event is recorded before the context check, so it is logged even if
                // the branch then throws.
                Analytics.event = AnalyticsEvents.of("rateapp");
                SettingsFragment qRFragment = (SettingsFragment) this.target;
                Context context4 = qRFragment.mContext;
                if (context4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                // The market URI is tried first. If no app handles it, ActivityNotFoundException
                // triggers the web store URL for the same package, and that second start runs
                // outside any try.
                Uri uriParse = Uri.parse("market://details?id=" + context4.getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", uriParse);
                intent.addFlags(1208483840);
                try {
                    context4.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    context4.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + context4.getPackageName())));
                    return;
                }
            case 4:
                int i2 = CallButtonActivity.DEFAULT_INDEX;
                ((CallButtonActivity) this.target).finish();
                return;
            case 5:
                int i6 = LanguageActivity.defaultStep;
                ((LanguageActivity) this.target).finish();
                return;
            case 6:
                int i3 = SpeedDialActivity.DEFAULT_INDEX;
                ((SpeedDialActivity) this.target).showSpeedDialEditor("9");
                return;
            case 7:
                int i4 = CallScreenActivity.DEFAULT_ID;
                ((CallScreenActivity) this.target).sendDtmfTone('2');
                return;
            // Any action outside 0 to 7 lands here.
            default:
                int i5 = PrivacyPolicyActivity.defaultValue;
                ((PrivacyPolicyActivity) this.target).finish();
                return;
        }
    }
}
