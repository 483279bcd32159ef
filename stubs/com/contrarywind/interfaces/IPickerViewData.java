// Replacement for Android-PickerView (com.bigkoo.pickerview, not served by Maven): the text a picker item shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
