/*
 * A TimerTask that asks the input method manager to show the soft keyboard for a given EditText
 * when the Timer fires, running on the Timer's thread.
 */
package com.app.gift.util;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

/**
 * 定时显示editText键盘的任务
 * 
 * 
 */
final class ShowKeyboardTask extends TimerTask {

	final InputMethodManager inputManager;
	final EditText editText;

	ShowKeyboardTask(InputMethodManager inputManager, EditText editText) {
		this.inputManager = inputManager;
		this.editText = editText;
	}

	@Override
	public void run() {
		inputManager.showSoftInput(editText, 0);
	}
}
