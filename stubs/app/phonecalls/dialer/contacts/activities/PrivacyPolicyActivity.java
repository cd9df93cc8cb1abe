package app.phonecalls.dialer.contacts.activities;

import android.app.Activity;

/**
 * Stand-in (dead branches): the privacy-policy screen that the default branches of
 * ContactClickListener and DialerClickListener close. Nothing constructs those kinds (the privacy
 * link opens in the browser, AskPermissionsActivity), so no such screen is declared.
 */
public class PrivacyPolicyActivity extends Activity {
    public static int defaultValue;
}
