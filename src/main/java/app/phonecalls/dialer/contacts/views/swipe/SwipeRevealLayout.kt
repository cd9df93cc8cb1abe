/*
 * Moves the front child's translationX between 0 and minus the first child's width, following
 * horizontal drags and snapping on release. settle is the one place that applies the final
 * position and updates isOpened, and it calls onStateChange only when the state flips.
 */
package app.phonecalls.dialer.contacts.views.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A list row whose front view (the last child) slides left to show the view behind it (the first
 * child). A horizontal drag opens or closes it; [open] and [close] set the state directly.
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var isOpened = false
        private set
    var onStateChange: ((Boolean) -> Unit)? = null
    private var downX = 0f
    private var dragging = false
    private val slop = 8 * resources.displayMetrics.density

    private val front: View? get() = if (childCount > 0) getChildAt(childCount - 1) else null
    private val revealWidth: Float get() = if (childCount > 1) getChildAt(0).width.toFloat() else 0f

    fun open(animate: Boolean = true) = settle(true, animate)

    fun close(animate: Boolean = true) = settle(false, animate)

    private fun settle(open: Boolean, animate: Boolean) {
        val target = if (open) -revealWidth else 0f
        front?.let { if (animate) it.animate().translationX(target).setDuration(150).start() else it.translationX = target }
        if (isOpened != open) {
            isOpened = open
            onStateChange?.invoke(open)
        }
    }

    /**
     * Taps still reach the children; the gesture is taken over only once the finger has moved more
     * than about 8 dp horizontally from where it went down.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = ev.x; dragging = false }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > slop) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val view = front ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            MotionEvent.ACTION_MOVE -> {
                val base = if (isOpened) -revealWidth else 0f
                // The drag is measured from the rest position: with revealWidth 120, an open row
                // dragged 50 px right sits at -120 + 50 = -70, clamped to the range -120 to 0.
                view.translationX = (base + event.x - downX).coerceIn(-revealWidth, 0f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The row opens when it is past half the reveal width: -70 < -60, so it stays
                // open.
                settle(view.translationX < -revealWidth / 2, true)
                dragging = false
            }
        }
        return true
    }
}
