package com.tortanix.tracker;

import android.content.Context;
import android.text.TextUtils;

import com.tortanix.tracker.automation.TrackManager;
import com.tortanix.tracker.controller.ContextController;
import com.tortanix.tracker.controller.PageController;
import com.tortanix.tracker.controller.StatisticsController;
import com.tortanix.tracker.controller.SystemController;
import com.tortanix.tracker.model.Event;
import com.tortanix.tracker.model.IParamsBuilder;
import com.tortanix.tracker.model.Page;
import com.tortanix.tracker.model.UserInfo;
import com.tortanix.tracker.model.YLoggerContext;
import com.tortanix.tracker.utils.CommonUtil;

import java.util.Map;

/**
 * 埋点日志入口
 */
public class YLogger {
	private static YLogger instance;
	public ContextController contextController;
	public TrackManager trackManager;
	public PageController pageController;
	public StatisticsController statisticController;
	public SystemController systemController;
	public YLoggerContext loggerContext;

	public static YLogger getInstance() {
		return instance;
	}

	private boolean inited=false;
	private YLogger() {
	}

	/**
	 *  初始化YLog
	 */
	public static void init(Context context, String appId, String userId, String cookieId, String userAgent) {
		instance = new YLogger();
		CommonUtil.config(context);
        
        instance.loggerContext = new YLoggerContext();
		// 初始化上下文
		instance.contextController = new ContextController(context,appId);
		// 获取系统信息
		instance.systemController = new SystemController(context);
		// 初始化页面Controller
		instance.pageController = new PageController(context);
		// 统计Controller
		instance.statisticController = new StatisticsController(context);
		// 保存context
		instance.loggerContext.commonInfo = instance.contextController.commonInfo;
		// 保存system
		instance.loggerContext.systemInfo = instance.systemController.systemInfo;

		instance.trackManager = new TrackManager(context);
		instance.trackManager.init();
		setUserAgent(userAgent);
		// 设置Cookieid，userId
		setCookieId(cookieId);
		setUserId(userId, false, false);
        instance.inited=true;
		// 用cookieid，userId，useragent换yid，异步接口
		instance.contextController.requestYid(userId, cookieId, userAgent);

	}
	/**
	 * 用最新的系统信息刷新
	 */
	public static void updateSystemInfo(Context context){
		instance.systemController.updateSystemInfo(context);
	}

	/**
	 * 设置appId
	 * 
	 * @param appId
	 */
	public static void setAppId(String appId) {
		instance.contextController.setAppId(appId);
	}
	
	/**
	 * 添加公共键值
	 * @param key
	 * @param value
	 */
	public static void putCommonKV(String key,String value){
		instance.contextController.putCommonKV(key, value);
	}

	/**
	 * 设置UserAgent
	 * 
	 * @param userAgent
	 */
	public static void setUserAgent(String userAgent) {

		instance.contextController.setUserAgent(userAgent);
	}

	/**
	 * 设置cookieid，为空时忽略
	 * @param cookieid
	 */
	public static void setCookieId(String cookieid) {
		if (!TextUtils.isEmpty(cookieid))
			instance.contextController.setCookieId(cookieid);
	}

	/**
	 * 获取cookieid
	 * 
	 * @return
	 */
	public static String getCookieId() {

		return instance.contextController.getCookieId();
	}

	/**
	 * 获取用户ID
	 *
	 * @return
	 */
	public static String getUserId(){
		return instance.contextController.getUserId();
	}

	/**
	 * 获取用户设备编号
	 * @return
	 */
	public static String getImei(){
		return instance.systemController.getImei();
	}

	/**
	 * 获取用UserAgent
	 * 
	 * @return
	 */
	public static String getUserAgent() {

		return instance.contextController.getUserAgent();
	}

	/**
	 * 设置用户ID
	 * 
	 * @param userid
	 */
	public static void setUserId(String userid) {
		String prcUserid = getUserId();
		if (!TextUtils.isEmpty(prcUserid) && prcUserid.equals(userid)) {
			setUserId(userid, true, false);
		} else {
			if (!TextUtils.isEmpty(userid))// 切换了用户
			{
				setUserId(userid, true, true);
			} else {
				setUserId(userid, true, false);
			}

		}
	}

	/**
	 * @param userid
	 *            用户ID
	 * @param requestYid
	 *            是否要请求yid
	 * @param clearCurYid
	 *            是否要清空当前的yid
	 */
	public static void setUserId(String userid, boolean requestYid, boolean clearCurYid) {
		instance.contextController.setUserId(userid);
		if (clearCurYid)
			// 清空当前的yid
			instance.contextController.clearYid();
		if (requestYid)
			instance.contextController.requestYid();

	}

	/**
	 * 创建一个事件，不自动执行
	 * 
	 */
	public static Event newEvent(String action) {
		return instance.pageController.newEvent(action);
	}

	/**
	 * 发送用户行为
	 * 
	 */
	public static void onEvent(String action) {
		instance.pageController.onEvent(action);
	}

	/**
	 * 发送用户行为
	 * 
	 * @param action
	 *            用户行为
	 * @param module_name
	 *            页面模块名称
	 * @param user_info
	 *            用户定义传入的信息
	 */
	public static void onEvent(String action, String module_name, Map<String, String> user_info) {
		instance.pageController.onEvent(action, module_name, user_info);
	}
	public static void onEvent(String action, String module_name, Map<String, String> user_info,String pageType) {
		instance.pageController.onEvent(action, module_name, user_info,pageType);
	}

