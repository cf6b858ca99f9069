// Stand-in for AndroidPicker (cn.qqtheme.framework): DatePicker, year / month / day wheels within a
// date range (each wheel's range follows the ones before it); submit hands the date, month and day
// as two digits, to the listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DatePicker extends WheelPicker {

    public static final int YEAR_MONTH_DAY = 0;

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    private int startYear = 2010;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear = 2030;
    private int endMonth = 12;
    private int endDay = 31;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;
    private OnDatePickListener listener;

    /** mode: YEAR_MONTH_DAY (the stand-in always shows the three wheels). */
    public DatePicker(Activity activity, int mode) {
        super(activity);
        Calendar today = Calendar.getInstance();
        selectedYear = today.get(Calendar.YEAR);
        selectedMonth = today.get(Calendar.MONTH) + 1;
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /** Months 1 to 12. */
    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeWheels() {
        yearWheel = newWheel();
        monthWheel = newWheel();
        dayWheel = newWheel();
        yearWheel.setMinValue(startYear);
        yearWheel.setMaxValue(Math.max(startYear, endYear));
        yearWheel.setValue(clamp(selectedYear, startYear, endYear));
        yearWheel.setOnValueChangedListener((w, o, n) -> updateMonths());
        monthWheel.setOnValueChangedListener((w, o, n) -> updateDays());
        updateMonths();
        monthWheel.setValue(clamp(selectedMonth, monthWheel.getMinValue(), monthWheel.getMaxValue()));
        updateDays();
        dayWheel.setValue(clamp(selectedDay, dayWheel.getMinValue(), dayWheel.getMaxValue()));
        return row(yearWheel, monthWheel, dayWheel);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private void updateMonths() {
        int year = yearWheel.getValue();
        int keep = resetWhileWheel ? 1 : monthWheel.getValue();
        monthWheel.setMinValue(year == startYear ? startMonth : 1);
        monthWheel.setMaxValue(year == endYear ? endMonth : 12);
        monthWheel.setValue(clamp(keep, monthWheel.getMinValue(), monthWheel.getMaxValue()));
        updateDays();
    }

    private void updateDays() {
        int year = yearWheel.getValue();
        int month = monthWheel.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        int keep = resetWhileWheel ? 1 : dayWheel.getValue();
        int min = year == startYear && month == startMonth ? startDay : 1;
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endYear && month == endMonth) {
            max = Math.min(max, endDay);
        }
        dayWheel.setMinValue(Math.min(min, max));
        dayWheel.setMaxValue(max);
        dayWheel.setValue(clamp(keep, dayWheel.getMinValue(), max));
    }

    @Override
    protected void onSubmit() {
        selectedYear = yearWheel.getValue();
        selectedMonth = monthWheel.getValue();
        selectedDay = dayWheel.getValue();
        // Only an OnYearMonthDayPickListener is ever called in this stub. The library also calls
        // its year-month and month-day listeners in the matching modes.
        if (listener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) listener).onDatePicked(String.valueOf(selectedYear),
                    twoDigits(selectedMonth), twoDigits(selectedDay));
        }
    }
}
