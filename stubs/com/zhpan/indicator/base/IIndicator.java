// Replacement for the viewpager indicator (com.zhpan.indicator, not served by Maven): what a banner drives.
package com.zhpan.indicator.base;

public interface IIndicator {
    void setPageSize(int pageSize);

    void onPageSelected(int position);

    void notifyDataChanged();
}
