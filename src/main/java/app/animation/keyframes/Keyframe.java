/*
 * Describes one segment of an animated value: the value at its start and end, the frames it spans,
 * and either one interpolator or separate x and y interpolators shaping the change between them.
 * getStartProgress and getEndProgress turn those frames into fractions of the composition's frame
 * range. Each computes its fraction on the first call and caches it in a field that starts at
 * Float.MIN_VALUE, and the end fraction is built on the start fraction. Keyframes built without a
 * composition always report progress 0 and 1.
 */
package app.animation.keyframes;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import animation.Composition;
import values.AnimatedValue;

public class Keyframe<T> {
    public T endValue;
    /**
     * Nullable and mutable; null means the segment runs to the end of the composition, so
     * getEndProgress reports 1.
     */
    public Float endFrame;
    public final T startValue;
    public final Interpolator interpolator;
    public final float startFrame;
    public final Interpolator xInterpolator;
    public final Composition composition;
    public final Interpolator yInterpolator;
    // Float.MIN_VALUE marks a progress that has not been computed yet.
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public float cachedStartFloat = -3.9876458E6f;
    public float cachedEndFloat = -3.9876458E6f;
    public int cachedStartInt = 784923401;
    public int cachedEndInt = 784923401;
    public PointF pathStart = null;
    public PointF pathEnd = null;

    public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Example: composition frames 0 to 60, startFrame 15 and endFrame 45 give a start progress of
     * 15/60 = 0.25 and an end progress of 0.25 + 30/60 = 0.75.
     */
    public final float getEndProgress() {
        Composition composition = this.composition;
        if (composition == null) {
            return 1.0f;
        }
        // The result is cached on the first call, so later changes to endFrame or to the
        // composition's frames are not reflected; endFrame is public and mutable, so it must be
        // set before the first progress call.
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                // The frame span is divided in double precision, and the sum is cast back to
                // float.
                this.endProgress = (float) (getStartProgress() + ((double) (this.endFrame.floatValue() - this.startFrame) / (composition.endFrame - composition.startFrame)));
            }
        }
        return this.endProgress;
    }

    public final float getStartProgress() {
        Composition composition = this.composition;
        if (composition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            // If the composition's start and end frames are equal, the float division yields
            // infinity or NaN, and that value is cached.
            this.startProgress = (this.startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
        }
        return this.startProgress;
    }

    public final boolean hasNoInterpolator() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }

    public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Builds a static keyframe: one value serves as both start and end, with no composition and no
     * interpolator, so progress stays fixed at 0 to 1.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * The values are cast to T unchecked, so a wrong type only surfaces where the value is later
     * used as T. endFrame is left null, so the segment extends to progress 1.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * Pairs two AnimatedValue objects as start and end, with no composition or frames; the
     * unchecked casts make T effectively AnimatedValue for keyframes built this way.
     */
    public Keyframe(AnimatedValue startValue, AnimatedValue endValue) {
        this.composition = null;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }
}
