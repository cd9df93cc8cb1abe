package password;

import android.widget.EditText;

/**
 * Stand-in (dead branch): Material's password-toggle end icon as DefaultDialerClickListener kind 4
 * sees it, the field passwordView and refresh(). Nothing constructs kind 4.
 */
public abstract class PasswordToggleHolder {
    public EditText passwordView;

    public abstract void refresh();
}
