/*
 * Copies the text of one free-text row into dynamicList after every edit, into each entry whose
 * key equals the row's model key. BasicInfoAdapter attaches it to type "1" rows after setting the
 * saved text, and detaches it when the holder is bound again.
 */
package com.tallelia.loan.activity.api

import android.text.Editable
import android.text.TextWatcher
import com.tallelia.loan.bean.DynamicInfoBean

class FieldWatcher(
    private val aty: BasicInfoAty,
    private val model: DynamicInfoBean.DynamicInfoModel
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val temp = s

        aty.apply {
            for (i in dynamicList.indices) {
                if (dynamicList[i].key.equals(model.key)) {
                    dynamicList[i].values = "$temp"
                }
            }
        }
    }
}
