/*
 * A one-argument Kotlin function with two behaviours chosen by kind, and it always returns Unit.
 * Kind 0 calls the number of a recent call from the callback list. Any other kind sends a
 * contact's number to blockOrUnblockNumber and then refreshes the detail screen.
 */
package app.callback.reminder;

import android.content.Context;

import app.phonecalls.dialer.contacts.activities.ContactDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import models.RecentCall;
import models.CallRequest;
import app.dialer.util.CallUtilsKt;

public final class UserCallHandler implements Function1 {
    public final int kind;
    public final Object target;

    public UserCallHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                RecentCall userRecentCall = (RecentCall) obj;
                Context context = ((CallbackListFragment) target).mContext;
                // The fixed argument 6 is passed to callNumber together with the recent call's
                // number.
                CallUtilsKt.callNumber(context, 6, userRecentCall.number);
                return Unit.INSTANCE;
            }
            default: {
                CallRequest userPhone = (CallRequest) obj;
                // The flag is the opposite of isBlocked. A blocked number passes false and an
                // unblocked one passes true, so the value sent is always the reverse of the
                // current state.
                boolean makeDefault = !userPhone.isBlocked;
                String number = userPhone.number;
                ContactDetailActivity activity = (ContactDetailActivity) target;
                CallUtilsKt.blockOrUnblockNumber(activity, number, makeDefault);
                // refresh is called once blockOrUnblockNumber returns.
                activity.refresh();
                return Unit.INSTANCE;
            }
        }
    }
}
