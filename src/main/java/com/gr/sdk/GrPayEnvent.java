/*
 * Only stores one order's params and its two flags, both false until set; nothing here ties when
 * or in what order they change.
 */
package com.gr.sdk;

import com.gaore.game.sdk.GRPayParams;

/**
 * An order waiting for its state: its params, whether it was already reported on, and whether it
 * was paid.
 */
public class GrPayEnvent {
	private GRPayParams params;
	private boolean requset;
	private boolean success;

	public GRPayParams getParams() {
		return params;
	}

	public void setParams(GRPayParams params) {
		this.params = params;
	}

	public boolean isRequset() {
		return requset;
	}

	public void setRequset(boolean requset) {
		this.requset = requset;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
