// Replacement for Android-PickerView (com.bigkoo.pickerview, not served by Maven): called when a picker closes.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
