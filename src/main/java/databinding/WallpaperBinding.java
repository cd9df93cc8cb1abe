/*
 * Holds the views of the call-screen wallpaper chooser, looked up once so callers use fields
 * instead of id lookups. Each inflate overload builds activity_wallpaper with the given inflater
 * and passes the root to bind. bind runs the private constructor, which casts the root and fills
 * every field through RequiredViews.find in one pass. Both the toolbar views and the ad container
 * use the same ids as the quick responses screen, so code written against those ids finds the
 * matching views here too.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.phonecalls.dialer.contacts.R;
import app.ui.binding.RequiredViews;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.phonecalls.dialer.contacts.views.autofit.AutofitTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

/**
 * The call-screen wallpaper chooser (layout activity_wallpaper).
 */
public final class WallpaperBinding {
    public final ConstraintLayout root;
    public final AppBarLayout appBarLayout;
    public final MaterialToolbar toolbar;
    public final MaterialTextView toolbarTitle;
    public final MaterialDivider toolbarDivider;
    public final AppCompatImageButton imageButton;
    public final MaterialTextView detailText;
    public final FrameLayout bannerContainer;
    public final MaterialCardView bannerCard;
    public final MaterialCardView permissionCard;
    public final AppCompatImageView actionImage;
    public final MaterialTextView actionText;
    public final AutofitTextView autofitText;
    public final ConstraintLayout optionLayout;
    public final ShimmerFrameLayout shimmerLayout;
    public final ConstraintLayout wallpaperLayout;
    public final RecyclerView wallpaperRecycler;
    public final RecyclerView galleryRecycler;

    private WallpaperBinding(View root) {
        // Throws ClassCastException unless the view is a ConstraintLayout, so bind must get this
        // layout's root.
        this.root = (ConstraintLayout) root;
        this.appBarLayout = RequiredViews.find(root, R.id.app_bar);
        this.toolbar = RequiredViews.find(root, R.id.toolbar);
        this.toolbarTitle = RequiredViews.find(root, R.id.toolbar_title);
        this.toolbarDivider = RequiredViews.find(root, R.id.toolbar_divider);
        // imageButton is the view with id back_button, and detailText below is the one with id
        // wallpaper_done.
        this.imageButton = RequiredViews.find(root, R.id.back_button);
        this.detailText = RequiredViews.find(root, R.id.wallpaper_done);
        this.bannerContainer = RequiredViews.find(root, R.id.ad_container);
        this.bannerCard = RequiredViews.find(root, R.id.ad_card);
        this.permissionCard = RequiredViews.find(root, R.id.permission_card);
        this.actionImage = RequiredViews.find(root, R.id.permission_icon);
        this.actionText = RequiredViews.find(root, R.id.permission_text);
        // autofitText holds the view with id permission_button, the third view of the permission
        // card, after its icon and text.
        this.autofitText = RequiredViews.find(root, R.id.permission_button);
        this.optionLayout = RequiredViews.find(root, R.id.wallpaper_gallery_option);
        this.shimmerLayout = RequiredViews.find(root, R.id.wallpaper_shimmer);
        this.wallpaperLayout = RequiredViews.find(root, R.id.wallpaper_remote_layout);
        // wallpaperRecycler holds wallpaper_gradient_list and galleryRecycler holds
        // wallpaper_image_list, two separate lists.
        this.wallpaperRecycler = RequiredViews.find(root, R.id.wallpaper_gradient_list);
        this.galleryRecycler = RequiredViews.find(root, R.id.wallpaper_image_list);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static WallpaperBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the root gets no parent layout params and stays detached
        // until the caller places it.
        return inflate(inflater, null, false);
    }

    public static WallpaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // LayoutInflater uses a non-null parent only to build layout params here; attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WallpaperBinding bind(View root) {
        return new WallpaperBinding(root);
    }
}
