package com.tortanix.framework.service;

import java.io.File;

/**
 * 系统服务接口类。
 * System service interface.
 */
public interface ISystemService extends IService {

	/**
	 * 获得安装返回的IMIE码。
	 * Gets application's IMIE code when installing apk.
	 * @return IMIE code.
	 */
	String getImei();

	/**
	 * 获取当前运行环境的IMSI码。
	 * Gets current system's IMSI code.
	 * @return IMSI code.
	 */
	String getImsi();

	/**
	 * 获得设备代码。
	 * Gets device code.
	 * @return device code
	 */
	String getDeviceId();
	/**
	 * 获得安装返回的MNC码。
	 * Gets application's MNC code when installing apk.
	 * @return MNC code.
	 */
	String getMnc();
	/**
	 * 获得安装返回的MCC码。
	 * Gets application's MCC code when installing apk.
	 * @return MCC code.
	 */
	String getMcc();
	/**
	 * 判断网络是否可用。
	 * Returns true on network available, otherwise, returns false.
	 * @return whether network is available.
	 */
	boolean isNetworkAvailable();
	/**
	 * 安装软件包。
	 * Installs a .apk.
	 * @param apk .apk file will be installed.
	 */
	void install(File apk);
	/**
	 * 打开URL。
	 * Opens a URL.
	 * @param url url will be opened.
	 */
	void openUrl(String url);
	
	/**
	 * 判断一个进程是否处于运行中状态。
	 * To check if a process is running in background。
	 * @param processName name of the process will be checked. 
	 * @return Returns true when the process is running in background, otherwise, returns false.
	 */
	boolean isProcessRunning(String processName);
	/**
	 * 关闭进程。
	 * Kills a process.
	 * @param processName name of the process will be killed.
	 */
	void killProcess(String processName);
}
