// Replacement for Android-PickerView (com.bigkoo.pickerview, not served by Maven): year/month/day/hour/minute/second columns (as setType says), kept within the range dates.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY,
            Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        start = pickerOptions.startDate != null ? (Calendar) pickerOptions.startDate.clone() : yearStart(DEFAULT_START_YEAR);
        end = pickerOptions.endDate != null ? (Calendar) pickerOptions.endDate.clone() : yearStart(DEFAULT_END_YEAR);
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel(pickerOptions.cyclic);
            wheels[i].setVisibility(pickerOptions.type.length > i && pickerOptions.type[i] ? android.view.View.VISIBLE
                    : android.view.View.GONE);
            int field = i;
            wheels[i].setOnValueChangedListener((p, o, n) -> onChanged(field, n));
        }
        setDate(pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance());
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.JANUARY, 1);
        return c;
    }

    public void setDate(Calendar date) {
        current.setTimeInMillis(clamp(date.getTimeInMillis()));
        refresh();
    }

    private long clamp(long millis) {
        return Math.max(start.getTimeInMillis(), Math.min(end.getTimeInMillis(), millis));
    }

    private void onChanged(int index, int value) {
        int field = FIELDS[index];
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(field, min(index) + value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(field, min(index) + value);
        }
        current.setTimeInMillis(clamp(current.getTimeInMillis()));
        refresh();
    }

    /** The lowest value column index may take, given the columns before it and the range. */
    private int min(int index) {
        int low = index == 0 ? start.get(Calendar.YEAR) : (index == 2 ? 1 : 0);
        if (index > 0 && samePrefix(start, index)) {
            low = Math.max(low, start.get(FIELDS[index]));
        }
        return low;
    }

    private int max(int index) {
        int high = index == 0 ? end.get(Calendar.YEAR) : current.getActualMaximum(FIELDS[index]);
        if (index > 0 && samePrefix(end, index)) {
            high = Math.min(high, end.get(FIELDS[index]));
        }
        return high;
    }

    private boolean samePrefix(Calendar bound, int index) {
        for (int i = 0; i < index; i++) {
            if (bound.get(FIELDS[i]) != current.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    private void refresh() {
        for (int i = 0; i < 6; i++) {
            int low = min(i);
            int high = Math.max(low, max(i));
            String[] values = new String[high - low + 1];
            for (int v = low; v <= high; v++) {
                int shown = FIELDS[i] == Calendar.MONTH ? v + 1 : v;
                values[v - low] = (shown < 10 && i > 0 ? "0" + shown : String.valueOf(shown))
                        + (mPickerOptions.isCenterLabel ? "" : LABELS[i]);
            }
            int visibility = wheels[i].getVisibility();
            setValues(wheels[i], values, current.get(FIELDS[i]) - low);
            wheels[i].setVisibility(visibility);
        }
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            // The view handed over is the first wheel, not the submit button that the library
            // passes as the clicked view.
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), wheels[0]);
        }
    }
}
