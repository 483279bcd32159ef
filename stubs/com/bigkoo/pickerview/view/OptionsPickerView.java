// Replacement for Android-PickerView (com.bigkoo.pickerview, not served by Maven): up to three linked columns; the second and third follow the choice in the one before.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wv1;
    private final NumberPicker wv2;
    private final NumberPicker wv3;
    private List<T> mOptions1Items = Collections.emptyList();
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wv1 = addWheel(pickerOptions.cyclic1);
        wv2 = addWheel(pickerOptions.cyclic2);
        wv3 = addWheel(pickerOptions.cyclic3);
        wv1.setOnValueChangedListener((p, o, n) -> fill2(mPickerOptions.isRestoreItem ? 0 : wv2.getValue()));
        wv2.setOnValueChangedListener((p, o, n) -> fill3(mPickerOptions.isRestoreItem ? 0 : wv3.getValue()));
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items == null ? Collections.<T>emptyList() : options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        setValues(wv1, texts(mOptions1Items), 0);
        fill2(0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        setValues(wv1, texts(mOptions1Items), option1);
        fill2(option2);
        fill3(option3);
    }

    private void fill2(int index) {
        List<T> items = pick(mOptions2Items, wv1.getValue());
        setValues(wv2, texts(items), index);
        fill3(0);
    }

    private void fill3(int index) {
        List<List<T>> level = pick(mOptions3Items, wv1.getValue());
        setValues(wv3, texts(pick(level, wv2.getValue())), index);
    }

    private static <E> List<E> pick(List<List<E>> lists, int index) {
        return lists == null || index >= lists.size() || lists.get(index) == null ? Collections.<E>emptyList() : lists.get(index);
    }

    private static String[] texts(List<?> items) {
        String[] out = new String[items.size()];
        for (int i = 0; i < out.length; i++) {
            Object item = items.get(i);
            out[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return out;
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // The view handed over is the wheel row, not the submit button that the library passes
            // as the clicked view.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wv1.getValue(), wv2.getValue(), wv3.getValue(), wheels);
        }
    }
}
