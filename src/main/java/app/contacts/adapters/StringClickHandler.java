/*
 * Click listener that forwards its stored payload by mode. Mode 0 passes it as a String to
 * StringsAdapter's listener, and any other mode passes it as an AudioRoute to CallOptionsAdapter's
 * callback. The payload is cast on each click, so a payload of the wrong type fails only when
 * clicked, with ClassCastException.
 */
package app.contacts.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import models.AudioRoute;
import app.recentcalls.adapter.CallOptionsAdapter;

public final class StringClickHandler implements View.OnClickListener {

    public final RecyclerView.Adapter target;
    public final Object payload;
    public final int mode;

    public StringClickHandler(RecyclerView.Adapter target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((StringsAdapter) this.target).listener.onItemClick((String) this.payload);
                break;
            default:
                ((CallOptionsAdapter) this.target).callback.onItemClick((AudioRoute) this.payload);
                break;
        }
    }
}
