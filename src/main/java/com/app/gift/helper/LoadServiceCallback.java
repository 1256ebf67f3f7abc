/*
 * Contract for server replies: the status code and body text on success, or the error and any body
 * text on failure.
 */
package com.app.gift.helper;

/**
 * 与服务器访问完成后的回调
 */
public interface LoadServiceCallback {

	void onSuccess(int statusCode, String content);
	
	void onFailure(Throwable error, String content);
}
