package app.ui.dialog;

/** Stand-in (dead branch): the rating dialog PermissionClickListener kind 6 dismisses; nothing constructs that kind. */
public abstract class RatingDialog {
    public abstract void dismissDialog();
}
