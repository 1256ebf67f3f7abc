/*
 * Singleton that owns one HTTP client for server calls. It is set up once with one retry,
 * device_id and dns_mark headers and the app user agent. loadData sends a GET and
 * loadDataWithParams a POST form, and both hand the reply to LoadServiceCallback through
 * LoadDataResponseHandler.
 */
package com.app.gift.helper;

import android.content.Context;

import com.app.gift.util.LogUtil;
import com.app.gift.util.NetworkUtil;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * 与服务器访问的帮助类
 */

public class LoadServiceHelper {

	private final String tag = "LoadServiceHelper";
	
	private com.loopj.android.http.AsyncHttpClient client;
	
	private Context context;
	
	private static LoadServiceHelper instance = null;

	private LoadServiceHelper(final Context context){
		this.context = context;
		client = new com.loopj.android.http.AsyncHttpClient();
        // Allows at most one retry per request; the second argument is the wait in milliseconds
        // before that retry.
        client.setMaxRetriesAndTimeout(1, 7000);//设置超时时间

		initSslSocketFactory();
		setupHeaders(context);
	}
	
	public static LoadServiceHelper getInstance(Context context){
		
		if (instance == null)
		{
			instance = new LoadServiceHelper(context);
		}
		
		return instance;
	}
	
	private void setupHeaders(final Context context){
		// Headers are added once here and then sent with every request from this client, so later
		// changes in the device values are not picked up.
		client.addHeader("device_id", com.app.gift.util.CommonUtil.getDeviceId(context));
		client.addHeader("dns_mark", NetworkUtil.getDnsAddress(context));

		String userAgent = NetworkUtil.getUserAgent(context);
		try{
			// Encodes with the platform default charset and decodes as UTF-8; where the default is
			// UTF-8, as on Android, the text comes out unchanged.
			userAgent = new String(userAgent.getBytes(), "utf-8");
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		LogUtil.logInfo(tag, "userAgent:" + userAgent);
		client.setUserAgent(userAgent);
		
	}
	
	private void getRequest(final String url, final LoadServiceCallback callback){
		
		// The stored context goes with GET requests, while POST requests are sent without one.
		client.get(context, url, new LoadDataResponseHandler(this, callback));
	}
	
	private void postRequest(final String url, final HashMap<String, String> hashMap, final LoadServiceCallback callback){
		
		// The params are built from the caller's map and hashMap1 is only logged, so whatever
		// putHeaderParams adds reaches the request only if it adds it to that same map.
		HashMap<String, String> hashMap1 = NetworkUtil.putHeaderParams(context, hashMap);
		
		LogUtil.logInfo(tag, "hashMap:"+hashMap1.toString());
		
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams(hashMap);
		LogUtil.logInfo(tag, "requestParams:" + params.toString());
		
		client.post(url, params, new LoadDataResponseHandler(this, callback));
	}
	
	public com.loopj.android.http.AsyncHttpClient getClient() {
		return client;
	}
	/**
	 * 用于默认无参数url请求服务器加载数据的方法
	 * @param url 用来请求服务器的url
	 * @param callback 返回的字符串数据
	 */
	public void loadData(final String url, final LoadServiceCallback callback){
		LogUtil.logInfo(tag, "loadData:"+url);
		getRequest(url, callback);
	}
	
	/**
	 * 带参数加载数据的方法
	 * @param url 用来请求服务器的url
	 * @param hashMap 请求服务器需要加上的参数
	 * @param callback 返回的字符串数据
	 */
	public void loadDataWithParams(final String url, final HashMap<String, String> hashMap, final LoadServiceCallback callback){
		LogUtil.logInfo(tag, "url:"+url);
		postRequest(url, hashMap, callback);
	}
	
	public void initSslSocketFactory() {
		//HTTPS 连接使用客户端默认的SSL套接字工厂,按系统证书库校验证书与主机名
		LogUtil.logInfo(tag, "ssl: default socket factory");
	}
}
