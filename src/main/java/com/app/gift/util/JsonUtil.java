package com.app.gift.util;

import com.google.gson.Gson;

public class JsonUtil {

	/**
	 * json解析，失败时返回 null
	 * 
	 * @param cls
	 *            要解析成的实体类
	 * @param data
	 *            string 文本
	 */
	public static <T> T fromJson(Class<T> cls, String data) {
		// Any parse exception is swallowed and null is returned, so callers must check for null.
		T result = null;
		try {
			result = new Gson().fromJson(data,
					cls);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
