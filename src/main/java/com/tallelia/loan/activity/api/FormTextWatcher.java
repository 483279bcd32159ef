/*
 * Keeps one typed form row in step with the activity's dynamicList: after every edit, the field's
 * full text is copied into each entry whose key equals the row's key.
 */
package com.tallelia.loan.activity.api;

import android.text.Editable;
import android.text.TextWatcher;

import com.tallelia.loan.bean.DynamicInfoBean;

import java.util.Objects;

public final class FormTextWatcher implements TextWatcher {
    public final BankCardInfoAty aty;
    public final DynamicInfoBean.DynamicInfoModel model;

    public FormTextWatcher(BankCardInfoAty bankCardInfoAty, DynamicInfoBean.DynamicInfoModel info) {
        aty = bankCardInfoAty;
        model = info;
    }

    /**
     * Only afterTextChanged does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Matching is by key, so the entry's position doesn't matter; if no entry has the key,
        // nothing is stored.
        for (int i = 0; i < aty.dynamicList.size(); i++) {
            if (Objects.equals(aty.dynamicList.get(i).getKey(), model.getKey())) {
                aty.dynamicList.get(i).setValues(String.valueOf(s));
            }
        }
    }
}
