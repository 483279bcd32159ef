/*
 * Mirrors the spouse name field after each edit into linkName and into the dynamicList entry keyed
 * linkName, storing "" for empty text. It is attached to the spouse name field when the married
 * option is picked.
 */
package com.tallelia.loan.activity.api

import android.text.Editable
import android.text.TextWatcher

class LinkNameWatcher(private val aty: BasicInfoAty) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        aty.apply {
            linkName = if (s.isNullOrEmpty()) "" else "$s"
            for (i in dynamicList.indices) {
                if (dynamicList[i].key.equals("linkName")) {
                    dynamicList[i].values = "${linkName}"
                }
            }
        }
    }
}
