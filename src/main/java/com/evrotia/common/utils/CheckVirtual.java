/*
 * Runs two groups of device checks. isVirtualEnvironment ORs three checks: a scan of the shell's
 * process list for this app's uid group, a search of this process's memory map for hook library
 * names, and a count of installed entries with this app's package name. isEmulatorEnvironment ORs
 * five checks: Bluetooth, light sensor, Build properties, CPU text and QEMU pipe files.
 * hasDuplicateProcess depends on getCgroupUid, and both read command output through
 * runShellCommand and readStream. The file, shell and package checks catch their own errors and
 * report false, while a missing Bluetooth adapter or light sensor counts as a hit. Only the two
 * static lookup tables are shared.
 */
package com.evrotia.common.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.evrotia.common.utils.log.AppLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 多开应用环境判断
 */
public class CheckVirtual {

	private static final String TAG = "CheckVirtual";

	// Library names that common hook frameworks leave in /proc/self/maps.
	private static Set<String> suspiciousMapEntries = new HashSet<>(Arrays.asList("XposedBridge", "libsubstrate", "frida"));

	// QEMU 管道流
	private static String[] qemuPipePaths = { "/dev/socket/qemud", "/dev/qemu_pipe" };

	/**
	 * 扫描 /proc/self/maps 中的可疑条目
	 */
	private static boolean scanMapsForHooks() {
		// Declared outside the try so that finally can close it, including after the early return
		// on a match.
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader("/proc/self/maps"));
			String line;
			// Returns true at the first line containing any listed name; a read error is swallowed
			// and ends in false.
			while ((line = reader.readLine()) != null) {
				for (String suspicious : suspiciousMapEntries) {
					if (line.contains(suspicious)) {
						return true;
					}
				}
			}
		} catch (Exception ignored) {
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ignored) {
				}
			}
		}
		return false;
	}


	/**
	 * 检测重复包名
	 * @param context 上下文信息
	 * @return 不存在重复返回false, 存在重复返回true
	 */
	private static boolean hasDuplicatePackage(Context context) {
		// A null context means nothing can be checked, so it is reported as no duplicate.
		if (context == null) {
			return false;
		}

		try {
			String packageName = context.getPackageName();
			PackageManager pm = context.getPackageManager();
			int processNum = 0;
			// Flag 0 asks only for basic PackageInfo. The count is 1 on a normal install, so only
			// two or more entries with this app's name give true; any exception from the package
			// manager gives false.
			for (PackageInfo pi : pm.getInstalledPackages(0)) {
				if (packageName.equals(pi.packageName)) {
					processNum++;
				}
			}
			if (processNum > 1) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 *   多开判断
	 */
	public static boolean isVirtualEnvironment(Context context) {
		// The log line runs all three checks in full and the return line runs them again, so each
		// call starts the shell processes twice.
		AppLog.debug(hasDuplicateProcess() + "--"+ scanMapsForHooks() + "--"+hasDuplicatePackage(context));
		// Short-circuits, so later checks run only while the earlier ones return false.
		return hasDuplicateProcess() || scanMapsForHooks() || hasDuplicatePackage(context);
	}

	/**
	 * 检测重复进程
	 * 
	 * @return 不存在重复返回false, 存在重复返回true
	 */
	public static boolean hasDuplicateProcess() {
		//获取当前进程所在group，如 u0_a232
		String uidProcessName = getCgroupUid();

		// The command goes through sh, and a null or empty result, which is what a shell failure
		// produces, means no duplicate.
		String processes = runShellCommand("ps");
		if (processes == null || processes.isEmpty()) {
			return false;
		}

		String [] processLists = processes.split("\n");
		if(processLists == null || processLists.length <= 0) {
			return false;
		}

		int processNum = 0;
		for(int i=0; i<processLists.length; i++) {
			// With a null group name every line is skipped and the result is false. Lines
			// containing the group name, for example "u0_a232", are taken as this app's processes.
			if(uidProcessName != null && processLists[i].contains(uidProcessName)) {
				// The process name is the text after the last space. For "u0_a232 1234 ...
				// com.example.app" that is "com.example.app"; with no space the whole line is
				// used.
				int startIndex = processLists[i].lastIndexOf(" ");
				String processName = processLists[i].substring(
						startIndex > 0 ? startIndex + 1 : 0, processLists[i].length());
				// Only names that have a folder under /data/data are counted, which drops lines
				// whose last column is not a package name.
				String pathName = String.format("/data/data/%s", processName, Locale.CHINA);
				if (new File(pathName).exists()) {
					processNum++;
				}
			}
		}

		// Two or more such processes mean a duplicate; exactly one is the app itself.
		if (processNum > 1) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 执行命令
	 * 
	 * @param command 指令
	 * @return 返回结果
	 */
	private static String runShellCommand(String command) {
		Process process = null;
		BufferedInputStream inputStream = null;
		BufferedOutputStream outputStream = null;
		// Stays null on any exception, and callers read null as no output.
		String result = null;
		try {
			// Starts a plain sh and feeds the command through stdin instead of passing it as an
			// argument, so the shell parses the whole command string.
			process = Runtime.getRuntime().exec("sh");
			outputStream = new BufferedOutputStream(process.getOutputStream());
			inputStream = new BufferedInputStream(process.getInputStream());
			outputStream.write(command.getBytes());
			outputStream.write('\n');
			outputStream.flush();
			// Closing stdin ends the shell's input, so sh exits after the one command and waitFor
			// can return.
			outputStream.close();

			// Output is read only after the shell has exited.
			process.waitFor();

			result = readStream(inputStream);
		} catch (Exception e) {

		} finally {
			// Covers the path where an exception skipped the earlier close.
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Ends the shell process even when reading failed.
			if (process != null) {
				process.destroy();
			}
		}
		return result;
	}
	
	/**
	 * 获取结果
	 * 
	 * @param inputStream 输入流
	 * @return 返回结果
	 */
	private static String readStream(BufferedInputStream inputStream) {
		// A null stream yields an empty string rather than null.
		if (inputStream == null) {
			return "";
		}

		byte[] bytes = new byte[512];
		StringBuilder stringBuilder = new StringBuilder();
		try {
			int length;
			// Reads 512-byte chunks and decodes each one with the platform default charset.
			while ((length = inputStream.read(bytes)) > 0) {
				stringBuilder.append(new String(bytes, 0, length));

				// The first short read is taken as the end. Reads of 512 and then 100 bytes give
				// 612 bytes of text and stop.
				if (length < 512) {
					break;
				}
			}
		} catch (Exception e) {
			// Any text read before the exception is still returned.
			e.printStackTrace();
		}

		return stringBuilder.toString();
	}

	/**
	 * 读取 /proc/self/cgroup 中的 uid 并转换为进程组名称
	 * @return 返回当前进程所在进程组名称，无法获取时返回null
	 */
	public static String getCgroupUid() {
		String processUid = null;

		// The cgroup file is read through the shell helper, so a shell failure returns null here.
		String cgroupUid = runShellCommand("cat /proc/self/cgroup");
		if (cgroupUid == null || cgroupUid.length() == 0) {
			return null;
		}
		// Uses the last "uid" and the last "/pid" in the whole output. For a line ending
		// "uid_10232/pid_4567", they bracket "_10232".
		int uidStartIndex = cgroupUid.lastIndexOf("uid");
		int uidEndIndex = cgroupUid.lastIndexOf("/pid");

		if (uidStartIndex < 0) {
			return null;
		} else {
			// With no "/pid", the uid is taken to run to the end of the output.
			if (uidEndIndex <= 0) {
				uidEndIndex = cgroupUid.length();
			}

			// Skips "uid" plus one separator character, so "uid_10232" yields "10232".
			int processUidStartIndex = uidStartIndex + "uid".length() + 1;
			processUid = cgroupUid.substring(processUidStartIndex, uidEndIndex);
			try {
				// Removes the trailing newline left when the uid ran to the end of the output.
				processUid = processUid.replaceAll("\n", "");
				if (isNumeric(processUid)) {
					int uid = Integer.valueOf(processUid);
					// Subtracts 10000 and adds a fixed "u0_a" prefix, so 10232 becomes "u0_a232".
					// A digit string too long for int throws and is caught, giving null.
					return String.format("u0_a%d", (uid - 10000));
				}
				return null;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
	}
	
	/**
	 * 判断是否为纯数字
	 * 
	 * @param content 字符串
	 * @return 返回结果
	 */
	public static boolean isNumeric(String content) {
		// Null or empty text is not numeric, so getCgroupUid returns null for an empty uid.
		if(content == null || content.length() == 0) {
			return false;
		}

		for(int i=0; i<content.length(); i++) {
			char temp = content.charAt(i);
			// Character.isDigit also accepts non-ASCII decimal digits.
			if(!Character.isDigit(temp)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * 判断是否为模拟器
	 *
	 * @param context 应用上下文
	 */
	public static boolean isEmulatorEnvironment(Context context) {
		// The first true check ends the evaluation, so the cpuinfo process runs only when the
		// first three checks are false.
		if(isBluetoothAbnormal() || hasNoLightSensor(context) || isEmulatorBuild() || isIntelOrAmdCpu() || hasQemuPipes())
			return true;
		return false;
	}

	/**
	 *  检测蓝牙硬件
	 */
	public static boolean isBluetoothAbnormal() {
		// No adapter, or an adapter whose name is null or empty, counts as abnormal.
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if(adapter == null) {
			return true;
		}else if(TextUtils.isEmpty(adapter.getName())) {
			return true;
		}
		return false;
	}

	/**
	 * 检查光感设备
	 */
	public static Boolean hasNoLightSensor(Context context) {
		// The context must be non-null because there is no guard. A missing light sensor counts as
		// emulator evidence.
		SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		if (sm.getDefaultSensor(Sensor.TYPE_LIGHT) == null) {// 光线传感器 Light sensor
			return true;
		}
		return false;
	}
	/**
	 * 判断是否为常见模拟器参数
	 */
	public static boolean isEmulatorBuild(){
		// Only the two fingerprint tests are lowercased; the others are case-sensitive. BRAND and
		// DEVICE must both start with "generic" to count.
		return  Build.FINGERPRINT.startsWith("generic")
				|| Build.FINGERPRINT.toLowerCase().contains("vbox")
				|| Build.FINGERPRINT.toLowerCase().contains("test-keys")
				|| Build.MODEL.contains("google_sdk")
				|| Build.MODEL.contains("Emulator")
				|| Build.MODEL.contains("Android SDK built for x86")
				|| Build.MANUFACTURER.contains("Genymotion")
				|| (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
				|| "google_sdk".equals(Build.PRODUCT);
	}

	/**
	 *  判断cpu信息中是否包含intel或amd
	 */
	public static boolean isIntelOrAmdCpu() {
		String cpuInfo = readCpuInfo();
		// readCpuInfo returns lowercased text, so these lowercase tokens match any case in the
		// file, and its empty result on error gives false.
		if ((cpuInfo.contains("intel") || cpuInfo.contains("amd"))) {
			return true;
		}
		return false;
	}

	/**
	 *  获取cpu相关信息
	 */
	public static String readCpuInfo() {
		String result = "";
		try {
			// Runs cat directly, without a shell.
			String[] args = { "/system/bin/cat", "/proc/cpuinfo" };
			ProcessBuilder cmd = new ProcessBuilder(args);
			Process process = cmd.start();
			StringBuffer sb = new StringBuffer();
			String readLine = "";
			BufferedReader responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
			// Lines are joined with no separator.
			while ((readLine = responseReader.readLine()) != null) {
				sb.append(readLine);
			}
			responseReader.close();
			result = sb.toString().toLowerCase();

		} catch (IOException ex) {
		}
		return result;
	}

	/**
	 *  检测 QEMU 管道文件
	 */
	public static boolean hasQemuPipes() {
		// Stops at the first path that exists.
		for (int i = 0; i < qemuPipePaths.length; i++) {
			String pipePath = qemuPipePaths[i];
			if (new File(pipePath).exists()) {
				Log.v("Result:", "Find pipes!");
				return true;
			}
		}
		Log.i("Result:", "Not Find pipes!");
		return false;
	}



	/**
	 * 判断APK是否已经安装
	 */
	public static boolean isPackageInstalled(Context context, String pkgName) {
		PackageInfo packageInfo = null;
		try {
			// Flag 0 requests only basic info. An unknown name throws NameNotFoundException, which
			// is printed and leaves packageInfo null, so the result is false.
			packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (packageInfo == null) {
			return false;
		} else
			return true;
	}

	/**
	 *  检测危险虚拟地址软件
	 * @param context 应用上下文
	 */
	public static boolean hasFakeLocationApp(Context context) {

		//检测这些虚拟地址APK 是否已经安装
		String[] packageArray = new String[]{
				"com.qyqd",
				"com.bly.dkplat",
				"com.txy.anywhere",
				"com.daniu.zhushou.ksux",
				"co.mic",
				"com.lerist.fakelocation",
				"com.shyl.artifact",
				"com.deniu.daniu",
				"com.zczm.lee",
				"net.anylocation",
				"com.huan90s.location",
				"com.kr101.checkin"
		};

		// Returns true at the first installed name from the twelve-entry list. The context must be
		// non-null because isPackageInstalled dereferences it.
		for(String item : packageArray){
			boolean result = isPackageInstalled(context,item);
			if(result){
				return true;
			}
		}

		return false;
	}

}
