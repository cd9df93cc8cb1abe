/*
 * Handles completion of a remote-config task started from SplashActivity: a successful task sets
 * its "remote_pref" preference to true, and a failed one passes the activity to
 * AdsEligibility.handleFetchFailure. It also serves as a provider that returns the Dependency held
 * in a QuadHolder's second slot.
 */
package handlers;

import app.ui.binding.QuadHolder;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

import app.phonecalls.dialer.contacts.activities.SplashActivity;


import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import inject.InstanceProvider;

import prefs.helpers.AppUtilsKt;

import ads.AdsEligibility;

import deps.Dependency;

public final class RemoteConfigListener implements InstanceProvider, OnCompleteListener {
    public final Object target;

    public RemoteConfigListener(Object obj) {
        this.target = obj;
    }

    public RemoteConfigListener(ViewGroup viewGroup) {
        this.target = viewGroup.getOverlay();
    }

    @Override
    public Object get() {
        // checkNotNull throws when the second slot is null.
        Dependency dependency = (Dependency) ((QuadHolder) target).second;
        Intrinsics.checkNotNull(dependency);
        return dependency;
    }

    @Override
    public void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "it");
        if (task.isSuccessful()) {
            AppUtilsKt.putBoolean((SplashActivity) target, "remote_pref", true);
        } else {
            AdsEligibility.handleFetchFailure((SplashActivity) target);
        }
    }
}
