package app.callback.reminder;

import android.content.Context;

import app.phonecalls.dialer.contacts.activities.ContactDetailActivity;

import coroutines.internal.G_2;
import coroutines.internal.Q;

import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;

import models.RecentCall;
import models.UserPhone;
import reminders.CallbackReminder;
import app.dialer.util.CallUtilsKt;

/**
 * kind selects both the target type and the argument type. Every branch except 2 returns Unit.
 */
public final class CallActionHandler implements Function1 {
    public final int kind;
    public final Object target;

    public CallActionHandler(Object target, int kind) {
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
                CallUtilsKt.openRecentCall(context, userRecentCall);
                return Unit.INSTANCE;
            }
            case 1: {
                CallbackReminder callbackReminder = (CallbackReminder) obj;
                CallbackReminderFragment fragment = (CallbackReminderFragment) target;
                Context context = fragment.mContext;
                // Cancel the scheduled work, then remove the reminder in the background
                j1.k workManager = j1.k.b(context);
                UUID workId = callbackReminder.workId;
                s1.a_2 cancelTask = new s1.a_2(workManager, workId);
                workManager.d.a(cancelTask);
                // The reminder is deleted in a launched coroutine, after the cancel task has been
                // handed off.
                z3.z_2.q(G_2.e(fragment), Q.b, null, new DeleteReminderCoroutine(callbackReminder, fragment, null), 2);
                return Unit.INSTANCE;
            }
            case 2:
                // Kind 2 renders one collection element for toString. The collection itself prints
                // as "(this Collection)", so a collection that contains itself does not recurse
                // forever.
                return obj == (AbstractCollection) target ? "(this Collection)" : String.valueOf(obj);
            default: {
                UserPhone userPhone = (UserPhone) obj;
                String number = userPhone.number;
                ContactDetailActivity activity = (ContactDetailActivity) target;
                // selectedNumber is set before callNow so the call uses this number.
                activity.selectedNumber = number;
                activity.callNow();
                return Unit.INSTANCE;
            }
        }
    }
}
