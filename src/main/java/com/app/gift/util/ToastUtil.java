/*
 * Posts a short toast to GiftApplication.handler, skipping resource ids of 0 or below and null or
 * empty strings. The toast task classes read the context field declared here.
 */
package com.app.gift.util;

import android.content.Context;
import android.text.TextUtils;

import com.app.gift.GiftApplication;

/**
 * 
 * Toast工具
 * 
 */
public class ToastUtil {
	static Context context = GiftApplication.appContext;

	/**
	 * Toast
	 * 
	 * @param resId
	 *            str的资源id
	 */
	public static void showToast(int resId) {
		if (resId > 0)
			GiftApplication.handler.post(new IntToastTask(resId));
	}

	/**
	 * Toast
	 * 
	 * @param str
	 *            提示语句 ""表示不提示
	 */
	public static void showToast(String str) {
		if (!TextUtils.isEmpty(str)) {
			GiftApplication.handler.post(new StringToastTask(str));
		}
	}
}
