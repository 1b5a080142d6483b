/*
 * Process-wide entry point for account state that wraps one Account and adds a temporary login
 * held only in memory. getUserId and getAccessToken return the temporary pair only when both parts
 * are set and no persisted login exists; otherwise they return the stored values. The constructor
 * and logout push the current login state to WebContextItem, and Account.login does the same when
 * credentials are stored. The other getters delegate to Account, some converting on the way:
 * country id to String, IM status to a boolean that is true only for 0, and sub-account count to a
 * boolean that is true when greater than 0.
 */
package com.mimevio.seller.reconstract.common.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.models.MimevioService;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.tortanix.framework.web.model.WebContextItem;

/**
 * Class description:
 * <p/>
 * 账户信息接口
 */
public final class AccountService {

	/**
	 * Lazily created by getInstance.
	 */
	private static AccountService instance = null;
	private Account account = null;

	//临时的userId和accessToken
	private String userId;
	private String accessToken;
	
	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized AccountService getInstance() {
		if (instance == null) {
			instance = new AccountService();
		}
		return instance;
	}
	
	/**
	 * Public, so a directly built instance gets its own Account and its own temporary credentials,
	 * separate from the singleton's.
	 */
	public AccountService() {
		account = new Account();
		// Must run after account is assigned, since isLogined reads it.
		syncFrameworkLogin();
	}

	/**
	 * 判断是否登录状态
	 * @return
	 */
	public boolean isLogined(){
		return account.isLogin();
	}

	/**
	 * 临时登录情况
     */
	public boolean isTempLogined(){
		// A persisted login wins: with a stored id and token present, temporary values are ignored
		// even when both are set.
		return !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(userId) && !isLogined();
	}

	/**
	 * 获取用户id
	 *
	 * @return 用户id
	 */
	public String getUserId() {
		return isTempLogined() ? userId : account.getUserId();
	}

	public String getAccessToken(){
		return isTempLogined() ? accessToken : account.getToken();
	}

	public String getPrimaUserId(){
		return account.getPrimaUserId();
	}

	/**
	 * No check is made; a null or empty value just keeps isTempLogined false.
	 */
	public void tempLogin(String userId, String accessToken){
		this.userId = userId;
		this.accessToken = accessToken;
	}

	/**
	 * 登录，保存token、userId
	 * @param accessToken
	 * @param userId
     */
	public void login(String userId, String accessToken){
		// Clearing the temporary pair first means getUserId returns the stored id once the login
		// is persisted.
		logoutTempAccount();
		account.login(userId, accessToken);
	}

	/**
	 * 保存用户信息
	 * @param result
     */
	public void saveUserinfo(UserInfoEntity result){
		account.saveUserinfo(result);
	}

	public void logoutTempAccount(){
		userId = null;
		accessToken = null;
	}

	/**
	 * 注销,把帐号信息清空
	 */
	public void logout(){
		// The persisted data is cleared first, then the temporary pair, so syncFrameworkLogin sees
		// isLogined false and logs the web context out.
		account.logout();
		//还原临时登录信息
		logoutTempAccount();
		syncFrameworkLogin();
	}
	
	/***
	 * 获取商家头像
	 *
	 * @return String
	 */
	public String getIcon() {
		return account.getIcon();
	}

	/***
	 * 获取商家寓意号
	 *
	 * @return String
	 */
	public String getName() {
		return account.getNickName();
	}

    /**
     * 获取用户级别
     * @return
     */
    public String getLevel(){
        return account.getLevel();
    }

	/**
	 * 所属国家是否是欧洲的
	 *
	 * @return boolean
	 */
	public boolean isEuro() {
		return account.isEuro();
	}

	/**
	 * 所属国家
	 * 
	 * @return String
	 */
	public String getCountry() {
		return account.getCountry();
	}

    public String getCountryIcon(){
        return account.getCountryFlag();
    }

	/**
	 * 所属国家Id
	 * 
	 * @return String
	 */
	public String getCountryId() {
		// Converts the int to text, e.g. 86 becomes "86".
		return String.valueOf(account.getCountryId());
	}

	/***
	 * 商家是否通过认证
	 * 
	 * @return boolean
	 */
	public boolean isAuth() {
		return account.isAuth();
	}

	/**
	 * 商家是否在有效期内
	 * @return boolean
	 */
    public boolean isActive(){
        return account.isActive();
    }
	
	/***
	 * 是否绑定了手机
	 * 
	 * @return boolean
	 */
	public boolean isCurrentBindMobile() {
		return account.isCurrentBindMobile();
	}

	/***
	 * 是否绑定了邮箱
	 * 
	 * @return int
	 */
	public int isBindEmail(){
        return account.isBindEmail();
    }

	/***
	 * 获取商家绑定的手机号码
	 *
	 * @return
	 */
	public String getPhone() {
		return account.getPhone();
	}

	/***
	 * 获取绑定的邮箱
	 *
	 * @return
	 */
	public String getEmail() {
		return account.getEmail();
	}

	/**
	 * 是否能登陆ym
	 * @return
     */
	public boolean getIMStatus(){
		// True only when the status is 0; every other code, including 4, returns false.
		return account.getIMStatus() == 0;
	}

	/**
	 * 有子帐号
	 * @return
     */
	public boolean getHasSubAccount(){
		// Any positive count returns true; 0 and negative values return false.
		return account.getHasSubAccount() > 0;
	}
	
	/**
	 * 获取用户所有信息。
	 */
	public UserInfoEntity getUserinfo() {
		return account.getUserInfo();
	}

	/**
	 * 判断商家是否可以创建精品直播
	 * @return true ： 无权限，false：有权限
	 */
	public boolean isLimitCreatLive(){
		return account.isLimitCreatLive();
	}

	public boolean isLimitCreatInteractiveLive(){
		return account.isLimitCreatInteractiveLive();
	}

	public boolean isShowInteractiveLiveEnter(){
		return account.isShowInteractiveLiveEnter();
	}

	/**
	 * 判断商家是否可以创建和编辑商品
	 * @return true ： 无权限，false：有权限
	 */
	public boolean isLimitEditProduct(){
		return account.isLimitEditProduct();
	}

	/**
	 * 获取客服对象。
	 */
	public MimevioService getYmtService() {
		return account.getYmtService();
	}

	/**
	 * 是否允许创建运费模板
	 */
	public boolean isAllowFreightTemplate(){
		return account.isAllowFreightTemplate();
	}

	/**
	 * 前往登录页面
	 * @param context
	 * @param isFinish : 是否结束当前页面
     */
	public void goLogin(Context context,boolean isFinish){
		// The login screen is started before the current page finishes; with isFinish true,
		// context must be an Activity or the cast throws ClassCastException.
		Intent intent = new Intent();
		intent.setClass(context,LoginActivity.class);
		context.startActivity(intent);

		//结束当前页面
		if(isFinish){
			((Activity)context).finish();
		}
    }

	/**
	 * 同步H5页面的登陆态
	 */
	private void syncFrameworkLogin(){
		// Only a persisted login is pushed to the web context; with just a temporary login,
		// isLogined is false and the web context is logged out.
		if(isLogined()){
            WebContextItem.getInstance().login(getUserId(), getAccessToken());
		}else{
            WebContextItem.getInstance().logout();
		}
	}
	
}
