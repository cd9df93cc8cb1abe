/*
 * Action that starts saving a wallpaper. It reads the "selected_path" extra from the
 * SetWallpaperActivity's intent and shows a progress dialog. It then launches fetchWallpaperBitmap
 * for that path in a coroutine on the IO dispatcher and returns Unit at once.
 */
package app.ui.listeners;

import app.dialer.util.DialerExtensionsKt;
import app.phonecalls.dialer.contacts.settings.activities.SetWallpaperActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.phonecalls.dialer.contacts.settings.activities.FetchWallpaperBitmapKt;
import kotlin.Unit;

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
        // The progress dialog is shown on the calling thread before the coroutine starts, so it is
        // already visible while the bitmap work runs.
        setWallpaperActivity.showProgressDialog();
        // Each call builds its own scope on the IO dispatcher, and the path is captured once here,
        // so later changes to the intent do not reach a running job.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> FetchWallpaperBitmapKt.fetchWallpaperBitmap(setWallpaperActivity, intentString, continuation));
        return Unit.INSTANCE;
    }
}
