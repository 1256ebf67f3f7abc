/*
 * Keeps a per-day text log in the app's private storage, one file per day. logInfo appends a line
 * holding the type, time, tag, message and the stack trace of any Throwable. clearLog truncates a
 * day's file, readLog returns its text, and uploadLog copies it to the log directory on external
 * storage. The file methods are static synchronized, so they lock on the class and a write never
 * interleaves with a read or a clear. Their errors go to the Android log instead of propagating.
 */
package com.app.gift.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.app.gift.GiftApplication;
import com.app.gift.settings.StoragePaths;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtil {

	/**
	 * SimpleDateFormat is not thread-safe; both formatters are only used inside synchronized
	 * methods.
	 */
	@SuppressLint("SimpleDateFormat")
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

	@SuppressLint("SimpleDateFormat")
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * 添加日志
	 * 
	 * @param type
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	private static synchronized void writeLog(String type, String tag, String msg, Throwable tr) {
		Date currentTime = new Date();
		String fileName = getLogFileName(currentTime);
		FileOutputStream fos = null;
		try {
			// MODE_APPEND adds to the day's file and creates it if it is absent.
			fos = GiftApplication.appContext.openFileOutput(fileName, Context.MODE_APPEND);
			// A line reads, for example, "INFO 14:03:27 DeviceUtil message", followed by the stack
			// trace on the next lines when tr is set.
			StringBuilder sb = new StringBuilder(type).append(" ").append(timeFormat.format(currentTime)).append(" ")
					.append(tag).append(" ").append(msg);
			if (tr != null) {
				sb.append("\n");
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw, true);
				tr.printStackTrace(pw);
				String stack = sw.toString();
				sb.append(stack);
			}
			sb.append("\n");
			// Encoded in the platform default charset, which readLog's toString uses to decode.
			fos.write(sb.toString().getBytes());
			fos.flush();
		} catch (Exception e) {
			Log.e("LogUtil", "添加日志异常", e);
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				Log.e("LogUtil", "关闭日志文件异常", e);
			}
		}
	}

	public static void logInfo(String tag, String msg) {
		writeLog("INFO", tag, msg, null);
	}

	/**
	 * 清空日志
	 * 
	 * @param time
	 */
	public static synchronized void clearLog(Date time) {
		// Opening without MODE_APPEND truncates the day's file to empty.
		String fileName = getLogFileName(time);
		FileOutputStream fos = null;
		try {
			fos = GiftApplication.appContext.openFileOutput(fileName, Context.MODE_PRIVATE);
			fos.write("".getBytes());
			fos.flush();
		} catch (Exception e) {
			Log.e("LogUtil", "清空日志异常", e);
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				Log.e("XLog", "关闭日志文件异常", e);
			}
		}
	}

	/**
	 * 读取日志
	 * 
	 * @param time
	 */
	public static synchronized String readLog(Date time) {
		String logFile = getLogFileName(time);
		FileInputStream fis = null;
		String logStr = null;
		ByteArrayOutputStream sb = new ByteArrayOutputStream();
		try {
			fis = GiftApplication.appContext.openFileInput(logFile);
			byte[] data = new byte[10240];
			int size = 0;
			// The bytes are decoded once at the end, so no character is split between chunks.
			while ((size = fis.read(data)) > 0) {
				sb.write(data, 0, size);
			}
			fis.close();
			fis = null;
			logStr = sb.toString();
		} catch (FileNotFoundException e) {
			// A missing file gives a fixed message instead of null. Any other error gives its
			// stack trace text as the result.
			logStr = "未找到对应的日志文件";
		} catch (Exception e) {
			Log.e("LogUtil", "获取日志文本异常", e);
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw, true);
			e.printStackTrace(pw);
			logStr = sw.toString();
		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
				Log.e("LogUtil", "获取日志文本异常", e);
			}
		}
		return logStr;
	}

	/**
	 * 把当天日志写到 SD 卡的日志目录
	 * 
	 * @param ctx
	 * @param time
	 */
	public static synchronized void uploadLog(Context ctx, Date time) {
		// Does nothing when checkSdcardSpace reports false.
		if (CommonUtil.checkSdcardSpace(ctx)) {
			String logFile = getLogFileName(time);
			FileInputStream fis = null;
			String logStr = null;
			ByteArrayOutputStream sb = new ByteArrayOutputStream();
			try {
				fis = GiftApplication.appContext.openFileInput(logFile);
				byte[] data = new byte[10240];
				int size = 0;
				while ((size = fis.read(data)) > 0) {
					sb.write(data, 0, size);
				}
				fis.close();
				fis = null;
				logStr = sb.toString();
			} catch (FileNotFoundException e) {
				// 没有当天的日志时写入空内容
			} catch (Exception e) {
				Log.e("LogUtil", "获取日志文本异常", e);
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw, true);
				e.printStackTrace(pw);
				logStr = sw.toString();
			} finally {
				try {
					if (fis != null) {
						fis.close();
					}
				} catch (IOException e) {
					Log.e("LogUtil", "获取日志文本异常", e);
				}
			}
			logStr = sb.toString();
			// The copy keeps the private file's name inside the log directory.
			CommonUtil.writeStringToFile(StoragePaths.LOG_DIR, logFile, logStr);
		}
	}

	/**
	 * 获取文件名
	 * 
	 * @param time
	 * @return
	 */
	public static String getLogFileName(Date time) {
		// Gives "xlog" followed directly by the yyyy-MM-dd date, with no separator or extension.
		return "xlog" + formatDate(time);
	}

	/**
	 * Synchronized because the shared dateFormat is not thread-safe and its public caller
	 * getLogFileName is not synchronized.
	 */
	private static synchronized String formatDate(Date time) {
		return dateFormat.format(time);
	}
}
