/*
 * Shows the selected item with up to two neighbours on each side; a vertical drag reports its
 * pixel offset to the listener, and on release the offset is rounded to whole items, clamped to
 * the data and reported as settled. At density 1, a -90 px drag gives 90/40 = 2.25, so the
 * selection moves two items on.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WheelPicker view of com.aigestudio.wheelpicker (not served by any registry):
 * only the members DateTimePicker and its wheel listeners call. It draws the selected item with
 * its neighbours, and a vertical drag moves the selection by whole items.
 */
public class WheelPicker extends View {

    /** a: the drag offset in pixels while scrolling; b: the selection has settled. */
    public interface OnWheelChangeListener {
        void a(int offset);

        void b();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private List data = new ArrayList();
    private int position;
    private OnWheelChangeListener listener;
    private float downY;
    private int offset;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        paint.setTextSize(18 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        f(position);
    }

    public List getData() {
        return data;
    }

    public int getCurrentItemPosition() {
        return position;
    }

    /** Selects the item at the position, kept within the data. */
    public void f(int newPosition) {
        position = Math.max(0, Math.min(newPosition, data.size() - 1));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f + offset;
        for (int i = Math.max(0, position - 2); i <= Math.min(data.size() - 1, position + 2); i++) {
            paint.setColor(i == position ? Color.BLACK : Color.GRAY);
            float y = centerY + (i - position) * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = (int) (event.getY() - downY);
                if (listener != null) listener.a(offset);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int steps = Math.round(-offset / itemHeight);
                offset = 0;
                f(position + steps);
                if (listener != null) listener.b();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
