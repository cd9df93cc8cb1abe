/*
 * Inflates a dialog layout by raw numeric resource IDs and binds four required children, looked up
 * in this order: positive button, negative button, input field, title. The first absent view
 * triggers a NullPointerException carrying its resource name; otherwise a new binding gets every
 * field set. The fields are typed Object, so readers must cast them back to the view types used
 * here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import viewlookup.ViewLookup;

/**
 * View binding for a dialog with a title, an input field and two buttons.
 */
public final class InputDialogBinding {
    /** Root layout of the dialog. */
    public Object root;

    public Object titleText;

    public Object inputField;

    public Object negativeButton;

    public Object positiveButton;

    /** Inflates the layout and binds its views; throws if a required view is missing. */
    public static InputDialogBinding inflate(LayoutInflater inflater)
    {
        // The layout is referenced by its numeric resource ID and is inflated with no parent,
        // unattached.
        View rootView = inflater.inflate(2131558478, null, false);
        int id;
        // id is set before each lookup, so a break leaves the failing view's ID for the message
        // below.
        missingId:
        {
            id = 2131361923;
            // The cast runs before the null check. A null result passes the cast and then breaks,
            // while a view of another type throws ClassCastException here.
            MaterialButton positiveButton = (MaterialButton) ViewLookup.findChildViewById(rootView, 2131361923);
            if(positiveButton == null)
                break missingId;

            id = 2131361939;
            MaterialButton negativeButton = (MaterialButton) ViewLookup.findChildViewById(rootView, 2131361939);
            if(negativeButton == null)
                break missingId;

            id = 2131362111;
            TextInputEditText inputField = (TextInputEditText) ViewLookup.findChildViewById(rootView, 2131362111);
            if(inputField == null)
                break missingId;

            id = 2131362793;
            MaterialTextView titleText = (MaterialTextView) ViewLookup.findChildViewById(rootView, 2131362793);
            if(titleText == null)
                break missingId;

            // Fields are filled only after all four lookups succeed, so a partly filled binding is
            // never returned.
            InputDialogBinding binding = new InputDialogBinding();
            // root is stored as an Object but is cast first, so a root that is not a
            // ConstraintLayout fails here.
            binding.root = (ConstraintLayout) rootView;
            binding.positiveButton = positiveButton;
            binding.negativeButton = negativeButton;
            binding.inputField = inputField;
            binding.titleText = titleText;
            return binding;
        }

        // Reached only by a break out of the block above.
        String missingName = (rootView.getResources().getResourceName(id));
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

}
