package com.app.gift.util;

import a.a.a.a.e_2;

import java.io.File;

public interface DownloadListener {
	/**
	 * 进度
	 *
	 * @param currentSize 当前大小
	 * @param totalSize   总大小
	 */
	void onProgress(int currentSize, long totalSize);

	void onSuccess(int arg0, e_2[] arg1, File file);

	void onFailure(int arg0, e_2[] arg1, Throwable arg2, File file);
}
