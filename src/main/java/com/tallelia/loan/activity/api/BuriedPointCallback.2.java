package com.tallelia.loan.activity.api;

import unnamed.kp;
import unnamed.mu2;
import unnamed.pi4;

// 埋点上报回调，不处理结果
public final class BuriedPointCallback extends pi4 {
	/**
	 * Failures are dropped, and callers navigate without waiting on this request.
	 */
	@Override
	public void d(kp request, Exception e, int id) {}
	
	@Override
	public void e(@mu2 String r, int id) {}
}
