/*
 * Animator update listener that runs on each frame. It passes the animated fraction to the
 * drawable's k method, and also to the bar's foreground G when G is a k5.g_2. It then calls a() on
 * every listener in bar.C.
 */
package ui.appbar;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public final class AppBarScrimAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final AppBarLayout appBar;
    public final k5.g_2 drawable;

    public AppBarScrimAnimator(AppBarLayout appBar, k5.g_2 drawable) {
        this.appBar = appBar;
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int marker = AppBarLayout.K;
        AppBarLayout bar = this.appBar;
        float fraction = (Float) animator.getAnimatedValue();
        this.drawable.k(fraction);
        Drawable fg = bar.G;
        if (fg instanceof k5.g_2) {
            ((k5.g_2) fg).k(fraction);
        }
        ArrayList<AppBarLayout.e_2> callbacks = bar.C;
        // Unlike AppBarColorAnimator, this calls the callbacks with no condition on every frame.
        for (AppBarLayout.e_2 callback : callbacks) {
            callback.a();
        }
    }
}
