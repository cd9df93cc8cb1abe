/*
 * Keeps the minute window of DateTimePicker in step with the minute wheel's position.
 */
package app.phonecalls.dialer.contacts.callback.views;

import com.aigestudio.wheelpicker.WheelPicker;

public final class MinuteWheelListener implements WheelPicker.OnWheelChangeListener {

  public final DateTimePicker picker;
  public MinuteWheelListener(DateTimePicker pk) {
    this.picker = pk;
  }

  @Override
  public final void a(int position) {
    // Above minuteOffset the window moves up by minuteItemSize and below minuteMin it moves down,
    // so its width stays at twice the item size.
    if (position > picker.minuteOffset) {
      picker.minuteOffset += picker.minuteItemSize;
      picker.minuteMin += picker.minuteItemSize;
    } else if (position < picker.minuteMin) {
      picker.minuteOffset -= picker.minuteItemSize;
      picker.minuteMin -= picker.minuteItemSize;
    }
  }

  @Override
  public final void b() {
  }
}
