/*
 * Binds the quick response sheet. The inflate overloads lead to bind, which casts the root to
 * ConstraintLayout and fetches the title, the text input and two buttons through
 * RequiredViews.find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.phonecalls.dialer.contacts.R;
import app.ui.binding.RequiredViews;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * The sheet that adds or edits a quick response (layout dialog_quick_reply).
 */
public final class DialogQuickReplyBinding {
    public final ConstraintLayout root;
    public final MaterialTextView title;
    public final TextInputEditText background;
    public final MaterialButton button;
    public final MaterialButton button1;

    private DialogQuickReplyBinding(View root) {
        this.root = (ConstraintLayout) root;
        this.title = RequiredViews.find(root, R.id.quick_reply_title);
        // Despite its name, this field holds the text input, quick_reply_input.
        this.background = RequiredViews.find(root, R.id.quick_reply_input);
        // By their ids, button saves and button1 cancels.
        this.button = RequiredViews.find(root, R.id.quick_reply_save);
        this.button1 = RequiredViews.find(root, R.id.quick_reply_cancel);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogQuickReplyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogQuickReplyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching by hand rather than through inflate keeps the returned view as the layout
        // root, which the constructor casts.
        View root = inflater.inflate(R.layout.dialog_quick_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogQuickReplyBinding bind(View root) {
        return new DialogQuickReplyBinding(root);
    }
}
