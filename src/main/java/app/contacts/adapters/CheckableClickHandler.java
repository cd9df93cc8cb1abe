/*
 * Click listener whose mode picks both the adapter type and the payload type. Mode 0 forwards the
 * payload as a CallRequest to UserPhonesAdapter's clickListener. Any other mode reads an
 * ImageGridAdapter view holder and calls the adapter's clickListener with the holder's image URL,
 * its position and a flag. A target or payload that does not match the mode throws
 * ClassCastException.
 */
package app.contacts.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ImageGridAdapter;
import models.CallRequest;
import app.ui.listeners.WallpaperPathCallback;

public final class CheckableClickHandler implements View.OnClickListener {

    public final RecyclerView.Adapter target;
    public final Object payload;
    public final int mode;

    public CheckableClickHandler(RecyclerView.Adapter target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((UserPhonesAdapter) this.target).clickListener.invoke((CallRequest) this.payload);
                break;
            default:
                ImageGridAdapter outer = (ImageGridAdapter) this.target;
                WallpaperPathCallback callback = outer.clickListener;
                ImageGridAdapter.ImageGridViewHolder holder =
                        (ImageGridAdapter.ImageGridViewHolder) this.payload;
                String imageUrl = holder.imageUrl;
                // A holder that is not bound to a position reports RecyclerView.NO_POSITION (-1),
                // and this branch passes that value on without a check.
                Integer position = holder.getBindingAdapterPosition();
                // The third callback argument checks the value after the holder's position, not
                // the position itself. For example, for position 3 the code asks whether
                // filteredList contains 4.
                Integer successorPosition = holder.getBindingAdapterPosition() + 1;
                callback.i(imageUrl, position, outer.filteredList.contains(successorPosition));
                break;
        }
    }
}
