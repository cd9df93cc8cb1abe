/*
 * Feeds frame and progress details to a value callback. computeValue copies them into one
 * KeyframeHolder that lives as long as this object and passes it to getValue. The base getValue
 * ignores the holder and returns the stored AnimationValue cast to T, while subclasses can
 * override it to derive a value from the holder.
 */
package app.animation.keyframes;

import animation.AnimationValue;

public class ValueCallbackBase<T> {
    public final KeyframeHolder<T> holder;
    public final AnimationValue valueCallback;

    /**
     * Leaves the callback value null, so the base getValue returns null.
     */
    public ValueCallbackBase() {
        this.holder = new KeyframeHolder<>();
        this.valueCallback = null;
    }

    public T getValue(KeyframeHolder<T> keyframeHolder) {
        return (T) this.valueCallback;
    }

    public final T computeValue(float startFrame, float endFrame, T startValue, T endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
        // The same holder is overwritten on every call, so a getValue override must not keep it
        // and expect its old contents.
        KeyframeHolder<T> keyframeHolder = this.holder;
        keyframeHolder.startFrame = startFrame;
        keyframeHolder.endFrame = endFrame;
        keyframeHolder.startValue = startValue;
        keyframeHolder.endValue = endValue;
        keyframeHolder.linearProgress = linearProgress;
        keyframeHolder.interpolatedProgress = interpolatedProgress;
        keyframeHolder.overallProgress = overallProgress;
        return getValue(keyframeHolder);
    }

    public ValueCallbackBase(AnimationValue value) {
        this.holder = new KeyframeHolder<>();
        this.valueCallback = value;
    }
}
