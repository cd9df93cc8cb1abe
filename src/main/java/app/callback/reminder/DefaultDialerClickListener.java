/*
 * One click listener serves several unrelated screens: the int given at construction picks a
 * branch in onClick, and that branch casts the stored target to the single class it needs. Pairing
 * a type with a target of another class fails only at click time, with a ClassCastException.
 */
package app.callback.reminder;

import roles.RoleIntentFactory;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import models.UserContact;
import app.dialer.util.CallUtilsKt;
import app.dialer.util.DialerExtensionsKt;
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity;
import app.phonecalls.dialer.contacts.activities.DialerActivity;
import app.phonecalls.dialer.contacts.permissions.activities.SetDefaultActivity;
import app.phonecalls.dialer.contacts.settings.activities.BlockedNumberActivity;
import app.phonecalls.dialer.contacts.settings.activities.SpeedDialActivity;

import androidx.activity.result.ActivityResultLauncher;

import password.PasswordToggleHolder;

public final class DefaultDialerClickListener implements View.OnClickListener {

    /**
     * Branch selector; 0 to 5 have their own cases and any other value runs the default-dialer
     * request.
     */
    public final int type;

    /**
     * Action receiver; its runtime class must match the cast in the branch that type selects.
     */
    public final Object target;

    public DefaultDialerClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                Context context = ((ContextHolder) obj).mContext;
                try {
                    // Any exception, such as ActivityNotFoundException when nothing resolves the
                    // intent, is caught and dropped, so the click then does nothing.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("about:blank"));
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                } catch (Exception e) {
                }
                break;
            // Cases 1 to 3 forward to one method on an activity target; the speed dial case passes
            // "4", while the sibling listeners pass "2", "3" and "5" to the same editor method.
            case 1:
                int setDefaultState = SetDefaultActivity.INITIAL_STATE;
                ((SetDefaultActivity) obj).navigateNext();
                break;
            case 2:
                int blockedState = BlockedNumberActivity.DEFAULT_STATE;
                ((BlockedNumberActivity) obj).finish();
                break;
            case 3:
                int speedDialIndex = SpeedDialActivity.DEFAULT_INDEX;
                ((SpeedDialActivity) obj).showSpeedDialEditor("4");
                break;
            case 4:
                // Case 4 toggles masking: a view already using PasswordTransformationMethod is
                // unmasked, any other is masked; a null passwordView makes the click do nothing.
                PasswordToggleHolder passwordToggleHolder = (PasswordToggleHolder) obj;
                TextView textView = passwordToggleHolder.passwordView;
                if (textView != null) {
                    // The caret is saved before the transformation changes and restored after; a
                    // negative value means there is no selection, and nothing is restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleHolder.passwordView;
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggleHolder.passwordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordToggleHolder.passwordView.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleHolder.passwordView.setSelection(selectionEnd);
                    }
                    passwordToggleHolder.refresh();
                    break;
                }
                break;
            case 5:
                ContactDetailActivity contactDetailActivity = (ContactDetailActivity) obj;
                UserContact userContact = contactDetailActivity.userContact;
                try {
                    // Opens the contact through an EDIT intent on its lookup URI, typed as a
                    // single contact item; any failure shows a toast instead.
                    Uri lookupUri = ContactsContract.Contacts.getLookupUri(userContact.contactId, userContact.lookupKey);
                    Intent intent = new Intent("android.intent.action.EDIT");
                    intent.setDataAndType(lookupUri, "vnd.android.cursor.item/contact");
                    contactDetailActivity.startActivity(intent);
                } catch (Exception e) {
                    DialerExtensionsKt.showToast(2131951813, contactDetailActivity);
                }
                break;

            default:
                DialerActivity dialerActivity = (DialerActivity) obj;
                try {
                    // API level 29 and up requests the dialer role from RoleManager, while older
                    // releases use the telecom change-default action; both results return to the
                    // activity's registered launcher.
                    if (Build.VERSION.SDK_INT >= 29) {
                        ActivityResultLauncher launcher = dialerActivity.getDialerResultLauncher();
                        Intent intent = RoleIntentFactory.createRequestRoleIntent(CallUtilsKt.getRoleManager(dialerActivity));
                        launcher.launch(intent);
                    } else {
                        Intent intent = new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER");
                        // The package to make default is a literal, so it has to stay in step with
                        // the application id.
                        intent.putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME",
                                "app.phonecalls.dialer.contacts");
                        ActivityResultLauncher launcher = dialerActivity.getDialerResultLauncher();
                        launcher.launch(intent);
                    }
                } catch (Exception e) {
                    DialerExtensionsKt.showToast(2131951809, dialerActivity);
                }
                break;
        }
    }

}
