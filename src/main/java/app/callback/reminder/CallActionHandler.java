/*
 * Implements a one-argument Kotlin function whose behaviour depends on kind, casting both the
 * stored target and the argument in each branch. Kind 0 runs an OpenActivityIntentCoroutine for a
 * recent call, and kind 1 cancels and then deletes a callback reminder. Kind 2 renders one element
 * of a collection as text. Any other kind places a call from the contact detail screen. Every
 * branch returns Unit except kind 2, which returns a String.
 */
package app.callback.reminder;

import android.content.Context;

import app.phonecalls.dialer.contacts.activities.ContactDetailActivity;

import androidx.work.WorkManager;

import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;

import models.RecentCall;
import models.CallRequest;
import models.CallbackReminder;
import app.dialer.util.CallUtilsKt;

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
                // The coroutine object is built from the fragment, the recent call and null, then
                // run immediately.
                new OpenActivityIntentCoroutine((CallbackListFragment) target, userRecentCall, null).run();
                return Unit.INSTANCE;
            }
            case 1: {
                CallbackReminder callbackReminder = (CallbackReminder) obj;
                CallbackReminderFragment fragment = (CallbackReminderFragment) target;
                Context context = fragment.mContext;
                // Cancel the scheduled work, then remove the reminder in the background
                WorkManager workManager = WorkManager.getInstance(context);
                UUID workId = callbackReminder.workId;
                // The work is cancelled before the delete starts, so the cancellation does not
                // wait on the background delete.
                workManager.cancelWorkById(workId);
                DeleteReminderCoroutineKt.deleteReminderCoroutine(callbackReminder, fragment);
                return Unit.INSTANCE;
            }
            case 2:
                // This compares by reference. An element that is the collection itself prints as
                // the marker text, which stops a self-containing collection's toString from
                // recursing. Any other element, null included, goes through String.valueOf, so
                // null becomes "null".
                return obj == (AbstractCollection) target ? "(this Collection)" : String.valueOf(obj);
            default: {
                CallRequest userPhone = (CallRequest) obj;
                String number = userPhone.number;
                ContactDetailActivity activity = (ContactDetailActivity) target;
                // The number is stored on the activity before callNow runs, so callNow reads the
                // new selectedNumber.
                activity.selectedNumber = number;
                activity.callNow();
                return Unit.INSTANCE;
            }
        }
    }
}
