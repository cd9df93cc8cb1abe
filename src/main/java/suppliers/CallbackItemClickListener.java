/*
 * Handles a click on a recent call in CallbackActivity, with the action fixed by the int given at
 * construction: 0 places a call to the entry's phone number, and any other value opens an SMS to
 * it.
 */
package suppliers;

import android.view.View;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;
import models.RecentCall;
import app.dialer.util.CallUtilsKt;

public final class CallbackItemClickListener implements View.OnClickListener {
    public final int switching_field;
    public final CallbackActivity activity;
    public final RecentCall item;

    /**
     * The int is stored once and read on every click; only 0 is special, so any other value,
     * negative ones included, selects the SMS path.
     */
    public CallbackItemClickListener(CallbackActivity callbackActivity, RecentCall recentCall, int i) {
        this.switching_field = i;
        this.activity = callbackActivity;
        this.item = recentCall;
    }

    @Override
    public final void onClick(View view) {
        RecentCall recentCall = this.item;
        CallbackActivity callbackActivity = this.activity;
        switch (this.switching_field) {
            case 0:
                int i = CallbackActivity.NO_VALUE;
                CallUtilsKt.callNumber(callbackActivity, 4, recentCall.phoneNumber);
                return;
            default:
                int i2 = CallbackActivity.NO_VALUE;
                CallUtilsKt.sendSms(callbackActivity, recentCall.phoneNumber, true);
                return;
        }
    }
}
