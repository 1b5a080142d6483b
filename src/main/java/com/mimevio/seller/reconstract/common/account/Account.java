/*
 * Stores and reads the signed-in seller's identity in shared preferences: the user id and token as
 * separate strings, and the full profile as JSON under USER_DATA. Each profile getter calls sync
 * first. sync decodes the stored JSON into mUserEntity only while that cache is null, and falls
 * back to an empty UserInfoEntity, so the cache is non-null after any getter. Once filled, the
 * cache changes only through saveUserinfo or logout, not through later preference reads. The id
 * and token skip the cache and are read from preferences on every call. login persists them and
 * informs the web context; logout blanks all three keys.
 */
package com.mimevio.seller.reconstract.common.account;

import android.content.Context;
import android.text.TextUtils;

import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.models.MimevioService;
import com.mimevio.seller.util.JsonUtil;
import com.tortanix.framework.utils.SharedUtil;
import com.tortanix.framework.web.model.WebContextItem;

/**
 * Class description:
 * <p/>
 * 账户信息接口
 */
public final class Account {

	private Context mContext = null;
	private SharedUtil mPreferences = null;
	/**
	 * Cached profile: null only until the first sync, which runs in the constructor.
	 */
	private UserInfoEntity mUserEntity = null;

    private final int TYPE_SELLER = 0x01;
	/**
	 * Preference keys; USER_DATA holds the JSON form of UserInfoEntity written by saveUserinfo.
	 */
	private final String USER_DATA = "data://USER_DATA";
	private final String USER_ID = "data://USER_ID";
	private final String USER_TOKEN = "data://USER_TOKEN";

	/**
	 * Takes the application instance instead of a caller's context and syncs at once, so the cache
	 * is filled from the stored JSON on construction.
	 */
	public Account(){
		mContext = MimevioApplication.instance();
		mPreferences = SharedUtil.newInstance(mContext);
		sync();
	}

	/***
	 * 获取商家头像
	 *
	 * @return
	 */
	public String getIcon() {
	    sync();
        return mUserEntity.SellerInfo.PictureUrl;
	}

	/***
	 * 获取商家寓意号
	 *
	 * @return String
	 */
	public String getNickName() {
	    sync();
        return mUserEntity.getUserName();
	}

    /**
     * 获取用户级别
     * @return
     */
    public String getLevel(){
        sync();
        return mUserEntity.SellerInfo.Level;
    }

	/***
	 * 商家是否通过认证
	 *
	 * @return
	 */
	public boolean isAuth() {
	    sync();
        // True only for AuditStatus 2; pending, refused and penalty states (1, 3, 4) and "not
        // submitted" (0) all count as not authenticated.
        return getAuthStatus() == 2;
	}

	/**
	 * 商家是否在有效期内
	 * @return boolean
	 */
    public boolean isActive(){
        sync();
        return mUserEntity.SellerInfo.IsActive;
    }

	/***
	 * 主账号是否绑定了手机
	 *
	 * @return
	 */
    public boolean isMasterBindMobile(){
        sync();
        return mUserEntity.SellerInfo.IsMobileBind;
    }

    /***
     * 当前账号是否绑定了手机
     *
     * @return
     */
    public boolean isCurrentBindMobile(){
        sync();
        return mUserEntity.CurrentAccountInfo.IsMobileBind;
    }

	/***
	 * 主账号是否绑定了邮箱
	 *
	 * @return
	 */
    public int isBindEmail(){
        sync();
        return mUserEntity.SellerInfo.IsEmailBind;
    }

	/***
	 * 获取绑定的手机号码
	 *
	 * @return
	 */
	public String getPhone() {
	    sync();
        return mUserEntity.getMobile();
	}

	/***
	 * 获取绑定的邮箱
	 *
	 * @return
	 */
	public String getEmail() {
	    sync();
        return mUserEntity.getEmail();
	}

	/**
	 * 获取审核状态 0 未提交 1 待审核 2 已认证 3 已拒绝 4 审核未通过(处罚扣分期间)
	 *
	 * @return 0 未提交 1 待审核 2 已认证 3 已拒绝
	 */
	public int getAuthStatus() {
		sync();
		return mUserEntity.SellerInfo.AuditStatus;
	}

	/**
	 * 是否为欧洲商家
	 *
	 * @return
	 */
	public boolean isEuro() {
	    sync();
        return mUserEntity.SellerInfo.IsEuro;
	}

	/**
	 * 所属国家ID
	 *
	 * @return 国家ID
	 */
	public int getCountryId() {
		sync();
		return mUserEntity.SellerInfo.CountryId;
	}

	/**
	 * 所属国家
	 *
	 * @return 国家名字
	 */
	public String getCountry() {
		sync();
		return mUserEntity.SellerInfo.Country;
	}

    /**
     * 国家旗子
     *
     * @return 国旗
     */
    public String getCountryFlag() {
        sync();
        return mUserEntity.SellerInfo.Flag;
    }

	/**
	 * 商家跨境协议是否需要签署
	 *
	 * @return true 需要
	 */
	public boolean getSignStatus() {
		sync();
		// A missing Contract is read as "no signing needed" rather than failing.
		return mUserEntity.SellerInfo.Contract == null ? false : mUserEntity.SellerInfo.Contract.NeedSign;
	}

	/**
	 * 商家跨境协议是否需要提醒签署
	 *
	 * @return true 需要
	 */
	public boolean isAgreemntValidTime() {
		sync();
		return mUserEntity.SellerInfo.Contract == null ? false : mUserEntity.SellerInfo.Contract.ShowContract;
	}

