package search;

import android.widget.EditText;

/**
 * Dead-branch stand-in: contacts.fragments.ActionClickListener kind 4 casts its target to a search screen that no
 * code of the program constructs or passes. Holds only the members that branch reads.
 */
public class SearchFragment {
    public EditText searchInput;

    public void clearSearch() {
    }
}
