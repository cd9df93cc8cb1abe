/*
 * Adapts the single-argument callback interface for two uses, chosen by the constructor's int.
 * Kind 0 takes a contact picked on the keypad, shows an interstitial ad, and hands the ad manager
 * a ContactDetailLauncher to run next. Any other kind stores the chosen language on the language
 * screen and fires its completion callback. Each path returns Unit.
 */
package contacts.fragments;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;

import app.ads.InterstitialAdManager;
import app.phonecalls.dialer.contacts.settings.activities.LanguageActivity;
import functions.CallItemAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.language.AppLanguage;
import app.language.LanguageBaseActivity;
import models.UserContact;

public final class ChoiceCallback implements CallItemAction {
    // Selects the handler for the object passed as target
    public final int kind;
    public final Object target;

    @Override
    public final Object execute(Object obj) {
        switch (this.kind) {
            case 0:
                UserContact userContact = (UserContact) obj;
                // A null argument fails here with a Kotlin null-parameter exception, before any
                // cast result is used.
                Intrinsics.checkNotNullParameter(userContact, "userContact");
                KeypadFragment keypadFragment = (KeypadFragment) this.target;
                Context context = keypadFragment.mContext;
                if (context != null) {
                    FragmentActivity requireActivity = keypadFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    // The contact is captured in ContactDetailLauncher, so the detail screen opens
                    // only when the ad manager invokes that supplier. The trailing 12 is passed to
                    // showAd unchanged.
                    InterstitialAdManager.showAd(context, requireActivity, new ContactDetailLauncher(keypadFragment, userContact), 12);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            default:
                AppLanguage appLanguage = (AppLanguage) obj;
                int i = LanguageBaseActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(appLanguage, "appLanguage");
                LanguageActivity languageActivity = (LanguageActivity) this.target;
                // The language is stored before onInitComplete runs, so that callback can read the
                // new selection.
                languageActivity.selectedLanguage = appLanguage;
                languageActivity.onInitComplete.invoke();
                return Unit.INSTANCE;
        }
    }

    public ChoiceCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
