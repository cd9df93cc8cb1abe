/*
 * Supplier with three behaviors keyed by type code. Code 0 null-checks its target and returns
 * Unit. Code 1 creates a call-service controller bound to the dialer service. Any other code
 * copies the selected language's texts into the language screen's labels.
 */
package app.database;

import app.calls.CallServiceController;
import app.phonecalls.dialer.contacts.services.DialerCallService;
import app.phonecalls.dialer.contacts.settings.activities.LanguageActivity;

import kotlin.Unit;

import functions.ValueSupplier;

public final class ProviderSupplier implements ValueSupplier {
    public final int type;
    public final Object target;

    public ProviderSupplier(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // functions.ValueSupplier
    public final Object get() {
        Object target = this.target;
        switch (this.type) {
            case 0:
                ((androidx.room.c_2) target).getClass();
                return Unit.INSTANCE;
            case 1:
                int stability = DialerCallService.stability;
                return new CallServiceController((DialerCallService) target);
            default:
                int activityStability = LanguageActivity.stability;
                LanguageActivity languageActivity = (LanguageActivity) target;
                // The title and subtitle labels both show the selected language's title; the
                // footer gets its subtitle and the empty label its caption.
                languageActivity.getBinding().titleText.setText(languageActivity.getSelectedLanguage().title);
                languageActivity.getBinding().subtitleText.setText(languageActivity.getSelectedLanguage().title);
                languageActivity.getBinding().footerLabel.setText(languageActivity.getSelectedLanguage().subtitle);
                languageActivity.getBinding().emptyLabel.setText(languageActivity.getSelectedLanguage().caption);
                return Unit.INSTANCE;
        }
    }
}
