/*
 * Builds a three-wheel picker for a date and time: a day wheel labelled from today onward, an hour
 * wheel from 00 to 23, and a minute wheel in five-minute steps. Wheel positions map directly to
 * values, so getDate turns the selected positions into epoch milliseconds and setDate turns a
 * timestamp back into positions. The per-wheel listeners share the min and offset fields below and
 * shift them as positions move.
 */
package app.phonecalls.dialer.contacts.callback.views;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.phonecalls.dialer.contacts.R;

import com.aigestudio.wheelpicker.WheelPicker;

import listeners.PickerLayoutListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DateTimePicker extends FrameLayout {
  public final Context context;
  public final WheelPicker dayWheel;
  public final WheelPicker hourWheel;
  public final WheelPicker minuteWheel;
  /**
   * Only dayCount - 2 labels are built, so the day wheel holds 28 entries, with index 0 being
   * today.
   */
  public final int dayCount = 30;
  /**
   * Each wheel has a window (min, offset] that starts at (-86, 86]. Its listener moves both ends
   * by the item size when a position falls outside it.
   */
  public int dayMin = -86;
  public final int dayItemSize = 86;
  public int dayOffset = 86;
  public final ArrayList dayList;
  public int hourMin = -86;
  public final int hourItemSize = 86;
  public int hourOffset = 86;
  public final List<String> hourList;
  public int minuteMin = -86;
  public final int minuteItemSize = 86;
  public int minuteOffset = 86;
  public final ArrayList minuteList;
  public long date = 0L;

  public final ConstraintLayout container;

  public DateTimePicker(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    this.context = context;
    setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    int layoutId = R.layout.layout_date_picker;
    ConstraintLayout constraintLayout = (ConstraintLayout) View.inflate(getContext(), layoutId, null);
    container = constraintLayout;
    WheelPicker dayPicker = constraintLayout.findViewById(R.id.date_picker);
    WheelPicker hourPicker = container.findViewById(R.id.hour_picker);
    WheelPicker minutePicker = container.findViewById(R.id.minute_picker);

    dayWheel = dayPicker;
    hourWheel = hourPicker;
    minuteWheel = minutePicker;

    dayPicker.setOnWheelChangeListener(new DayWheelListener(this));
    hourPicker.setOnWheelChangeListener(new HourWheelListener(this));
    minutePicker.setOnWheelChangeListener(new MinuteWheelListener(this));

    ArrayList<String> dayList = new ArrayList<>();
    Calendar calendar = Calendar.getInstance();
    for (int i = 0; i < dayCount - 2; i++) {
      dayList.add(formatDay(this.context, calendar.getTimeInMillis()));
      // Calendar field 6 is DAY_OF_YEAR, and adding one rolls over into the next year when needed.
      calendar.add(6, 1);
    }

    List<String> hourList = Arrays.asList("00", "01", "02", "03", "04", "05", "06", "07", "08",
        "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23");

    ArrayList<String> minuteList = new ArrayList<>();
    // Yields 00, 05 … 55, which is twelve labels, so position p stands for minute p * 5.
    for (int i = 0; i < 60; i += 5) {
      minuteList.add("" + String.format("%02d", i));
    }

    this.dayList = dayList;
    this.hourList = hourList;
    this.minuteList = minuteList;

    dayPicker.setData(dayList);
    hourPicker.setData(hourList);
    minutePicker.setData(minuteList);

    addView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    getViewTreeObserver().addOnGlobalLayoutListener(new PickerLayoutListener(this));
  }

  public static String formatDay(Context context, long time) {
    Calendar tcalendar = Calendar.getInstance();
    Calendar pcalendar = Calendar.getInstance();
    pcalendar.setTimeInMillis(time);
    String format = "Today";
    // The year and day of the year are compared. Today gives "Today", the next day gives
    // "Tomorrow", and any other day gets the DateUtils form.
    Calendar ncalendar = (Calendar) tcalendar.clone();
    // Tomorrow is found by adding a day to a clone of today, so 31 December still matches 1
    // January of the next year.
    ncalendar.add(6, 1);
    if (pcalendar.get(1) != tcalendar.get(1) || pcalendar.get(6) != tcalendar.get(6)) {
      if (pcalendar.get(1) == ncalendar.get(1) && pcalendar.get(6) == ncalendar.get(6)) {
        format = "Tomorrow";
      } else {
        format = DateUtils.formatDateTime(context, time, 98458);
      }
    }

    return format;
  }

  /**
   * Starts from the current time, sets the hour to the hour position and the minute to five times
   * the minute position, then adds the day position in days and zeroes the seconds. For example,
   * day 1, hour 14 and minute position 6 give tomorrow at 14:30.
   */
  public long getDate() {
    Calendar calendar = Calendar.getInstance();
    calendar.set(11, hourWheel.getCurrentItemPosition());
    calendar.set(12, minuteWheel.getCurrentItemPosition() * 5);
    calendar.add(6, dayWheel.getCurrentItemPosition());
    calendar.set(13, 0);
    return calendar.getTimeInMillis();
  }

  public void setDate(long timeStamp) {
    this.date = timeStamp;
    Calendar pcalendar = Calendar.getInstance();
    pcalendar.setTimeInMillis(timeStamp);
    Calendar tcalendar = Calendar.getInstance();
    int hour = pcalendar.get(11);
    // Integer division rounds down to the five-minute slot: 14:37 gives position 7, which is shown
    // as 35.
    int min = pcalendar.get(12) / 5;
    // Compares only the day of the year. The same day is position 0 and one day later is position
    // 1; any other day is looked up by its formatted label, and indexOf returns -1 when that label
    // is not in the list.
    int day = pcalendar.get(6) == tcalendar.get(6) ? 0 : pcalendar.get(6) - 1 == tcalendar.get(6) ? 1
        : dayWheel.getData().indexOf(formatDay(this.context, pcalendar.getTimeInMillis()));

    hourWheel.f(hour);
    minuteWheel.f(min);
    dayWheel.f(day);
  }

  public void setOnDateChangeListener(OnDateChangeListener onDateChangeListener) {
  }

  public static interface OnDateChangeListener {
  }
}