	/**
	 * 商家认证类型 0 是个人认证, 1是企业认证
	 *
	 * @return 0 是个人认证, 1是企业认证
	 */
	public int getAuthType() {
		sync();
		return mUserEntity.SellerInfo.AuthType;
	}

	/**
	 * 获取im登陆状态 0 表不能登陆ym，其他都是 能登陆ym
	 * IM 登录情况 0:正常登录 1:临时账号登录（用户未激活或冻结 2:临时账号登录（账号在黑名单中 3:临时账号登录（未知原因 4:未登录（获取私钥失败）
	 *
	 */
	public int getIMStatus() {
		sync();
		return mUserEntity.CurrentAccountInfo.IMStatus;
	}

    /**
     * 帐号是否包含子帐号
     *
     * @return 0:没有子帐号，>0:有子帐号
     */
    public int getHasSubAccount() {
        sync();
        return mUserEntity.SellerInfo.HasSubAccount;
    }

	/**
	 * 获取用户所有信息。
	 */
	public UserInfoEntity getUserInfo() {
		sync();
		return mUserEntity;
	}

	/**
	 * 判断商家是否可以创建精品直播
	 * @return true ： 无权限，false：有权限
	 */
	public boolean isLimitCreatLive(){
		sync();
		// A missing LimitRights gives false, which by this method's contract means "has
		// permission", so a profile without limits grants creation; the three methods below follow
		// the same rule.
		return mUserEntity.SellerInfo.LimitRights == null ? false : mUserEntity.SellerInfo.LimitRights.SellerLiveBroadcast_Create;
	}

	public boolean isLimitCreatInteractiveLive(){
		sync();
		return mUserEntity.SellerInfo.LimitRights == null ? false : mUserEntity.SellerInfo.LimitRights.SellerLiveVideo_Create;
	}

	public boolean isShowInteractiveLiveEnter(){
		sync();
		return mUserEntity.SellerInfo.LimitRights == null ? false : mUserEntity.SellerInfo.LimitRights.LiveVideo_Enter;
	}

	/**
	 * 判断商家是否可以创建和编辑商品
	 * @return true ： 无权限，false：有权限
	 */
	public boolean isLimitEditProduct(){
		sync();
		return mUserEntity.SellerInfo.LimitRights == null ? false : mUserEntity.SellerInfo.LimitRights.SellerProduct_Create;
	}

	/**
	 * 获取客服对象。
	 */
	public MimevioService getYmtService() {
		sync();
		return mUserEntity.SellerInfo.CustomService;
	}

	/**
	 * 是否允许创建运费模板
     */
	public boolean isAllowFreightTemplate(){
		sync();
		return mUserEntity.SellerInfo.FreightPatternSwitch;
	}

	/**
	 * 是否反向导入
     */
	public boolean isIsImportTrade(){
		sync();
		return mUserEntity.SellerInfo.IsImportTrade;
	}

	/**
	 * sellerId以前的id和userId可能不一样
	 * @return
     */
	public String getPrimaUserId(){
		sync();
		return mUserEntity.SellerInfo.SellerId;
	}

	/**
	 * 获取帐户id
	 * @return
	 */
	public String getUserId(){
		// Read straight from preferences, not from the cached profile, so it reflects login and
		// logout at once.
		return mPreferences.getString(USER_ID);
	}

	/**
	 * 获取token
	 * @return
     */
	public String getToken(){
		return mPreferences.getString(USER_TOKEN);
	}

	/**
	 * 判断是否登录状态
	 * @return
	 */
	public boolean isLogin(){
		// Both values must be non-empty; after logout both are "", so this returns false.
		return !TextUtils.isEmpty(getToken()) && !TextUtils.isEmpty(getUserId());
	}

	/**
	 * 保存用户信息
	 * @param data
     */
	public void saveUserinfo(UserInfoEntity data){
		// A null profile is ignored, leaving both the stored JSON and the cache unchanged.
		if(data != null){
            mPreferences.set(USER_DATA, JsonUtil.toJson(data));
            mUserEntity = data;
		}
	}

	/**
	 * 登录，保存token、userId
	 * @param token
	 * @param userId
     */
	public void login(String userId, String token){
		// If either value is empty, nothing is stored and the web context is not told, so any
		// earlier id and token remain.
		if(!TextUtils.isEmpty(token) && !TextUtils.isEmpty(userId)) {
            WebContextItem.getInstance().login(userId, token);
			mPreferences.set(USER_TOKEN, token);
			mPreferences.set(USER_ID, userId);
		}
	}


	/**
	 * 注销,把帐号信息清空
	 */
	public void logout(){
		// Keys are blanked rather than removed; isLogin treats the empty strings as logged out.
		mPreferences.set(USER_ID, "");
		mPreferences.set(USER_TOKEN, "");
		mPreferences.set(USER_DATA, "");
		mPreferences.set("data://IM_STATUS", true);
        // Replacing the cache with an empty entity instead of null stops sync from decoding the
        // now-blank USER_DATA.
        mUserEntity = new UserInfoEntity();
	}

	/**
	 * 用户数据同步
	 */
	public void sync() {
	    // Preferences are read only while the cache is null, so a USER_DATA value written by
	    // another Account instance is not seen here.
	    if(mUserEntity == null){
	        mUserEntity = JsonUtil.fromJson(mPreferences.getString(USER_DATA), UserInfoEntity.class);
	    }
		// Covers both a missing or blank stored value and JSON that decodes to null, so getters
		// never dereference a null mUserEntity.
		if(mUserEntity == null){
			mUserEntity = new UserInfoEntity();
		}
	}
}
