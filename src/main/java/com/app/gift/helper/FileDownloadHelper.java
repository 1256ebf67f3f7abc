/*
 * Singleton that owns one HTTP client, set up with the app user agent and a 7000 ms timeout, for
 * fetching images into the cache directory. downloadImage sends a GET with the encrypted uid as
 * "uq" and "type" set to 1, while downloadRawImage requests the URL as given. Both route the
 * response through FileDownloadResponseHandler to a callback that saves the file as the tag plus
 * ".jpg".
 */
package com.app.gift.helper;

import android.content.Context;

import com.app.gift.util.DeviceUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.NetworkUtil;

import java.util.HashMap;

/**
 * 文件下载类
 */
public class FileDownloadHelper {
	
	private static FileDownloadHelper instance = null;
	
	private Context context;

	private com.loopj.android.http.AsyncHttpClient client;
	
	/**
	 * The listener of the latest download; each download's callback keeps its own copy.
	 */
	DownloadListener listener = null;
	
	public FileDownloadHelper(Context context){
		this.context = context;
		client = new com.loopj.android.http.AsyncHttpClient();
		client.setUserAgent(NetworkUtil.getUserAgent(context));
		client.setTimeout(7000);
	}
	
	/**
	 * The context is used only on the first call, and later calls return the same helper.
	 */
	public static FileDownloadHelper getInstance(Context context){
		if(instance == null){
			instance = new FileDownloadHelper(context);
		}
		return instance;
	}
	
	/**
	 * 文件下载的方法，下载完成后复制到缓存目录下
	 * @param sourceUrl 源文件的fileurl
	 * @param tag 对应的标签
	 * @param listener 文件下载回调
	 */
	public void downloadImage(String sourceUrl, String tag, DownloadListener listener){
		
		// Must be set before the callback below is built, since its constructor copies this field.
		// A later download that replaces the field does not affect callbacks already created.
		this.listener = listener;
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("uq", DeviceUtil.getEncryptedUid(context));
		hashMap.put("type", "1");
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams(hashMap);
		LogUtil.logInfo("FileDownLoadHelper", "params:" +params.toString() + "picurl:"+sourceUrl);
		client.get(sourceUrl, params, new FileDownloadResponseHandler(this, context, new FileDownloadCallback(this, tag)));
		
	}
	
	/**
	 * 文件下载的方法，该方法不附带请求参数，下载完成后复制到缓存目录下
	 * @param sourceUrl 源文件的fileurl
	 * @param tag 对应的标签
	 * @param listener 文件下载回调
	 */
	public void downloadRawImage(String sourceUrl, String tag, DownloadListener listener){
		
		this.listener = listener;
		
		client.get(sourceUrl, new FileDownloadResponseHandler(this, context, new FileDownloadPlainCallback(this, tag)));
	}
}
