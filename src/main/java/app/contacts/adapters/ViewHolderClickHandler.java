/*
 * Click listener that dispatches on mode. Mode 0 passes the payload, cast to CallRequest, to
 * UserPhonesAdapter's actionListener. Any other mode takes a QuickResponseAdapter holder, resolves
 * its current position and passes the response stored there to editListener.
 */
package app.contacts.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.QuickResponseAdapter;
import models.CallRequest;

public final class ViewHolderClickHandler implements View.OnClickListener {

    public final RecyclerView.Adapter target;
    public final Object payload;
    public final int mode;

    public ViewHolderClickHandler(RecyclerView.Adapter target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((UserPhonesAdapter) this.target).actionListener.invoke((CallRequest) this.payload);
                break;
            default:
                QuickResponseAdapter outer = (QuickResponseAdapter) this.target;
                QuickResponseAdapter.QuickResponseViewHolder holder =
                        (QuickResponseAdapter.QuickResponseViewHolder) this.payload;
                // The position is read at click time, so insertions or removals since binding
                // still lead to the matching entry. NO_POSITION (-1) means the holder is unbound,
                // and the click is dropped.
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    break;
                }
                outer.editListener.invoke(
                        outer.responses.get(position));
                break;
        }
    }
}
