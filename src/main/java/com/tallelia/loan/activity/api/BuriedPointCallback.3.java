package com.tallelia.loan.activity.api;

import unnamed.kp;
import unnamed.pi4;

/* 用户埋点信息上报回调 */
public final class BuriedPointCallback extends pi4 {
    /**
     * Both outcomes are ignored; nothing waits on the report.
     */
    @Override
    public void d(kp call, Exception e, int id) {
    }

    @Override
    public void e(String response, int id) {

    }
}
