/*
 * Reacts to the flash-on-call switch. It saves the new state under "flash_enabled", passes the
 * opposite state to the visibility helper for the flash group and the add button, and either
 * refreshes flash status or logs an analytics event.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Group;

import app.analytics.AnalyticsEvents;
import app.dialer.util.DialerExtensionsKt;
import app.phonecalls.dialer.contacts.settings.activities.FlashOnCallActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FlashOnCallCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final FlashOnCallActivity activity;

    public FlashOnCallCheckedListener(FlashOnCallActivity flashOnCallActivity) {
        this.activity = flashOnCallActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int unused = FlashOnCallActivity.NO_FLAGS;
        FlashOnCallActivity flashOnCallActivity = this.activity;
        // The preference is written before any UI change, so it holds the new state even if a
        // later step throws.
        DialerExtensionsKt.setPrefBoolean(flashOnCallActivity, "flash_enabled", isChecked);
        Group groupFlash = flashOnCallActivity.getBinding().groupFlash;
        Intrinsics.checkNotNullExpressionValue(groupFlash, "groupFlash");
        // Both views get the negated value. For example, checking the switch passes false to
        // setVisibleOrGone for groupFlash and btnAdd, and unchecking passes true.
        boolean notChecked = !isChecked;
        DialerExtensionsKt.setVisibleOrGone(groupFlash, notChecked);
        AppCompatImageButton btnAdd = flashOnCallActivity.getBinding().btnAdd;
        Intrinsics.checkNotNullExpressionValue(btnAdd, "btnAdd");
        DialerExtensionsKt.setVisibleOrGone(btnAdd, notChecked);
        // Exactly one of the two branches runs: unchecking refreshes the flash status, and
        // checking logs "flash_on_call".
        if (!isChecked) {
            flashOnCallActivity.refreshFlashStatus();
        }
        if (isChecked) {
            AnalyticsEvents.logEvent("flash_on_call");
        }
    }
}
