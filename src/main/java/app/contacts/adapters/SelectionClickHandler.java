package app.contacts.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.WallpaperAdapter;
import models.PhoneHolder;

/**
 * Mode 0 passes the bound PhoneHolder to UserEmailsAdapter's listener. Any other mode passes the
 * holder's position to WallpaperAdapter's listener. A payload that does not match the mode throws
 * ClassCastException.
 */
public final class SelectionClickHandler implements View.OnClickListener {

    public final RecyclerView.Adapter target;
    public final Object payload;
    public final int mode;

    public SelectionClickHandler(RecyclerView.Adapter target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((UserEmailsAdapter) this.target).listener.invoke((PhoneHolder) this.payload);
                break;
            default:
                WallpaperAdapter.WallpaperViewHolder holder =
                        (WallpaperAdapter.WallpaperViewHolder) this.payload;
                ((WallpaperAdapter) this.target).listener.g(holder.getBindingAdapterPosition());
                break;
        }
    }
}
