package app.phonecalls.dialer.contacts.views.slider

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat as StoppableDrawable
import android.animation.Animator
import android.graphics.drawable.AnimatedVectorDrawable

/**
 * An animation listener for the slide animation of a [SlideToActionView].
 *
 * @param slideView the view on which the animation is done
 */
class SlideAnimationListener(private val slideView: SlideToActionView) : Animator.AnimatorListener {

    /**
     * The start callback only reads the view's listener property.
     */
    override fun onAnimationStart(animation: Animator) {
        slideView.onSlideToActAnimationEventListener
    }
    override fun onAnimationEnd(animation: Animator) {
        // Marked ended before the icon is stopped, so the flag is already set while the icon is
        // handled.
        slideView.animationEnded = true
        val icon = slideView.icon
        // Only the two stoppable icon kinds are stopped; any other drawable is left untouched.
        if (icon is AnimatedVectorDrawable) {
            icon.stop()
        } else if (icon is StoppableDrawable) {
            icon.stop()
        }
        slideView.onSlideToActAnimationEventListener
        slideView.onSlideResetListener
    }
    override fun onAnimationRepeat(animation: Animator) {
        // Nothing to do there
    }
    override fun onAnimationCancel(animation: Animator) {
        // Nothing to do there
    }
}
