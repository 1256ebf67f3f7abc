/*
 * Keeps the signed-in user's state in preferences through PrefUtil. Login and registration store
 * the token and uid together as one string of the form token=<token>&u=<uid> under token_and_uid.
 * getToken and getUid later split that string apart and isLoggedIn tests it for emptiness, while
 * clearLoginInfo resets it along with the profile keys.
 */
package com.app.gift.util;

import android.text.TextUtils;

import com.app.gift.Entity.LocalAccountDetails;
import com.app.gift.Entity.UserInfo;
import com.app.gift.Entity.UserRegisterData;

/**
 * 用户基本信息帮助类
 * 
 * 
 */
public class UserUtil {

	/**
	 * 清空用户登录信息
	 */
	public static void clearLoginInfo() {
		PrefUtil.putString("token_and_uid", "");
		PrefUtil.putString("local_mobile", "");
		// Logging out sets is_set_pwd and is_first_getcollect back to true, not false.
		PrefUtil.putBoolean("is_set_pwd", true);
		PrefUtil.putString("user_source", "");
		PrefUtil.putString("local_name", "");
		PrefUtil.putBoolean("is_first_getcollect", true);
	}

	/**
	 * 保存账户详情到本地
	 * 
	 * @param details
	 *            登录信息bean类对象
	 */
	public static void saveLocalAccountDetails(LocalAccountDetails.DataEntity details) {
		// Token and uid are stored as given, and getToken and getUid split on the first &u=, so a
		// token must not contain that text.
		String tokenAndUid = "token=" + details.getToken() + "&u=" + details.getU();
		LogUtil.logInfo("UserUtil", "tokenAndUid:" + tokenAndUid);
		PrefUtil.putString("token_and_uid", tokenAndUid);

		LocalAccountDetails.DataEntity.UserinfoEntity userinfo = details.getUserinfo();
		String name = userinfo.getName();
		// An empty or null name, source or mobile is stored as an empty string.
		if (TextUtils.isEmpty(name)) {
			PrefUtil.putString("local_name", "");
		} else {
			PrefUtil.putString("local_name", name);
		}

		String userSource = userinfo.getUser_source();
		if (TextUtils.isEmpty(userSource)) {
			PrefUtil.putString("user_source", "");
		} else {
			PrefUtil.putString("user_source", userSource);
		}

		String mobile = userinfo.getMobile();
		if (TextUtils.isEmpty(mobile)) {
			PrefUtil.putString("local_mobile", "");
		} else {
			PrefUtil.putString("local_mobile", mobile);
		}

		int isSetPwd = userinfo.getIs_set_pwd();
		// is_set_pwd is true only for the value 1; any other number, including 0, stores false.
		if (isSetPwd == 1) {
			PrefUtil.putBoolean("is_set_pwd", true);
		} else {
			// 未设置密码
			PrefUtil.putBoolean("is_set_pwd", false);
		}
	}

	/**
	 * 保存用户账户信息到本地
	 * 
	 * @param userInfo
	 *            账户信息bean类对象
	 */
	public static void saveUserInfo(UserInfo.DataEntity userInfo) {
		// Only mobile, the password flag and the source are updated; the token, uid and name saved
		// at login are kept.
		String mobile = userInfo.getMobile();
		if (TextUtils.isEmpty(mobile)) {
			PrefUtil.putString("local_mobile", "");
		} else {
			PrefUtil.putString("local_mobile", mobile);
		}

		int isSetPwd = userInfo.getIs_set_pwd();
		if (isSetPwd == 1) {
			PrefUtil.putBoolean("is_set_pwd", true);
		} else {
			// 未设置密码
			PrefUtil.putBoolean("is_set_pwd", false);
		}

		String userSource = userInfo.getUser_source();
		if (TextUtils.isEmpty(userSource)) {
			PrefUtil.putString("user_source", "");
		} else {
			PrefUtil.putString("user_source", userSource);
		}
	}

	/**
	 * 保存注册成功后的信息到本地
	 * 
	 * @param details
	 *            bean类对象
	 */
	public static void saveRegisterData(UserRegisterData.DataEntity details) {
		// Writes the same keys as saveLocalAccountDetails, taken from the registration response.
		String tokenAndUid = "token=" + details.getToken() + "&u=" + details.getU();
		LogUtil.logInfo("UserUtil", "tokenAndUid:" + tokenAndUid);
		PrefUtil.putString("token_and_uid", tokenAndUid);

		UserRegisterData.DataEntity.UserinfoEntity userinfo = details.getUserinfo();
		String mobile = userinfo.getMobile();
		if (TextUtils.isEmpty(mobile)) {
			PrefUtil.putString("local_mobile", "");
		} else {
			PrefUtil.putString("local_mobile", mobile);
		}

		int isSetPwd = userinfo.getIs_set_pwd();
		if (isSetPwd == 1) {
			PrefUtil.putBoolean("is_set_pwd", true);
		} else {
			// 未设置密码
			PrefUtil.putBoolean("is_set_pwd", false);
		}

		String userSource = userinfo.getUser_source();
		if (TextUtils.isEmpty(userSource)) {
			PrefUtil.putString("user_source", "");
		} else {
			PrefUtil.putString("user_source", userSource);
		}

		String name = userinfo.getName();
		if (TextUtils.isEmpty(name)) {
			PrefUtil.putString("local_name", "");
		} else {
			PrefUtil.putString("local_name", name);
		}
	}

	/**
	 * 获取当前登录用户的uid
	 * 
	 * @return 用户uid，没有登录时返回空字符串
	 */
	public static String getUid() {
		String uid = "";
		try {
			String sharedTokenAndUid = PrefUtil.getString("token_and_uid", "");
			// For token=abc&u=42, indexOf gives 9 and the uid is the text from index 12, which is
			// 42. When nothing is stored, indexOf is -1 and substring(2) on the empty string
			// throws, so the empty default is returned.
			uid = sharedTokenAndUid.substring(sharedTokenAndUid.indexOf("&u=") + 3);
		} catch (Exception e) {
		}
		return uid;
	}

	/**
	 * 获取当前登录用户的token
	 * 
	 * @return token，没有登录时返回空字符串
	 */
	public static String getToken() {
		String token = "";
		try {
			String sharedTokenAndUid = PrefUtil.getString("token_and_uid", "");
			// For token=abc&u=42 the token runs from 0 + 6 to 9, giving abc. With an empty value
			// both indexOf calls return -1, substring(5, -1) throws, and the empty default is
			// returned.
			token = sharedTokenAndUid.substring(sharedTokenAndUid.indexOf("token=") + 6, sharedTokenAndUid.indexOf("&u="));
		} catch (Exception e) {
		}
		return token;
	}

	/**
	 * 根据标记判断当前用户是否已登录
	 * 
	 * @return 已登录返回true
	 */
	public static boolean isLoggedIn() {
		boolean result = false;
		String sharedTokenAndUid = PrefUtil.getString("token_and_uid", "");
		// Only non-emptiness is checked, not the format of the stored value.
		if (!TextUtils.isEmpty(sharedTokenAndUid)) {
			result = true;
		}
		return result;
	}

	/**
	 * 判断本地是否存储token与uid
	 * 
	 * @return true:表示本地存储过token与uid; false:表示本地不存在token与uid
	 */
	public static boolean hasLoginToken() {
		boolean result = false;
		String sharedTokenAndUid = PrefUtil.getString("token_and_uid", "");
		// Same test as isLoggedIn.
		if (!TextUtils.isEmpty(sharedTokenAndUid)) {
			result = true;
		}
		return result;
	}
}
