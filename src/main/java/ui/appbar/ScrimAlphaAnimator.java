/*
 * Animator update listener that copies each animated integer into the collapsing toolbar's scrim
 * alpha.
 */
package ui.appbar;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ScrimAlphaAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final CollapsingToolbarLayout toolbar;

    public ScrimAlphaAnimator(CollapsingToolbarLayout toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must emit Integer values, for example from ValueAnimator.ofInt; floats
        // would throw ClassCastException.
        int scrimAlpha = (Integer) animation.getAnimatedValue();
        this.toolbar.setScrimAlpha(scrimAlpha);
    }
}
