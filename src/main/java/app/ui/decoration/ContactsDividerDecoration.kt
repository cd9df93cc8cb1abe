/*
 * Puts a gap above each row that starts a section and draws the section title in it.
 * getItemOffsets reserves the gap, and onDraw, which paints beneath the rows, writes the text
 * there. Both ask the callback by adapter position and skip rows that have none.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Section headers of the contact lists: a row that starts a section gets room above it, where
 * its section title (the first letter) is drawn.
 */
class ContactsDividerDecoration(context: Context, private val callback: SectionCallback) :
    RecyclerView.ItemDecoration() {

    constructor(recyclerView: RecyclerView, callback: SectionCallback) : this(recyclerView.context, callback)

    interface SectionCallback {
        fun isSectionStart(position: Int): Boolean
        fun getSectionTitle(position: Int): String
    }

    private val density = context.resources.displayMetrics.density
    /**
     * With density 2.0 the gap is 64 px, the text 28 px and the title's x 32 px; toInt truncates
     * fractional heights.
     */
    private val headerHeight = (32 * density).toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = 14 * density
        isFakeBoldText = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && callback.isSectionStart(position)) {
            outRect.top = headerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && callback.isSectionStart(position)) {
                // The baseline sits a third of the gap above the row's top, about 21 px at density
                // 2.0, so the text rests in the gap's lower part.
                c.drawText(callback.getSectionTitle(position), 16 * density, child.top - headerHeight / 3f, paint)
            }
        }
    }
}
