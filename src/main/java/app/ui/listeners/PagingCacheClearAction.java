/*
 * Action that asks the BlockedNumberActivity's paging adapter to retry and returns Unit. It does
 * nothing when the adapter has not been set.
 */
package app.ui.listeners;

import android.os.Build;
import android.util.Log;

import app.phonecalls.dialer.contacts.settings.activities.BlockedNumberActivity;
import androidx.paging.PagingDataAdapter;
import kotlin.Unit;

public final class PagingCacheClearAction implements T7.a_2 {
    public final BlockedNumberActivity activity;

    public PagingCacheClearAction(BlockedNumberActivity blockedNumberActivity) {
        this.activity = blockedNumberActivity;
    }

    @Override
    public final Object a() {
        PagingDataAdapter pagingAdapter = this.activity.adapter;
        if (pagingAdapter != null) {
            if (Build.ID != null) {
                Log.isLoggable("Paging", 3);
            }
            // retry is called only for a non-null adapter, so running this before the adapter is
            // created is a silent no-op.
            pagingAdapter.retry();
        }
        return Unit.INSTANCE;
    }
}
