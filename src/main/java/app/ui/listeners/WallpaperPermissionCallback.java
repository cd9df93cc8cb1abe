package app.ui.listeners;

import app.phonecalls.dialer.contacts.settings.activities.WallpaperActivity;
import coroutines.internal.Q;

/**
 * a() needs target to be an o4.k and b() needs a WallpaperActivity, so an instance serves only one
 * of the two callbacks.
 */
public final class WallpaperPermissionCallback implements g.b_2, q4.b_2.a_2 {
    public final Object target;

    public WallpaperPermissionCallback(Object target) {
        this.target = target;
    }

    @Override
    public Object a() {
        ((o4.k) this.target).i.l();
        return null;
    }

    @Override
    public void b(Object result) {
        g.a_2 activityResult = (g.a_2) result;
        int unused = WallpaperActivity.DEFAULT_POSITION;
        U7.k.f(activityResult, "it");
        // The update coroutine starts only when l is -1, the value of Activity.RESULT_OK; any
        // other value does nothing.
        if (activityResult.l == -1) {
            WallpaperActivity wallpaperActivity = (WallpaperActivity) this.target;
            z3.z_2.q(coroutines.internal.D_2.a(Q.b), null, null, new WallpaperUpdateUiCoroutine(wallpaperActivity, null), 3);
        }
    }
}
