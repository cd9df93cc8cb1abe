package app.phonecalls.dialer.contacts.views.slider

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A track with a round thumb that the user drags to the end to act (answer a call). Letting go
 * before the end slides the thumb back.
 */
class SlideToActionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Told when the thumb reaches the end. */
    interface OnSlideCompleteListener {
        fun onSlideComplete(view: SlideToActionView)
    }

    /** Told when the slide animation starts and ends. */
    var onSlideToActAnimationEventListener: Any? = null

    /** Told when the thumb is back at the start. */
    var onSlideResetListener: Any? = null

    var animationEnded = true

    /** The icon drawn on the thumb; an animated one is stopped when the slide ends. */
    var icon: Drawable? = null

    private var onSlideCompleteListener: OnSlideCompleteListener? = null
    private var position = 0f
    private var dragging = false
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#4CAF50") }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    fun setOnSlideCompleteListener(listener: OnSlideCompleteListener?) {
        onSlideCompleteListener = listener
    }

    private val thumbSize get() = height.toFloat()
    private val range get() = (width - thumbSize).coerceAtLeast(0f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, trackPaint)
        canvas.drawCircle(position + radius, radius, radius * 0.85f, thumbPaint)
        icon?.let {
            val inset = (radius * 0.5f).toInt()
            it.setBounds(position.toInt() + inset, inset, (position + thumbSize).toInt() - inset, height - inset)
            it.draw(canvas)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragging = event.x <= position + thumbSize
                return dragging
            }
            MotionEvent.ACTION_MOVE -> if (dragging) {
                position = (event.x - thumbSize / 2).coerceIn(0f, range)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                if (range > 0 && position >= range * 0.8f) completeSlide() else slideTo(0f)
            }
        }
        return true
    }

    /** Runs the thumb to the end and tells the listener. */
    fun completeSlide() {
        slideTo(range)
        onSlideCompleteListener?.onSlideComplete(this)
    }

    private fun slideTo(target: Float) {
        animationEnded = false
        ValueAnimator.ofFloat(position, target).apply {
            duration = 200
            addUpdateListener {
                position = it.animatedValue as Float
                invalidate()
            }
            addListener(SlideAnimationListener(this@SlideToActionView))
            start()
        }
    }
}
