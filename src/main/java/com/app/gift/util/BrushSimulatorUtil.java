/*
 * Detects a BlueStacks or VirtualBox environment by running shell commands that search kernel
 * messages and the system build properties, returning a label for the first match or an empty
 * string.
 */
package com.app.gift.util;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class BrushSimulatorUtil {

	/**
	 * 刷机模拟器检测工具类
	 */

	/**
	 * 获取模拟器名称
	 */
	public static String getSimulatorName() {
		String simulatorName = "";
		try {
			// BlueStacks is checked first and VirtualBox only when that finds nothing; any
			// exception leaves the result as the empty string.
			simulatorName = checkBlueStacks();
			if (TextUtils.isEmpty(simulatorName)) {
				simulatorName = checkVirtualBox();
				if (!TextUtils.isEmpty(simulatorName)) {

				}
			}

		} catch (Exception e) {
		}
		return simulatorName;
	}

	/**
	 * 执行命令行
	 */
	private static String execCommand(String command) {
		String result = "";
		String line = null;
		LogUtil.logInfo("BrushSimulatorUtil", "commands:" + command);

		try {
			// Running through sh -c lets the pipes in the command work; all output lines are
			// joined with no separator, and on an IOException whatever was read so far is
			// returned.
			Process pc = Runtime.getRuntime().exec(new String[] {"sh", "-c", command});
			BufferedReader br = new BufferedReader(new InputStreamReader(pc.getInputStream()));

			while ((line = br.readLine()) != null) {
				result = result + line;
			}
			br.close();
			pc.destroy();

			return result;
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 判断是否是模拟器
	 */
	public static boolean isSimulator() {

		if ("1002".equals("1001")) {
			String clientSimulatorName = DeviceUtil.getDeviceType();

			LogUtil.logInfo("BrushSimulatorUtil", "isClientSimulator:" + clientSimulatorName);

			if ("vbox".equals(clientSimulatorName) || "VirtualBox".equals(clientSimulatorName) || "BlueStacks".equals(clientSimulatorName)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}

	}

	/**
	 * 检测模拟器类型 BlueStacks
	 */
	private static String checkBlueStacks() {
		String commands = "dmesg | grep -i blueStacks |tail";
		String result = null;
		result = execCommand(commands);
		// grep matches regardless of case, but contains is case-sensitive, so only output spelled
		// exactly BlueStacks counts.
		if (result != null && result != "" && result.contains("BlueStacks")) {
			return "BlueStacks";
		} else {
			return "";
		}

	}

	/**
	 * 检测模拟器类型 VirtualBox
	 */
	private static String checkVirtualBox() {
		String commands = "dmesg | grep -i virtualbox";
		String result = null;
		String commands2 = "cat /system/build.prop | grep -i vbox86pro.";
		// dmesg is tried first; the build.prop search runs only when that gives no VirtualBox
		// match, and a hit there is reported as vbox.
		result = execCommand(commands);
		if (result != null && result != "" && result.contains("VirtualBox")) {
			return "VirtualBox";
		} else {
			String result2;
			result2 = execCommand(commands2);
			if (result2 != null && result2 != "" && result2.contains("vbox")) {
				return "vbox";
			} else {
				return "";
			}

		}
	}

}
