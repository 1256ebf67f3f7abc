/*
 * Static helpers for files: copying with a 4 KB buffer, deleting, checking existence, and handing
 * an apk to the system installer through an ACTION_VIEW intent. Errors while copying are printed
 * and reported as false rather than thrown.
 */
package com.app.gift.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件操作的工具类
 */
public class FileUtil {

	/**
	 * 复制文件,目标目录不存在时先创建
	 * @return 是否复制成功
	 */
	public static boolean copyFile(String srcPath, String dstPath) {
		// Missing parent directories are created first. The result of mkdirs is not checked, so if
		// it fails, the FileOutputStream below throws.
		File dst = new File(dstPath);
		if (dst.getParentFile() != null) {
			dst.getParentFile().mkdirs();
		}
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new FileInputStream(srcPath);
			out = new FileOutputStream(dst);
			byte[] buffer = new byte[4096];
			int len;
			// read returns -1 only at end of file, and each chunk writes just len bytes, so a
			// short final buffer is not padded.
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			// true is returned before finally closes the streams, and an IOException while closing
			// is printed without turning the result into false.
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static boolean deleteFile(String path) {
		File file = new File(path);
		// Gives false both when the file is missing and when the delete fails.
		return file.exists() && file.delete();
	}

	public static boolean fileExists(String path) {
		return new File(path).exists();
	}

	/** 交给系统安装程序打开 apk */
	public static void openApk(Context context, String apkPath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
		// Required because startActivity from a context that is not an Activity needs a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
