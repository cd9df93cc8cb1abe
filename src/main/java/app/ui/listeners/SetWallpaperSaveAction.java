package app.ui.listeners;

import app.dialer.util.DialerExtensionsKt;
import app.phonecalls.dialer.contacts.settings.activities.SetWallpaperActivity;
import coroutines.internal.Q;

public final class SetWallpaperSaveAction implements T7.a_2 {
    public final SetWallpaperActivity activity;

    public SetWallpaperSaveAction(SetWallpaperActivity setWallpaperActivity) {
        this.activity = setWallpaperActivity;
    }

    @Override
    public final Object a() {
        int unused = SetWallpaperActivity.INITIAL_INDEX;
        SetWallpaperActivity setWallpaperActivity = this.activity;
        String intentString = DialerExtensionsKt.getIntentString(setWallpaperActivity, "selected_path");
        // The progress dialog is shown before the coroutine starts, so it is already up while the
        // bitmap for the selected path is fetched.
        setWallpaperActivity.showProgressDialog();
        z3.z_2.q(coroutines.internal.D_2.a(Q.b), null, null, new SetWallpaperActivity.FetchWallpaperBitmap(intentString, setWallpaperActivity, null), 3);
        return F7.n_2.a;
    }
}
