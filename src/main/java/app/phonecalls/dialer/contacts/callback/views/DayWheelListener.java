/*
 * Keeps the day window of DateTimePicker in step with the day wheel's position.
 */
package app.phonecalls.dialer.contacts.callback.views;

import com.aigestudio.wheelpicker.WheelPicker;

public final class DayWheelListener implements WheelPicker.OnWheelChangeListener {

  public final DateTimePicker picker;
  public DayWheelListener(DateTimePicker pk) {
    this.picker = pk;
  }

  @Override
  public final void a(int position) {
    // Shifts one step per call: from (-86, 86], position 90 gives (0, 172] and position -90 gives
    // (-172, 0].
    if (position > picker.dayOffset) {
      picker.dayOffset += picker.dayItemSize;
      picker.dayMin += picker.dayItemSize;
    } else if (position < picker.dayMin) {
      picker.dayOffset -= picker.dayItemSize;
      picker.dayMin -= picker.dayItemSize;
    }
  }

  @Override
  public final void b() {
  }
}