	/**
	 * 发送用户行为
	 * 
	 * @param action
	 *            用户行为
	 * @param module_name
	 *            页面模块名称
	 * @param pageNode
	 *            当前页面
	 * @param user_info
	 *            用户定义传入的信息
	 */
	public static void onEvent(String action, String module_name, Page pageNode, Map<String, String> user_info) {
		instance.pageController.onEvent(action, module_name, pageNode, user_info);
	}

	public static void onJSONEvent(String strJSONInfo) {
		instance.pageController.onJSONEvent(strJSONInfo);
	}

	/**
	 * 发送用户行为
	 * 
	 * @param action
	 *            用户行为
	 * @param user_info
	 *            用户定义传入的信息
	 * @deprecated 请调用onEvent(String,String, Map<String, String>)
	 */
	@Deprecated
	public static void onEvent(String action, Map<String, String> user_info) {
		instance.pageController.onEvent(action, user_info);
	}

	/**
	 * 发送用户行为
	 * @param action
	 * @param user_info
	 * @param pageType
     */
	public static void onEvent(String action, Map<String, String> user_info,String pageType) {
		instance.pageController.onEvent(action, user_info,pageType);
	}

	/**
	 * 发送用户行为
	 * 
	 * @param action
	 *            用户行为
	 * @param user_info
	 *            用户定义传入的信息
	 * @deprecated 请使用onEvent(String,String, Map<String, String>)
	 */
	@Deprecated
	public static void onEvent(String action, UserInfo user_info) {
		instance.pageController.onEvent(action, user_info);
	}

	/**
	 * 发送用户行为
	 * 
	 * @param pageInfo
	 *            actiion发生的当前页面
	 * @param action
	 *            用户行为
	 * @param user_info
	 *            用户信息
	 * @deprecated 请使用onEvent(String,String,Page, Map<String, String>)
	 */
	@Deprecated
	public static void onEvent(Page pageInfo, String action, UserInfo user_info) {
		instance.pageController.onEvent(pageInfo, action, user_info);
	}

	/**
	 * 创建一个事件，不自动执行
	 * 
	 * @param pageInfo
	 *            actiion发生的当前页面
	 * @param action
	 *            用户行为
	 * @param user_info
	 *            用户信息
	 */
	@Deprecated
	public static Event newEvent(Page pageInfo, String action, UserInfo user_info) {
		return instance.pageController.newEvent(pageInfo, action, user_info);
	}

	/**
	 * 创建一个普通页面
	 * 
	 * @param pageType
	 *            页面类型
	 * @param url
	 * @param user_info
	 *            其他信息
	 * @return
	 */
	public static Page newPage(String pageType, String url, Map<String, String> user_info) {
		return instance.pageController.newPage(pageType, url, user_info);
	}

	/**
	 * 创建一个根级页面
	 * 
	 * @param pageType
	 *            页面类型
	 * @param url
	 * @return
	 */
	public static Page newRootPage(String pageType, String url) {
		return instance.pageController.newRootPage(pageType, url);
	}

	/**
	 * 创建一个APP开启时根级页面
	 * 
	 * @param pageType
	 *            页面类型
	 * @param url
	 *            当前的url
	 * @return
	 */
	public static Page newStartAppPage(String pageType, String url) {
		return instance.pageController.newStartAppPage(pageType, url);
	}

	/**
	 * 创建一个普通页面
	 * 
	 * @param pageType
	 *            页面类型
	 * @param url
	 * @return
	 */
	public static Page newPage(String pageType, String url) {
		return instance.pageController.newPage(pageType, url);
	}

	/**
	 * 打开一个页面
	 * 
	 * @param page
	 */
	public static void startPage(Page page) {
		instance.pageController.startPage(page);
	}

	/**
	 * 关闭一个页面
	 * 
	 * @param page
	 */
	public static void endPage(Page page) {
		instance.pageController.endPage(page);
	}

	/**
	 * 刷新页面的信息
	 * 
	 * @param page
	 */
	public static void refreshPage(Page page) {
		instance.pageController.refreshPage(page);
	}

	/**
	 * 进程结束时调用，发送统计数据
	 * 
	 * @param context
	 */
	public static void onKillProcess(Context context) {
		instance.statisticController.onKillProcess(context);
	}

	/**
	 * 报错
	 * 
	 * @param context
	 * @param error
	 */
	public static void reportError(Context context, String error) {
		instance.pageController.reportError(context, error);
	}

	/**
	 * 报错
	 * 
	 * @param context
	 * @param e
	 */
	public static void reportError(Context context, Throwable e) {
		instance.pageController.reportError(context, e);
	}

	/**
	 * 记录Action实体
	 * 
	 * @param entity
	 */
	public static void recordEvent(Event entity) {
		instance.pageController.recordEntity(entity);
	}

	/**
	 * 记录Action实体
	 * 
	 * @param entity
	 */
	public void recordEntity(IParamsBuilder entity) {
		instance.pageController.recordEntity(entity);
	}

	/**
	 * 获取yid
	 * 
	 * @return
	 */
	public static String getYid() {
		return instance.contextController.getInfoMap().get("yid");
	}

	public Page getCurentPage() {
		return instance.pageController.getCurentPage();
	}

	public void setCurentPage(Page page) {
		instance.pageController.setCurentPage(page);
	}

	/**
	 * 设置经纬度信息
	 * 
	 * @param latitude
	 * @param longitude
	 */
	public static void setLatLng(double latitude, double longitude) {
		instance.contextController.setLatLng(latitude, longitude);
	}

	public static boolean isInited(){
		return instance != null && instance.inited;
	}
}
