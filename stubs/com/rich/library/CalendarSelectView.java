// Stand-in for CalendarSelectView (com.rich.library): CalendarSelectView, a month calendar (title with
// previous / next month, a week of cells per row) starting at the current month; tapping a day marks
// it (when it can be chosen) and tells the callback.
package com.rich.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

public class CalendarSelectView extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Calendar today = Calendar.getInstance();
    private final Calendar shown = Calendar.getInstance();
    private final TextView title;
    private final LinearLayout grid;
    private DayTimeEntity chosen;
    private CalendarChooseCallback callback;

    public CalendarSelectView(Context context) {
        this(context, null);
    }

    public CalendarSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        shown.set(Calendar.DAY_OF_MONTH, 1);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER);
        header.addView(cell("<", v -> moveMonth(-1)));
        title = cell("", null);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(cell(">", v -> moveMonth(1)));
        addView(header);
        LinearLayout week = new LinearLayout(context);
        for (String name : WEEK) {
            week.addView(cell(name, null), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(week);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        showMonth();
    }

    public void setOutAdapter(CalendarChooseCallback callback) {
        this.callback = callback;
    }

    private TextView cell(String text, OnClickListener listener) {
        TextView cell = new TextView(getContext());
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(pad, pad, pad, pad);
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        cell.setOnClickListener(listener);
        return cell;
    }

    /** Months before the current one are not shown. */
    private void moveMonth(int delta) {
        Calendar next = (Calendar) shown.clone();
        next.add(Calendar.MONTH, delta);
        if (next.get(Calendar.YEAR) * 12 + next.get(Calendar.MONTH)
                < today.get(Calendar.YEAR) * 12 + today.get(Calendar.MONTH)) {
            return;
        }
        shown.setTime(next.getTime());
        showMonth();
    }

    private void showMonth() {
        title.setText(shown.get(Calendar.YEAR) + "年" + (shown.get(Calendar.MONTH) + 1) + "月");
        grid.removeAllViews();
        Calendar day = (Calendar) shown.clone();
        day.add(Calendar.DAY_OF_MONTH, -(shown.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                row.addView(dayCell(day), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            grid.addView(row);
        }
    }

    private TextView dayCell(Calendar day) {
        final DayTimeEntity entity = new DayTimeEntity();
        entity.year = day.get(Calendar.YEAR);
        entity.month = day.get(Calendar.MONTH);
        entity.day = day.get(Calendar.DAY_OF_MONTH);
        entity.isOutDay = entity.month != shown.get(Calendar.MONTH);
        entity.isNoSelect = day.before(today) && !sameDay(day, today);
        TextView cell = cell(String.valueOf(entity.day), null);
        cell.setTextColor(entity.isOutDay || entity.isNoSelect ? Color.LTGRAY : Color.DKGRAY);
        if (chosen != null && chosen.year == entity.year && chosen.month == entity.month && chosen.day == entity.day) {
            GradientDrawable mark = new GradientDrawable();
            mark.setShape(GradientDrawable.OVAL);
            mark.setColor(Color.DKGRAY);
            cell.setBackground(mark);
            cell.setTextColor(Color.WHITE);
        }
        cell.setOnClickListener(v -> {
            if (!entity.isOutDay && !entity.isNoSelect) {
                chosen = entity;
                showMonth();
            }
            if (callback != null) {
                callback.onChoose(entity);
            }
        });
        return cell;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
