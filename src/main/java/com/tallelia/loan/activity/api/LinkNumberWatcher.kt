/*
 * After each edit of the spouse id field, stores its text, or "" when empty, in linkNumber and in
 * the dynamicList entry keyed linkNumber. It is attached when the married option is chosen in the
 * drop-down.
 */
package com.tallelia.loan.activity.api

import android.text.Editable
import android.text.TextWatcher

class LinkNumberWatcher(private val aty: BasicInfoAty) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        aty.apply {
            linkNumber = if (s.isNullOrEmpty()) "" else "$s"
            for (i in dynamicList.indices) {
                if (dynamicList[i].key.equals("linkNumber")) {
                    dynamicList[i].values = "${linkNumber}"
                }
            }
        }
    }
}
