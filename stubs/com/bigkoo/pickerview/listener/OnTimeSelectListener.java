// Replacement for Android-PickerView (com.bigkoo.pickerview, not served by Maven): the chosen date.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
