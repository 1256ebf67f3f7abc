/*
 * Fills process-wide statics once in onCreate; until then each of them is null.
 */
package com.app.gift;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 应用入口:保存全局的 Context 与主线程 Handler,供工具类使用
 */
public class GiftApplication extends Application {

	public static Context appContext;

	public static Context context;

	public static Handler handler;

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
		context = appContext;
		// Bound to the main looper, so any work posted through it from any thread runs on the UI
		// thread.
		handler = new Handler(Looper.getMainLooper());
	}
}
