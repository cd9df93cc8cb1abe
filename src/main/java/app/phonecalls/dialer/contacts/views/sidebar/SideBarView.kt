/*
 * Draws the 27 index entries in equal-height cells and maps a touch's vertical position to one of
 * them. Each newly touched entry is reported once to the listener set through
 * setOnTouchLetterChangeListener, and lastIndex holds the entry already reported in the current
 * gesture.
 */
package app.phonecalls.dialer.contacts.views.sidebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The contact lists' letter index: draws A-Z and # top to bottom; touching or dragging over a
 * letter reports it to the listener, which scrolls its list.
 */
class SideBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    fun interface SideBarListener {
        fun onLetterSelected(letter: String?)
    }

    private val letters = ('A'..'Z').map { it.toString() } + "#"
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        textSize = 11 * resources.displayMetrics.scaledDensity
    }
    private var listener: SideBarListener? = null
    /**
     * -1 means nothing has been reported yet. Any action other than down or move resets it, so
     * touching the same letter in a new gesture reports it again.
     */
    private var lastIndex = -1

    fun setOnTouchLetterChangeListener(listener: SideBarListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = height.toFloat() / letters.size
        letters.forEachIndexed { i, letter ->
            canvas.drawText(letter, width / 2f, cell * i + cell / 2 + paint.textSize / 3, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (height == 0) return false
        // With height 540 and y 105, 105 / 540 * 27 = 5.25, which truncates to 5, the letter F.
        // Drags above or below the view clamp to A or #.
        val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> if (index != lastIndex) {
                lastIndex = index
                listener?.onLetterSelected(letters[index])
            }
            else -> lastIndex = -1
        }
        return true
    }
}
