/*
 * Binds the contact details layout. inflate builds the tree with no parent and bind hands it to
 * the constructor. The constructor casts the root to ConstraintLayout and resolves 37 child views
 * through find. All lookups happen in the constructor, so a binding object exists only once every
 * view has matched; callers then read the public fields directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.phonecalls.dialer.contacts.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of the contact details screen (activity_contact_detail). Every view is required;
 * a missing one throws naming its id.
 */
public final class ActivityContactDetailBinding {
    /**
     * This is the inflated view itself, not a lookup. A root that is not a ConstraintLayout fails
     * here with ClassCastException.
     */
    public final ConstraintLayout root;
    public final View backgroundLayout;
    public final View headerLayout;
    public final SimpleDraweeView headerPhoto;
    public final SimpleDraweeView profilePhoto;
    public final TextView initialsText;
    public final TextView nameText;
    public final View backButton;
    public final View banner;
    public final View bannerButton;
    public final MaterialCardView optionsCard;
    public final View callButton;
    public final View smsButton;
    public final View emailButton;
    public final View shareButton;
    /**
     * Typed as TextView, unlike the other action buttons, which are plain Views.
     */
    public final TextView starButton;
    public final View shortcutButton;
    public final View editButton;
    public final View addContactButton;
    public final MaterialCardView numberCard;
    /**
     * Sections come as a holder View plus its RecyclerView (emails, events, relations, websites,
     * details), so a section and its list are separate fields.
     */
    public final RecyclerView contactNumbers;
    public final MaterialCardView infoCard;
    public final View emailsHolder;
    public final RecyclerView contactEmails;
    public final View eventsHolder;
    public final RecyclerView contactEvents;
    public final View notesHolder;
    public final TextView contactNote;
    public final View relationsLayout;
    public final RecyclerView relationsRecycler;
    public final View websitesLayout;
    public final RecyclerView websitesRecycler;
    public final View detailsLayout;
    public final RecyclerView detailsRecycler;
    public final MaterialCardView historyCard;
    public final TextView callLogHeader;
    public final RecyclerView callLogList;
    public final View bottomSheetLayout;

    private ActivityContactDetailBinding(View rootView) {
        this.root = (ConstraintLayout) rootView;
        // Lookups run in field order; the first id that is absent throws, and no binding is
        // returned.
        this.backgroundLayout = find(rootView, R.id.background_layout);
        this.headerLayout = find(rootView, R.id.header_layout);
        this.headerPhoto = find(rootView, R.id.header_photo);
        this.profilePhoto = find(rootView, R.id.profile_photo);
        this.initialsText = find(rootView, R.id.initials_text);
        this.nameText = find(rootView, R.id.name_text);
        this.backButton = find(rootView, R.id.back_button);
        this.banner = find(rootView, R.id.banner);
        this.bannerButton = find(rootView, R.id.banner_button);
        this.optionsCard = find(rootView, R.id.options_card);
        this.callButton = find(rootView, R.id.call_button);
        this.smsButton = find(rootView, R.id.sms_button);
        this.emailButton = find(rootView, R.id.email_button);
        this.shareButton = find(rootView, R.id.share_button);
        this.starButton = find(rootView, R.id.star_button);
        this.shortcutButton = find(rootView, R.id.shortcut_button);
        this.editButton = find(rootView, R.id.edit_button);
        this.addContactButton = find(rootView, R.id.add_contact_button);
        this.numberCard = find(rootView, R.id.number_card);
        this.contactNumbers = find(rootView, R.id.contact_numbers);
        this.infoCard = find(rootView, R.id.info_card);
        this.emailsHolder = find(rootView, R.id.emails_holder);
        this.contactEmails = find(rootView, R.id.contact_emails);
        this.eventsHolder = find(rootView, R.id.events_holder);
        this.contactEvents = find(rootView, R.id.contact_events);
        this.notesHolder = find(rootView, R.id.notes_holder);
        this.contactNote = find(rootView, R.id.contact_note);
        this.relationsLayout = find(rootView, R.id.relations_layout);
        this.relationsRecycler = find(rootView, R.id.relations_recycler);
        this.websitesLayout = find(rootView, R.id.websites_layout);
        this.websitesRecycler = find(rootView, R.id.websites_recycler);
        this.detailsLayout = find(rootView, R.id.details_layout);
        this.detailsRecycler = find(rootView, R.id.details_recycler);
        this.historyCard = find(rootView, R.id.history_card);
        this.callLogHeader = find(rootView, R.id.call_log_header);
        this.callLogList = find(rootView, R.id.call_log_list);
        this.bottomSheetLayout = find(rootView, R.id.bottom_sheet_layout);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityContactDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent nothing is attached, and the root's own layout attributes are not
        // resolved against any container.
        return bind(inflater.inflate(R.layout.activity_contact_detail, null, false));
    }

    /**
     * Works on any already-inflated view whose descendants carry these ids, not only on one from
     * inflate.
     */
    public static ActivityContactDetailBinding bind(View rootView) {
        return new ActivityContactDetailBinding(rootView);
    }

    private static <T extends View> T find(View rootView, int id) {
        // findChildViewById searches only below rootView, so an id on the root itself is not
        // found. A null result becomes an exception whose message carries the resource name of the
        // id.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
