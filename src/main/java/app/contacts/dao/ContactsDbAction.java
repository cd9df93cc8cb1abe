/*
 * Runs one of two unrelated callbacks chosen by kind. Kind 0 inserts a QuickResponse through a
 * ContactsDao's inserter on the connection it is given. Any other kind finishes a SplashActivity
 * step and reports false to a CallFragment. The target and argument fields are cast according to
 * kind, so a caller must pair them correctly or a ClassCastException follows.
 */
package app.contacts.dao;

import app.phonecalls.dialer.contacts.activities.SplashActivity;
import kotlin.Unit;
import entities.QuickResponse;
import functions.CallItemAction;
import prefs.helpers.AppUtilsKt;
import app.splash.BaseSplashActivity;
import app.sqlite.SqlConnection;
import loaders.CallFragment;

public final class ContactsDbAction implements CallItemAction {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ContactsDbAction(int i, Object obj, Object argumentValue) {
        this.kind = i;
        this.target = obj;
        this.argument = argumentValue;
    }

    @Override // functions.CallItemAction
    public final Object execute(Object obj) {
        Object argumentValue = this.argument;
        Object targetValue = this.target;
        switch (kind) {
            // Used by ContactsDao.insertQuickResponse; it returns null, so the caller gets no row
            // id back.
            case 0:
                SqlConnection connection = (SqlConnection) obj;
                ((ContactsDao) targetValue).quickResponseInserter.insert(connection, (QuickResponse) argumentValue);
                return null;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int i = BaseSplashActivity.defaultCode;
                SplashActivity splashActivity = (SplashActivity) targetValue;
                // Only when the passed flag is true does the activity update its launch flags and,
                // if ads were loaded and the stored key is non-empty, set that key to true.
                // initAppOpenManager and the false result run either way.
                if (booleanValue) {
                    splashActivity.updateLaunchFlags();
                    if (splashActivity.adsLoaded) {
                        String adPrefKey = AppUtilsKt.readSplashAdPref(splashActivity);
                        if (adPrefKey.length() > 0) {
                            AppUtilsKt.putBoolean(splashActivity, adPrefKey, true);
                        }
                    }
                }
                splashActivity.initAppOpenManager();
                ((CallFragment) argumentValue).onResult(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
