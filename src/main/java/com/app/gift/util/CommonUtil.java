/*
 * Static helpers used across the app: unit conversion, random strings, text file reading and
 * writing, recursive file deletion and sizing, soft keyboard control, network and storage checks,
 * and adding query parameters to image URLs. The keyboard helpers schedule a ShowKeyboardTask on a
 * new Timer, and the URL helpers read the current network type from NetworkUtil.
 */
package com.app.gift.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.app.gift.R;
import com.app.gift.helper.ApiUrls;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Random;
import java.util.Timer;

/**
 * 公共方法工具类，包括各种帮助方法
 * 
 * 
 */
public class CommonUtil {

	static Toast toast = null;
	static long lastToastTime = 0;
	/**
	 * dp 转成 px
	 * 
	 * @param context
	 * @param dp
	 */
	public static int dp2px(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to nearest for positive values: 10dp at density
		// 2.75 gives 27.5 + 0.5 = 28px.
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * 获取0-9 a-z 随机字符串
	 * 
	 * @param length
	 * @return
	 */
	public static String randomString(int length) {
		Random random = new Random();
		StringBuffer sb = new StringBuffer();
		// Each character is drawn independently from 36 lowercase letters and digits; a length of
		// 0 or less returns an empty string.
		for (int i = 0; i < length; i++) {
			String str = "abcdefghijklmnopqrstuvwxyz0123456789";
			int number = random.nextInt(str.length());
			char charAt = str.charAt(number);
			sb.append(charAt);
		}
		return sb.toString();
	}

	/**
	 * 把文本文件内容读取到字符串变量里面
	 * 
	 * @param filePath
	 *            完整文件路径
	 * @param fileName
	 *            文件名字
	 * @return 文件内容，读取或关闭文件出错时返回null
	 */
	public static String readFileToString(String filePath, String fileName) {
		// filePath and fileName are joined as is, so filePath must end with a separator.
		File file = new File(filePath + fileName);
		BufferedReader reader = null;
		StringBuilder sb = new StringBuilder();
		try {
			reader = new BufferedReader(new FileReader(file));
			String tempString = null;
			while ((tempString = reader.readLine()) != null) {
				// readLine strips line breaks and none are added back, so a multi-line file comes
				// back as one joined line.
				sb.append(tempString);
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e1) {
					return null;
				}
			}
		}
		return sb.toString();
	}

