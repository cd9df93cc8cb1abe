/*
 * Wraps one target and serves three callbacks, each casting the target to the type it needs. One
 * forwards a bundle to the EventHub's current event handler, one throws h7.i_2 with the target
 * string, and one reacts to an activity result on a contact detail screen.
 */
package app.events;

import android.os.Bundle;

import app.analytics.AnalyticsEvents;

import app.dialer.util.DialerExtensionsKt;

import app.dialer.util.PermissionUtils;

import app.phonecalls.dialer.contacts.activities.ContactDetailActivity;

import events.DefaultDialerEvent;
import kotlin.jvm.internal.Intrinsics;

public final class DialerPromptListener implements d6.a_2, j7.f_2, g.b_2 {

    public final Object target;

    public DialerPromptListener(Object obj) {
        this.target = obj;
    }

    @Override
    public void a(Bundle bundle) {
        ((EventHub) this.target).eventHandler.a(bundle);
    }

    @Override
    public Object g() {
        throw new h7.i_2((String) this.target);
    }

    @Override
    public void b(Object obj) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        int i = ContactDetailActivity.defaultRequestCode;
        Intrinsics.checkNotNullParameter(activityResult, "it");
        ContactDetailActivity contactDetailActivity = (ContactDetailActivity) this.target;
        if (PermissionUtils.isDefaultDialer(contactDetailActivity)) {
            AnalyticsEvents.logEvent("default_dialer");
            AnalyticsEvents.recordError(contactDetailActivity, "default_dialer");
            DialerExtensionsKt.setVisibleOrGone(contactDetailActivity.getBinding().banner, true);
            t8.b_2.b().e(new DefaultDialerEvent());
        }
    }
}
