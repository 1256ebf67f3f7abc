/*
 * Reads one integer from the top level of a JSON object string.
 */
package com.app.gift.util;

import org.json.JSONObject;

public class JDataUtils {

	/** 读取 json 顶层的整数字段,解析失败时返回 -1 */
	public static int getIntBykey(String json, String key) {
		try {
			return new JSONObject(json).getInt(key);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
}
