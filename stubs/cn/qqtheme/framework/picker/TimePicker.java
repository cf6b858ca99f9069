// Stand-in for AndroidPicker (cn.qqtheme.framework): TimePicker, 24-hour hour / minute wheels within a
// time range; submit hands the time, as two digits each, to the listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

public class TimePicker extends WheelPicker {

    public static final int HOUR_24 = 3;

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    private int startHour;
    private int startMinute;
    private int endHour = 23;
    private int endMinute = 59;
    private int selectedHour;
    private int selectedMinute;
    private NumberPicker hourWheel;
    private NumberPicker minuteWheel;
    private OnTimePickListener listener;

    /** mode: HOUR_24. */
    public TimePicker(Activity activity, int mode) {
        // The mode argument is ignored, so the wheels are always 24-hour. The library also offers
        // a 12-hour mode.
        super(activity);
    }

    public void setRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    public void setSelectedItem(int hour, int minute) {
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeWheels() {
        hourWheel = newWheel();
        minuteWheel = newWheel();
        hourWheel.setMinValue(startHour);
        hourWheel.setMaxValue(Math.max(startHour, endHour));
        hourWheel.setValue(Math.max(startHour, Math.min(endHour, selectedHour)));
        hourWheel.setOnValueChangedListener((w, o, n) -> updateMinutes());
        updateMinutes();
        minuteWheel.setValue(Math.max(minuteWheel.getMinValue(), Math.min(minuteWheel.getMaxValue(), selectedMinute)));
        return row(hourWheel, minuteWheel);
    }

    private void updateMinutes() {
        int hour = hourWheel.getValue();
        int keep = resetWhileWheel ? 0 : minuteWheel.getValue();
        minuteWheel.setMinValue(hour == startHour ? startMinute : 0);
        minuteWheel.setMaxValue(hour == endHour ? endMinute : 59);
        minuteWheel.setValue(Math.max(minuteWheel.getMinValue(), Math.min(minuteWheel.getMaxValue(), keep)));
    }

    @Override
    protected void onSubmit() {
        selectedHour = hourWheel.getValue();
        selectedMinute = minuteWheel.getValue();
        if (listener != null) {
            listener.onTimePicked(twoDigits(selectedHour), twoDigits(selectedMinute));
        }
    }
}
