/*
 * Keeps the hour window of DateTimePicker in step with the hour wheel's position.
 */
package app.phonecalls.dialer.contacts.callback.views;

import com.aigestudio.wheelpicker.WheelPicker;

public final class HourWheelListener implements WheelPicker.OnWheelChangeListener {

  public final DateTimePicker picker;
  public HourWheelListener(DateTimePicker pk){
    this.picker = pk;
  }

  @Override
  public final void a(int position) {
    // Both hour bounds move together by hourItemSize, one step per call; a position inside
    // (hourMin, hourOffset] changes nothing.
    if (position > picker.hourOffset) {
      picker.hourOffset += picker.hourItemSize;
      picker.hourMin += picker.hourItemSize;
    } else if (position < picker.hourMin) {
      picker.hourOffset -= picker.hourItemSize;
      picker.hourMin -= picker.hourItemSize;
    }
  }

  @Override
  public final void b() {

  }
}
