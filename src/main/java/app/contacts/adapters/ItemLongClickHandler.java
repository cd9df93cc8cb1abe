/*
 * Long-click listener that hands its fixed CallRequest to the owning UserPhonesAdapter's resolver.
 */
package app.contacts.adapters;

import android.view.View;

import models.CallRequest;

public final class ItemLongClickHandler
        implements View.OnLongClickListener {

    public final CallRequest item;
    public final UserPhonesAdapter owner;

    public ItemLongClickHandler(UserPhonesAdapter owner, CallRequest item) {
        super();
        this.owner = owner;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        this.owner.resolver.invoke(this.item);
        // Returning true marks the long press as consumed, so Android does not also fire the
        // view's click listener.
        return true;
    }
}
