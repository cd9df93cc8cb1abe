/*
 * Binds the callback reminder page. inflate always inflates detached, adds the root to the parent
 * by hand when asked, and passes it to bind. bind's constructor casts the root to LinearLayout and
 * resolves nine child views through find. The form views and the reminder list are all required,
 * so the layout must contain both.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.phonecalls.dialer.contacts.R;
import app.phonecalls.dialer.contacts.callback.views.DateTimePicker;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the callback reminder page (fragment_callback_reminder): the reminder list and
 * the form (addReminderTitle) with the number, the date picker and the reminder type. Every view
 * is required; a missing one throws naming its id. It extends the stand-in CallbackReminderBinding
 * only for SettingsClickListener's dead kind 0.
 */
public final class FragmentCallbackReminderBinding extends app.ui.binding.CallbackReminderBinding {
    public final LinearLayout root;
    public final AppCompatImageView backButton;
    public final AppCompatImageView remindersImage;
    public final MaterialButton newReminderButton;
    public final LinearLayout addReminderTitle;
    public final AppCompatEditText callbackNumberInput;
    public final DateTimePicker dateTimePicker;
    public final RadioGroup reminderTypeGroup;
    public final View addReminderFab;
    public final RecyclerView remindersRecyclerView;

    private FragmentCallbackReminderBinding(View rootView) {
        this.root = (LinearLayout) rootView;
        // If a view is found under an id but is of another class, the assignment fails with
        // ClassCastException, not with the missing-view message.
        this.backButton = find(rootView, R.id.back_button);
        this.remindersImage = find(rootView, R.id.reminders_image);
        this.newReminderButton = find(rootView, R.id.new_reminder_button);
        this.addReminderTitle = find(rootView, R.id.add_reminder_title);
        this.callbackNumberInput = find(rootView, R.id.callback_number_input);
        this.dateTimePicker = find(rootView, R.id.date_time_picker);
        this.reminderTypeGroup = find(rootView, R.id.reminder_type_group);
        this.addReminderFab = find(rootView, R.id.add_reminder_fab);
        this.remindersRecyclerView = find(rootView, R.id.reminders_recycler_view);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentCallbackReminderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root its layout params; attaching through addView keeps the
        // value handed to bind as the layout root. Passing true with a null parent throws.
        View rootView = inflater.inflate(R.layout.fragment_callback_reminder, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static FragmentCallbackReminderBinding bind(View rootView) {
        return new FragmentCallbackReminderBinding(rootView);
    }

    private static <T extends View> T find(View rootView, int id) {
        // Only descendants of rootView are searched; the message names the missing id through
        // getResourceName.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
