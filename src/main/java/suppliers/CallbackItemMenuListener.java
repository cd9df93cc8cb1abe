/*
 * Handles clicks on a recent call in CallbackActivity, with the action fixed by the constructor
 * int. A value of 0 opens the entry's phone number. Any other value either starts inserting the
 * number as a new contact or, when the activity holds items, shows them in a popup. The popup path
 * inflates a layout, lists the activity's items through a ContactDetailsAdapter in a vertical
 * RecyclerView, and places the window from the clicked view's screen position.
 */
package suppliers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.phonecalls.dialer.contacts.R;
import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;
import app.dialer.util.CallUtilsKt;
import app.recentcalls.adapter.ContactDetailsAdapter;
import models.RecentCall;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackItemMenuListener implements View.OnClickListener {
    public final int switching_field;
    public final CallbackActivity activity;
    public final RecentCall item;

    public CallbackItemMenuListener(CallbackActivity callbackActivity, RecentCall recentCall, int i) {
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
                CallUtilsKt.openNumber(callbackActivity, recentCall.phoneNumber, true);
                return;
            default:
                // With an empty list there is nothing to show, so the number is offered as a new
                // contact and no popup is built.
                if (callbackActivity.items.isEmpty()) {
                    CallUtilsKt.insertContact(callbackActivity, recentCall.phoneNumber);
                    return;
                }
                // The view anchors the popup, so a null view throws here before any layout is
                // inflated.
                Intrinsics.checkNotNull(view);
                View popupView = callbackActivity.getLayoutInflater().inflate(2131558603, (ViewGroup) null);
                // -2 is WRAP_CONTENT for both width and height; true makes the window focusable.
                PopupWindow popupWindow = new PopupWindow(popupView, -2, -2, true);
                View listView = popupView.findViewById(R.id.rvUserDetails);
                Intrinsics.checkNotNullExpressionValue(listView, "findViewById(...)");
                RecyclerView recyclerView = (RecyclerView) listView;
                ContactDetailsAdapter contactDetailsAdapter = new ContactDetailsAdapter(callbackActivity.items, new UserDetailHandler(callbackActivity));
                recyclerView.setLayoutManager(new LinearLayoutManager(callbackActivity));
                recyclerView.setAdapter(contactDetailsAdapter);
                int[] location = new int[2];
                // Fills location with the view's x and y on screen; only y is used.
                view.getLocationOnScreen(location);
                // Show the popup above the clicked view.
                int popupY = location[1] - 440;
                popupWindow.setElevation(2.0f);
                // Gravity 0 (NO_GRAVITY) measures the offsets from the screen's top-left corner.
                // The x offset uses integer division, so a 1080-pixel content layout gives (1080 +
                // 90) / 4 = 292.
                popupWindow.showAtLocation(view, 0, (callbackActivity.getBinding().contentLayout.getWidth() + 90) / 4, popupY);
                return;
        }
    }
}
