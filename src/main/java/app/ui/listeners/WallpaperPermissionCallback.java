package app.ui.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import app.phonecalls.dialer.contacts.settings.activities.WallpaperActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

/**
 * execute() needs target to be an o4.k and onActivityResult() needs a WallpaperActivity, so an
 * instance serves only one of the two callbacks.
 */
public final class WallpaperPermissionCallback implements ActivityResultCallback<ActivityResult>, SynchronizationGuard.CriticalSection<Object> {
    public final Object target;

    public WallpaperPermissionCallback(Object target) {
        this.target = target;
    }

    @Override
    public Object execute() {
        ((o4.k) this.target).i.l();
        return null;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        int unused = WallpaperActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(activityResult, "it");
        // The update coroutine starts only when the result code is -1, the value of
        // Activity.RESULT_OK; any other value does nothing.
        if (activityResult.getResultCode() == -1) {
            WallpaperActivity wallpaperActivity = (WallpaperActivity) this.target;
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> WallpaperUpdateUiCoroutineKt.wallpaperUpdateUi(wallpaperActivity, continuation));
        }
    }
}
