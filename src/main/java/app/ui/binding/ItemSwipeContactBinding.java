/*
 * Holds the views of one favorites row as passed to the public constructor, with no lookups or
 * checks.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.phonecalls.dialer.contacts.views.swipe.SwipeRevealLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

/**
 * A favorites row (item_swipe_contact): the swipe layout is both the root and the swipe target.
 */
public final class ItemSwipeContactBinding {
    public final SwipeRevealLayout root;
    public final AppCompatImageButton button;
    public final FrameLayout frame;
    public final SimpleDraweeView avatar;
    public final ConstraintLayout content;
    public final SwipeRevealLayout swipeLayout;
    public final MaterialTextView name;

    /**
     * root and swipeLayout are separate parameters stored unchanged, so they are one object only
     * if the caller passes the same layout twice. SwipeRevealLayout slides its last child and
     * reveals its first, whatever these fields name.
     */
    public ItemSwipeContactBinding(SwipeRevealLayout root, AppCompatImageButton button, FrameLayout frame, SimpleDraweeView avatar, ConstraintLayout content, SwipeRevealLayout swipeLayout, MaterialTextView name) {
        this.root = root;
        this.button = button;
        this.frame = frame;
        this.avatar = avatar;
        this.content = content;
        this.swipeLayout = swipeLayout;
        this.name = name;
    }
}
