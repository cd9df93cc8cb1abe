/*
 * Click listener with two modes set by which constructor is used. The no-argument constructor
 * gives mode 0, which reads a SpeedDialActivity constant and acts on nothing. The constructor
 * taking a CallScreenActivity gives mode 1, which looks through CallManager.calls and resumes a
 * held call. The activity passed in is not stored.
 */
package app.ui.listeners;

import android.telecom.Call;
import android.view.View;

import app.calls.CallManager;
import calls.CallUtils;
import app.phonecalls.dialer.contacts.activities.CallScreenActivity;
import app.phonecalls.dialer.contacts.settings.activities.SpeedDialActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class CallHoldClickListener implements View.OnClickListener {
    public final int mode;

    public CallHoldClickListener() {
        this.mode = 0;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                int unusedIndex = SpeedDialActivity.DEFAULT_INDEX;
                break;
            default:
                int unusedId = CallScreenActivity.DEFAULT_ID;
                ArrayList<Call> calls = CallManager.calls;
                // The search runs only when more than one call exists. A single call stays as it
                // is even if it is on hold. For example, with one active call and one in state 3,
                // the second is unheld; with two active calls nothing happens.
                if (calls.size() > 1) {
                    // Resume the first call whose state is 3 (holding)
                    Iterator<Call> it = calls.iterator();
                    Call call = null;
                    while (it.hasNext()) {
                        Call next = it.next();
                        if (CallUtils.getCallState(next) == 3) {
                            call = next;
                            break;
                        }
                    }
                    // Only the first matching call is resumed; any later calls in state 3 stay
                    // held.
                    if (call != null) {
                        call.unhold();
                        break;
                    }
                }
                break;
        }
    }

    public CallHoldClickListener(CallScreenActivity callScreenActivity) {
        this.mode = 1;
    }
}
