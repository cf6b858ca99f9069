// Stand-in for CalendarSelectView (com.rich.library): CalendarChooseCallback, told of each tapped day.
package com.rich.library;

public interface CalendarChooseCallback {
    void onChoose(DayTimeEntity dayTimeEntity);
}
