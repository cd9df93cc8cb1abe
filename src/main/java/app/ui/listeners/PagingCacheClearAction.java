package app.ui.listeners;

import android.os.Build;
import android.util.Log;

import app.phonecalls.dialer.contacts.settings.activities.BlockedNumberActivity;
import z0.G0_2;
import z0.I0_2;

public final class PagingCacheClearAction implements T7.a_2 {
    public final BlockedNumberActivity activity;

    public PagingCacheClearAction(BlockedNumberActivity blockedNumberActivity) {
        this.activity = blockedNumberActivity;
    }

    @Override
    public final Object a() {
        G0_2 pagingAdapter = this.activity.adapter;
        // Nothing happens until the activity's adapter is set; with a null adapter this returns
        // without clearing anything.
        if (pagingAdapter != null) {
            I0_2 differ = pagingAdapter.e.h;
            differ.getClass();
            if (Build.ID != null) {
                Log.isLoggable("Paging", 3);
            }
            differ.c.a();
        }
        return F7.n_2.a;
    }
}
