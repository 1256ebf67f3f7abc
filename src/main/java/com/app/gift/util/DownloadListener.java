package com.app.gift.util;

import cz.msebera.android.httpclient.Header;

import java.io.File;

/**
 * Receives the callbacks DownloadHandler forwards: progress after each written chunk, then success
 * or failure with the target file.
 */
public interface DownloadListener {
	/**
	 * 进度
	 *
	 * @param currentSize 当前大小
	 * @param totalSize   总大小
	 */
	void onProgress(int currentSize, long totalSize);

	void onSuccess(int statusCode, Header[] headers, File file);

	void onFailure(int statusCode, Header[] headers, Throwable error, File file);
}
