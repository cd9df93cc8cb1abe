/*
 * Click listener that dispatches on mode. Mode 0 hands the payload, cast to ContactDetail, to
 * UserDetailsAdapter's listener. Any other mode looks up the contact at the clicked
 * FlashContactsAdapter holder's current position and passes it to contactListener.
 */
package app.contacts.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FlashContactsAdapter;
import models.ContactDetail;

public final class ItemClickHandler implements View.OnClickListener {

    public final RecyclerView.Adapter target;
    public final Object payload;
    public final int mode;

    public ItemClickHandler(RecyclerView.Adapter target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((UserDetailsAdapter) this.target).listener.invoke((ContactDetail) this.payload);
                break;
            default:
                FlashContactsAdapter outer = (FlashContactsAdapter) this.target;
                FlashContactsAdapter.FlashContactViewHolder holder =
                        (FlashContactsAdapter.FlashContactViewHolder) this.payload;
                int position = holder.getBindingAdapterPosition();
                // An unbound holder reports NO_POSITION (-1). Returning early keeps -1 out of
                // contacts.get, and no callback fires.
                if (position == RecyclerView.NO_POSITION) {
                    break;
                }
                outer.contactListener.invoke(outer.contacts.get(position));
                break;
        }
    }
}
