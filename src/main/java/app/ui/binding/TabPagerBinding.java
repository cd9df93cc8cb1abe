/*
 * Inflates the callback layout and keeps its views as fields. inflate looks up each view through
 * the private find helper and passes the results to the constructor in field order. Several field
 * names do not match their ids: imageViewD to imageViewG get call_button, open_dialer_button,
 * call_label_icon and message_label_icon, and viewN and viewO get message_button and
 * contact_button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.phonecalls.dialer.contacts.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class TabPagerBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout frameContainer;
    public final MaterialCardView cardView;
    public final AppCompatImageView imageViewD;
    public final AppCompatImageView imageViewE;
    public final AppCompatImageView imageViewF;
    public final AppCompatImageView imageViewG;
    public final SimpleDraweeView avatarImage;
    public final AppCompatImageView imageViewI;
    public final TabLayout tabLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView labelText;
    public final View viewN;
    public final View viewO;
    public final ConstraintLayout contentLayout;
    public final ViewPager2 viewPager;

    /**
     * Five AppCompatImageView and three MaterialTextView parameters are positional, so swapping
     * arguments within either set compiles. inflate's argument list is the only place where ids
     * are matched to fields.
     */
    public TabPagerBinding(ConstraintLayout rootLayout, FrameLayout frameContainer, MaterialCardView cardView, AppCompatImageView imageViewD, AppCompatImageView imageViewE, AppCompatImageView imageViewF, AppCompatImageView imageViewG, SimpleDraweeView avatarImage, AppCompatImageView imageViewI, TabLayout tabLayout, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView labelText, View viewN, View viewO, ConstraintLayout contentLayout, ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.cardView = cardView;
        this.imageViewD = imageViewD;
        this.imageViewE = imageViewE;
        this.imageViewF = imageViewF;
        this.imageViewG = imageViewG;
        this.avatarImage = avatarImage;
        this.imageViewI = imageViewI;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.viewN = viewN;
        this.viewO = viewO;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /** Inflates the after-call screen (activity_callback); a missing view throws naming its id. */
    public static TabPagerBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root is returned unattached and keeps no parent LayoutParams.
        View root = inflater.inflate(R.layout.activity_callback, null, false);
        // Java evaluates arguments left to right, so find throws for the first missing id in this
        // list, even when later ids are missing too.
        return new TabPagerBinding((ConstraintLayout) root, find(root, R.id.ad_frame), find(root, R.id.ad_card),
                find(root, R.id.call_button), find(root, R.id.open_dialer_button), find(root, R.id.call_label_icon),
                find(root, R.id.message_label_icon), find(root, R.id.contact_image), find(root, R.id.close_button),
                find(root, R.id.tab_layout), find(root, R.id.call_type_text), find(root, R.id.name_text),
                find(root, R.id.info_text), find(root, R.id.message_button), find(root, R.id.contact_button),
                find(root, R.id.content_layout), find(root, R.id.view_pager));
    }

    /**
     * The generic return type lets one helper feed every parameter type. A view of the wrong class
     * at an id shows up as a ClassCastException where the result is passed.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        // A null result means no descendant of rootView has this id. The message carries the full
        // resource name, such as package:id/view_pager.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
