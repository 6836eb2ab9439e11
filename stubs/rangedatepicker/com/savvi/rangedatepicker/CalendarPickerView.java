/*
 * Small stand-in for the outside library com.savvi.rangedatepicker (CalendarPickerView), which no
 * registry here serves. Written from its caller, AttendanceFragment and its layout
 * attendance_layout: a scrolling month grid from a first day up to (not including) a last day, in
 * which two taps pick a range; init(...) returns a FluentInitializer with inMode, withSelectedDate
 * and withHighlightedDates. Only the members the caller uses.
 */
package com.savvi.rangedatepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarPickerView extends ScrollView {

    public enum SelectionMode {
        RANGE
    }

    private final LinearLayout months;
    /** First selectable day and the day after the last one, both at midnight. */
    private Calendar minCal, maxCal;
    private SimpleDateFormat monthFormat;
    /** The start of the range, then its end. */
    private final ArrayList<Date> selectedDates = new ArrayList<Date>();
    private final ArrayList<Date> highlightedDates = new ArrayList<Date>();

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        months = new LinearLayout(context);
        months.setOrientation(LinearLayout.VERTICAL);
        addView(months, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * This stub does not check that minDate comes before maxDate, unlike the library, which throws
     * IllegalArgumentException. Here, dates in the wrong order give a grid with no selectable day,
     * or no months at all, instead of an error.
     */
    public FluentInitializer init(Date minDate, Date maxDate, SimpleDateFormat monthNameFormat) {
        minCal = dayOf(minDate);
        maxCal = dayOf(maxDate);
        monthFormat = monthNameFormat;
        selectedDates.clear();
        highlightedDates.clear();
        build();
        return new FluentInitializer();
    }

    public class FluentInitializer {

        /**
         * RANGE is the only mode of this stand-in.
         */
        public FluentInitializer inMode(SelectionMode mode) {
            return this;
        }

        /**
         * A date outside minDate up to maxDate is silently dropped by select in this stub, unlike
         * the library, which throws IllegalArgumentException for a selected date out of range.
         */
        public FluentInitializer withSelectedDate(Date selectedDate) {
            select(dayOf(selectedDate).getTime());
            return this;
        }

        public FluentInitializer withHighlightedDates(List<Date> dates) {
            for (Date date : dates) {
                highlightedDates.add(dayOf(date).getTime());
            }
            build();
            return this;
        }
    }

    private static Calendar dayOf(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    private boolean selectable(Date day) {
        return !day.before(minCal.getTime()) && day.before(maxCal.getTime());
    }

    /**
     * A day after a lone start ends the range; any other tap starts a new one.
     */
    private void select(Date day) {
        if (!selectable(day)) {
            return;
        }
        if (selectedDates.size() == 1 && day.after(selectedDates.get(0))) {
            selectedDates.add(day);
        } else {
            selectedDates.clear();
            selectedDates.add(day);
        }
        build();
    }

    private void build() {
        months.removeAllViews();
        Calendar last = (Calendar) maxCal.clone();
        last.add(Calendar.DATE, -1);
        Calendar month = (Calendar) minCal.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        int firstDay = month.getFirstDayOfWeek();
        while (!month.after(last)) {
            TextView title = new TextView(getContext());
            title.setText(monthFormat.format(month.getTime()));
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 12, 0, 12);
            title.setTextColor(Color.parseColor("#212121"));
            title.setTextSize(16);
            months.addView(title);

            LinearLayout header = newRow();
            for (int i = 0; i < 7; i++) {
                TextView cell = newCell(header);
                cell.setText(weekdays[(firstDay - 1 + i) % 7 + 1].substring(0, 1));
                cell.setTextColor(Color.parseColor("#757575"));
            }

            Calendar day = (Calendar) month.clone();
            int offset = (day.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
            int thisMonth = day.get(Calendar.MONTH);
            LinearLayout row = newRow();
            for (int i = 0; i < offset; i++) {
                newCell(row);
            }
            while (day.get(Calendar.MONTH) == thisMonth) {
                if (row.getChildCount() == 7) {
                    row = newRow();
                }
                final Date date = day.getTime();
                TextView cell = newCell(row);
                cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                styleCell(cell, date);
                if (selectable(date)) {
                    cell.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            select(date);
                        }
                    });
                }
                day.add(Calendar.DATE, 1);
            }
            while (row.getChildCount() < 7) {
                newCell(row);
            }
            month.add(Calendar.MONTH, 1);
        }
    }

    /**
     * Range ends solid blue with white text, days between them light blue, highlighted days light
     * orange, days outside the limits grey.
     */
    private void styleCell(TextView cell, Date date) {
        boolean end = selectedDates.contains(date);
        boolean between = selectedDates.size() == 2 && date.after(selectedDates.get(0)) && date.before(selectedDates.get(1));
        if (end) {
            cell.setBackgroundColor(Color.parseColor("#1565C0"));
            cell.setTextColor(Color.WHITE);
        } else if (between) {
            cell.setBackgroundColor(Color.parseColor("#BBDEFB"));
            cell.setTextColor(Color.parseColor("#212121"));
        } else if (highlightedDates.contains(date)) {
            cell.setBackgroundColor(Color.parseColor("#FFE0B2"));
            cell.setTextColor(Color.parseColor("#212121"));
        } else {
            cell.setTextColor(Color.parseColor(selectable(date) ? "#212121" : "#BDBDBD"));
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        months.addView(row);
        return row;
    }

    private TextView newCell(LinearLayout row) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 10, 0, 10);
        row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }
}
