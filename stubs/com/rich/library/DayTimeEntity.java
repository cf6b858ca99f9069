// Stand-in for CalendarSelectView (com.rich.library): DayTimeEntity, one day cell of the calendar.
package com.rich.library;

public class DayTimeEntity {
    public int year;
    /** 0 to 11, as java.util.Calendar counts. */
    public int month;
    public int day;
    /** The cell belongs to the month before or after the one shown. */
    public boolean isOutDay;
    /** The day cannot be chosen (before today). */
    public boolean isNoSelect;
}
