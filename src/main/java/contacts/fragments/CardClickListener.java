package contacts.fragments;

import android.view.View;

import app.phonecalls.dialer.contacts.settings.activities.ThemeActivity;

/**
 * A card's click, chosen by kind: 3 is the theme screen's dark card (the view the activity binds as
 * lightThemeCard), which selects the dark mode.
 */
public final class CardClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CardClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 3: {
                ThemeActivity activity = (ThemeActivity) this.target;
                activity.themeMode = 2;
                activity.applyTheme();
                return;
            }
            default:
                return;
        }
    }
}
