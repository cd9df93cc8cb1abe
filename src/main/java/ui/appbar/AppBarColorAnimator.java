/*
 * Animator update listener that runs on each frame. It turns the animated fraction and the default
 * colors of startColor and endColor into one color via y_2.o, and pushes that color to the
 * drawable through its l method. The same color goes to the bar's foreground G via O.a_2.a_3.g
 * when bar.H equals expectedId, and then the listeners in bar.C are notified.
 */
package ui.appbar;

import G7.y_2;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public final class AppBarColorAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final AppBarLayout appBar;
    public final ColorStateList startColor;
    public final ColorStateList endColor;
    public final k5.g_2 colorDrawable;
    public final Integer expectedId;

    public AppBarColorAnimator(AppBarLayout appBar, ColorStateList startColor,
                               ColorStateList endColor, k5.g_2 colorDrawable,
                               Integer expectedId) {
        this.appBar = appBar;
        this.startColor = startColor;
        this.endColor = endColor;
        this.colorDrawable = colorDrawable;
        this.expectedId = expectedId;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int id = AppBarLayout.K;
        AppBarLayout bar = this.appBar;
        // The animator must emit Float values, for example from ValueAnimator.ofFloat; other value
        // types throw ClassCastException here.
        float fraction = (Float) animator.getAnimatedValue();
        int blended = y_2.o(fraction,
                this.startColor.getDefaultColor(),
                this.endColor.getDefaultColor());
        ColorStateList newStateList = ColorStateList.valueOf(blended);
        k5.g_2 drawable = this.colorDrawable;
        drawable.l(newStateList);
        if (bar.G != null) {
            Integer tag = bar.H;
            // A null tag never matches, so a null expectedId leaves the foreground untouched.
            if (tag != null && tag.equals(this.expectedId)) {
                O.a_2.a_3.g(bar.G, blended);
            }
        }
        ArrayList<AppBarLayout.e_2> callbacks = bar.C;
        if (!callbacks.isEmpty()) {
            for (AppBarLayout.e_2 callback : callbacks) {
                // The check reads only the drawable, so in any frame either every callback runs or
                // none does.
                boolean doApply = drawable.l.c != null;
                if (doApply) {
                    callback.a();
                }
            }
        }
    }
}
