/*
 * Callback for a picked wallpaper. It rejects a null path, marks the background type as
 * "wallpaper", stores the position and opens the set-wallpaper screen with that path; the third
 * argument is ignored.
 */
package app.ui.listeners;

import java.io.Serializable;

import T7.q_2;
import app.phonecalls.dialer.contacts.settings.activities.WallpaperActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class WallpaperPathCallback implements q_2 {
    public final WallpaperActivity activity;

    public WallpaperPathCallback(WallpaperActivity wallpaperActivity) {
        this.activity = wallpaperActivity;
    }

    @Override // T7.q_2
    public final Object i(Object pathArg, Object positionArg, Serializable serializable) {
        String path = (String) pathArg;
        int unused = WallpaperActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(path, "path");
        WallpaperActivity wallpaperActivity = this.activity;
        wallpaperActivity.backgroundType = "wallpaper";
        // The position must be an Integer; any other type throws ClassCastException before the
        // screen opens, but after backgroundType has been changed.
        wallpaperActivity.wallpaperPosition = ((Integer) positionArg).intValue();
        wallpaperActivity.openSetWallpaper(path);
        return Unit.INSTANCE;
    }
}