	/**
	 * 隐藏editText的键盘
	 * 
	 * @param context
	 *            context
	 * @param editText
	 *            需要隐藏键盘的EditText
	 */
	public static void hideKeyboard(Context context, EditText editText) {
		InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	/**
	 * 指定时间之后显示editText的键盘
	 * 
	 * @param context
	 *            context
	 * @param editText
	 *            需要显示键盘的EditText
	 * @param delay
	 *            延迟显示的时间（毫秒）
	 */
	public static void showKeyboardDelayed(Context context, EditText editText, int delay) {
		InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		Timer timer = new Timer();
		// The task runs on the Timer's background thread after delay milliseconds, not on the
		// calling thread.
		timer.schedule(new ShowKeyboardTask(inputManager, editText), delay);
	}

	/**
	 * 根目录下的所有文件及文件夹递归删除，失败时无任何提示
	 * 
	 * @param f
	 *            一个根目录
	 */
	public static void deleteRecursive(File f) {
		// A path that is neither a file nor a directory, such as one that does not exist, is left
		// alone.
		if (f.isFile()) {
			f.delete();
		} else if (f.isDirectory()) {
			File[] files = f.listFiles();
			// listFiles returns null when the directory cannot be read; the directory delete is
			// still attempted.
			if (files == null || files.length == 0) { // 空文件夹的情况
				f.delete();
				return;
			}
			// Children are deleted first because a directory can only be deleted once it is empty.
			for (int i = 0; i < files.length; i++) {
				deleteRecursive(files[i]);
			}
			f.delete();
		}
	}

	/**
	 * 创建文件目录路径，目录不存在时才创建
	 * 
	 * @param path
	 *            创建的目录路径
	 */
	public static void createDirectory(String path) {
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	/**
	 * 判断SD卡是否存在并且是否有足够存储空间
	 * 
	 * @return
	 */
	public static boolean checkSdcardSpace(Context context) {
		boolean canWrite = false;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // SD卡正常挂载
			File pathFile = Environment.getExternalStorageDirectory();
			StatFs statfs = new StatFs(pathFile.getPath());
			long nBlockSize = statfs.getBlockSize();
			long nAvailaBlock = statfs.getAvailableBlocks();
			// Free space is computed in kilobytes and at least 20 KB is required: 3 free blocks of
			// 4096 bytes give 12288 / 1024 = 12, which shows the capacity-full toast and returns
			// false.
			long nSDFreeSize = nAvailaBlock * nBlockSize / 1024;
			LogUtil.logInfo("CommonUtil", "freeBlockSize:" + nSDFreeSize);
			if (nSDFreeSize >= 20L) {
				canWrite = true;
			} else {
				ToastUtil.showToast(R.string.sd_capacity_full);
			}
		} else {
			ToastUtil.showToast(R.string.sd_not_exit);
		}
		return canWrite;
	}

	/**
	 * 把字符串写入文件中，如果无法成功写入，返回false
	 * 
	 * @param filePath
	 *            完整文件路径
	 * @param fileName
	 *            文件名
	 * @param data
	 *            写入文件的字符串数据
	 * @return 写入成功返回true，否则返回false
	 */
	public static boolean writeStringToFile(String filePath, String fileName, String data) {
		// The directory is created only when the target file is missing; FileWriter then creates
		// or truncates the file.
		if (!fileExists(filePath + fileName)) {
			createDirectory(filePath);
			fileExists(filePath + fileName);
		}
		FileWriter fw = null;
		try {
			fw = new FileWriter(filePath + fileName);
			fw.write(data);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			// A flush or close failure returns false from finally, overriding the true already
			// returned by the try block.
			if (fw != null) {
				try {
					fw.flush();
					fw.close();
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
			}
		}
	}

	/**
	 * 确定文件或文件夹大小
	 * 
	 * @param f
	 *            file
	 * @return the size of file of dir
	 */
	public static long getFileSize(File f) {
		long size = 0;
		if (f.isFile()) {
			size = f.length();
		} else {
			// A directory's size is the recursive sum of its files' lengths; a missing path or
			// unreadable directory counts as 0.
			File[] files = f.listFiles();
			if (files != null) {
				for (File file : files) {
					size += getFileSize(file);
				}
			}
		}
		return size;
	}

	/**
	 * 得到设备唯一ID 需要权限android.permission.READ_PHONE_STATE
	 * 
	 * @param context
	 */
	public static String getDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}

	/**
	 * 在指定的图片URL后拼接图片大小参数picsize=290
	 * 
	 * @param url
	 *            原图片
	 * @return 拼接后的URL
	 */
	public static String appendImageParams290(String url) {
		// Each parameter starts with &, so url must already hold a query string. picsize is added
		// on every call on a GPRS network, while v and client are added only when absent.
		if (NetworkUtil.netType.equals("GPRS")) {
			url += "&picsize=290";
		}
		if (!url.contains("&v=")) {
			url += "&v=" + ApiUrls.getAppVersion();
		}
		if (!url.contains("&client=android")) {
			url += "&client=android";
		}
		return url;
	}

	/**
	 * 700毫秒之后显示editText的键盘
	 * 
	 * @param context
	 *            context
	 * @param editText
	 *            需要显示键盘的EditText
	 */
	public static void showKeyboardWithDefaultDelay(Context context, EditText editText) {
		InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		Timer timer = new Timer();
		timer.schedule(new ShowKeyboardTask(inputManager, editText), 700);
	}

	/**
	 * 获取屏幕宽度
	 *
	 * @param context
	 * @return
	 */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * 在指定的图片URL后拼接图片大小参数picsize=180
	 * 
	 * @param url
	 *            原图片
	 * @return 拼接后的URL
	 */
	public static String appendImageParams180(String url) {
		// Same steps as appendImageParams290 with a picsize of 180.
		if (NetworkUtil.netType.equals("GPRS")) {
			url += "&picsize=180";
		}
		if (!url.contains("&v=")) {
			url += "&v=" + ApiUrls.getAppVersion();
		}
		if (!url.contains("&client=android")) {
			url += "&client=android";
		}
		return url;
	}

	/**
	 * 判断网络是否连接
	 */

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean isConnected = false;
		if (cm != null) {
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			isConnected = networkInfo != null && networkInfo.isConnected();
		}
		return isConnected;
	}

	/**
	 * 判断当前活动网络是否为WIFI
	 * 
	 * @return 如果当前活动网络类型为WIFI返回true
	 */
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// Only the active network's type is checked, so true means traffic currently goes over
		// WIFI, not merely that WIFI is on.
		return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * 判断文件、文件夹是否存在
	 *
	 * @param fileName
	 *            文件路径
	 * @return 如果存在返回true
	 */
	public static boolean fileExists(String fileName) {
		File f = new File(fileName);
		// exists is true for both files and directories.
		return f.exists();
	}

}
