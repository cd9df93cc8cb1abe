package suppliers;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;

import app.phonecalls.dialer.contacts.settings.activities.BlockedNumberActivity;

import app.callback.reminder.CallbackListFragment;

import app.callback.reminder.OpenActivityCoroutine;

import app.dialer.util.DialerExtensionsKt;

import app.analytics.AnalyticsEvents;

import models.RecentCall;

import ads.AdsEligibility;

import androidx.paging.LoadState;

import F7.k;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * What target holds depends on id: a CallbackActivity for 0, a CallbackListFragment for 1, a
 * BlockedNumberActivity for 2, and a String prefix for any other id. A mismatched pair throws
 * ClassCastException in g.
 */
public final class PromptAction implements T7.l_2 {
    public final int id;
    public final Object target;

    public PromptAction(Object obj, int id) {
        this.id = id;
        this.target = obj;
    }

    @Override
    public final Object g(Object obj) {
        int i = 0;
        Object obj2 = this.target;
        switch (this.id) {
            case 0:
                // Counts calls and logs each milestone event only once
                String text = (String) obj;
                int noValue = CallbackActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(text, "it");
                CallbackActivity callbackActivity = (CallbackActivity) obj2;
                k eventName = new k(new SecondaryStringProvider(i));
                // This plain event is logged on every call, before the counter changes, so it is
                // not tied to any milestone.
                AnalyticsEvents.logEvent((String) eventName.getValue());
                k countKey = new k(new PrefKeySupplier(i));
                // A missing count reads as 0, so the first call stores 1 and the count is
                // persisted before any milestone is checked.
                int prefInt = DialerExtensionsKt.getPrefInt(callbackActivity, 0, (String) countKey.getValue()) + 1;
                DialerExtensionsKt.setPrefInt(callbackActivity, prefInt, (String) countKey.getValue());
                k fiveFlag = new k(new LocalizedStringProvider(i));
                // Each milestone uses >= together with its own stored flag, so it fires once per
                // flag even when the count passes several thresholds at once. For example, a
                // stored count of 30 with no flags set logs the 5, 10, 15, 20 and 25 events on the
                // same call.
                if (prefInt >= 5 && !DialerExtensionsKt.getPrefBoolean(callbackActivity, (String) fiveFlag.getValue(), false)) {
                    AnalyticsEvents.logItemEvent((String) new k(new PromptMessageProvider(1)).getValue(), (String) new k(new PromptButtonProvider(1)).getValue());
                    // The flag is written only after the event is logged, so if logging throws,
                    // the milestone is tried again on the next call. The strings used as flag keys
                    // must stay stable; a changed key reads as false and the event fires again for
                    // users already past it.
                    DialerExtensionsKt.setPrefBoolean(callbackActivity, (String) fiveFlag.getValue(), true);
                }
                k tenFlag = new k(new SqlSupplier(1));
                if (prefInt >= 10 && !DialerExtensionsKt.getPrefBoolean(callbackActivity, (String) tenFlag.getValue(), false)) {
                    AnalyticsEvents.logItemEvent((String) new k(new TransactionMethodSupplier(1)).getValue(), (String) new k(new TextKeySupplier(1)).getValue());
                    DialerExtensionsKt.setPrefBoolean(callbackActivity, (String) tenFlag.getValue(), true);
                }
                k fifteenFlag = new k(new LabelKeySupplier(1));
                if (prefInt >= 15 && !DialerExtensionsKt.getPrefBoolean(callbackActivity, (String) fifteenFlag.getValue(), false)) {
                    AnalyticsEvents.logItemEvent((String) new k(new PrefKeySupplier(1)).getValue(), (String) new k(new PromptKeyProvider(i)).getValue());
                    DialerExtensionsKt.setPrefBoolean(callbackActivity, (String) fifteenFlag.getValue(), true);
                }
                k twentyFlag = new k(new LabelKeySupplier(4));
                if (prefInt >= 20 && !DialerExtensionsKt.getPrefBoolean(callbackActivity, (String) twentyFlag.getValue(), false)) {
                    AnalyticsEvents.logItemEvent((String) new k(new PromptTextProvider(i)).getValue(), (String) new k(new PromptTitleProvider(i)).getValue());
                    DialerExtensionsKt.setPrefBoolean(callbackActivity, (String) twentyFlag.getValue(), true);
                }
                k twentyFiveFlag = new k(new PromptMessageProvider(i));
                if (prefInt >= 25 && !DialerExtensionsKt.getPrefBoolean(callbackActivity, (String) twentyFiveFlag.getValue(), false)) {
                    AnalyticsEvents.logItemEvent((String) new k(new PromptButtonProvider(i)).getValue(), (String) new k(new SqlSupplier(i)).getValue());
                    DialerExtensionsKt.setPrefBoolean(callbackActivity, (String) twentyFiveFlag.getValue(), true);
                }
                k fiftyFlag = new k(new TransactionMethodSupplier(i));
                if (prefInt >= 50 && !DialerExtensionsKt.getPrefBoolean(callbackActivity, (String) fiftyFlag.getValue(), false)) {
                    AnalyticsEvents.logItemEvent((String) new k(new TextKeySupplier(i)).getValue(), (String) new k(new LabelKeySupplier(i)).getValue());
                    DialerExtensionsKt.setPrefBoolean(callbackActivity, (String) fiftyFlag.getValue(), true);
                }
                k seventyFiveFlag = new k(new UrlKeySupplier(i));
                if (prefInt >= 75 && !DialerExtensionsKt.getPrefBoolean(callbackActivity, (String) seventyFiveFlag.getValue(), false)) {
                    AnalyticsEvents.logItemEvent((String) new k(new MessageKeySupplier(i)).getValue(), (String) new k(new NetworkStrings(i)).getValue());
                    DialerExtensionsKt.setPrefBoolean(callbackActivity, (String) seventyFiveFlag.getValue(), true);
                }
                k hundredFlag = new k(new DialerStrings(i));
                if (prefInt >= 100 && !DialerExtensionsKt.getPrefBoolean(callbackActivity, (String) hundredFlag.getValue(), false)) {
                    AnalyticsEvents.logItemEvent((String) new k(new BillingStrings(i)).getValue(), (String) new k(new SettingsStrings(i)).getValue());
                    DialerExtensionsKt.setPrefBoolean(callbackActivity, (String) hundredFlag.getValue(), true);
                }
                k hundredFiftyFlag = new k(new ContactStrings(i));
                if (prefInt >= 150 && !DialerExtensionsKt.getPrefBoolean(callbackActivity, (String) hundredFiftyFlag.getValue(), false)) {
                    AnalyticsEvents.logItemEvent((String) new k(new CallLogStrings(i)).getValue(), (String) new k(new FeatureStrings(i)).getValue());
                    DialerExtensionsKt.setPrefBoolean(callbackActivity, (String) hundredFiftyFlag.getValue(), true);
                }
                k twoHundredFlag = new k(new ReminderStrings(i));
                if (prefInt >= 200 && !DialerExtensionsKt.getPrefBoolean(callbackActivity, (String) twoHundredFlag.getValue(), false)) {
                    AnalyticsEvents.logItemEvent((String) new k(new PromptTextProvider(1)).getValue(), (String) new k(new PromptTitleProvider(1)).getValue());
                    DialerExtensionsKt.setPrefBoolean(callbackActivity, (String) twoHundredFlag.getValue(), true);
                }
                return Unit.INSTANCE;
            case 1:
                RecentCall recentCall = (RecentCall) obj;
                String number = recentCall.lookupKey;
                // An empty lookup key (a number not in contacts) is passed as null, so the
                // coroutine sees only one form of "no contact".
                OpenActivityCoroutine task = new OpenActivityCoroutine(number.length() == 0 ? null : number, (CallbackListFragment) obj2, recentCall);
                AdsEligibility.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), null, null, (scope, continuation) -> task.run((kotlin.coroutines.Continuation) continuation), 3);
                return Unit.INSTANCE;
            case 2:
                androidx.paging.CombinedLoadStates loadStates = (androidx.paging.CombinedLoadStates) obj;
                int defaultState = BlockedNumberActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(loadStates, "it");
                BlockedNumberActivity blockedNumberActivity = (BlockedNumberActivity) obj2;
                // 0 and 8 are View.VISIBLE and View.GONE. The loading overlay shows only while
                // refresh state is Loading.
                blockedNumberActivity.getBinding().overlayFrame.setVisibility(loadStates.getRefresh() instanceof LoadState.Loading ? 0 : 8);
                // i is still 0 here, so the indicator follows the same rule as the overlay.
                blockedNumberActivity.getBinding().progressIndicator.setVisibility(loadStates.getRefresh() instanceof LoadState.Loading ? i : 8);
                return Unit.INSTANCE;
            default:
                String input = (String) obj;
                Intrinsics.checkNotNullParameter(input, "it");
                // When y is false, the prefix is always prepended: prefix "+1" and input "5" give
                // "+15". When y is true, an input shorter than the prefix is replaced by the
                // prefix itself, and a longer one passes through unchanged.
                if (!kotlin.text.StringsKt.isBlank(input)) {
                    input = ((String) obj2).concat(input);
                } else if (input.length() < ((String) obj2).length()) {
                    input = (String) obj2;
                }
                return input;
        }
    }
}
