package listeners;

import android.view.ViewTreeObserver;

import app.phonecalls.dialer.contacts.callback.views.DateTimePicker;

/**
 * Once the picker is laid out, puts its wheels on the date last given to it (if any) and stops
 * listening.
 */
public final class PickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DateTimePicker picker;

    public PickerLayoutListener(DateTimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onGlobalLayout() {
        picker.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (picker.date != 0L) {
            picker.setDate(picker.date);
        }
    }
}
