/*
 * A screen that shows the back button, supplies 0 as its layout id and does no setup of its own.
 */
package com.app.gift.Activity;

public class CallServiceActivity extends BaseActivity {
	@Override
	protected int getLayoutID() {
		return 0;
	}

	@Override
	protected void initUI() {
	}

	@Override
	protected boolean isBtnBackVisible() {
		return true;
	}
}
