/*
 * Describes one cache request (resource type, HTTP method, target URI, auth level, expiry and
 * parameters) and is set up through chained setters that each return this same instance. The
 * constructor puts a host address in front of every non-image URI. It then applies the defaults:
 * an expiry chosen by type, GET, client auth level, and caching turned off only for api resources.
 * mRequestParams and mRequestJsonParams are not set here; a URL translator later fills them from
 * mParams or mJsonParams plus account data. hashCode starts from the identity hash of super, so
 * two separately built requests with equal fields still hash differently.
 */
package com.mimevio.seller.cache;

import com.mimevio.seller.AppConfig;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.util.LangUtils;
import org.json.JSONObject;

/**
 * 功能：缓存请求信息
 */
public class RequestInfo {
    public static final int AUTHLEVEL_BASE = 0; //接口层
    public static final int AUTHLEVEL_CLIENT = 1; //游客登录,必带的数据
    public static final int AUTHLEVEL_USER = 2; //会话用户登录，必带数据
    public static final int AUTHLEVEL_AUTO = 3; //已登录按AUTHLEVEL_USER处理，未登录按AUTHLEVEL_CLIENT处理
    public static final int AUTHLEVEL_MAX = 3;

    /**
     * Sentinel values that setExpires recognises. NO_CACHE is stored as 0 ms, while NO_LIMIT falls
     * through and is stored as -2 unchanged.
     */
    public static final int EXPIRES_DEFAULT = -1; //默认过期时间，根据资源类型设置
    public static final int EXPIRES_NO_LIMIT = -2; //不过期
    public static final int EXPIRES_NO_CACHE = -3; //直接读取，不用缓存

    public int mAuthLevel; //认证级别
    public ResType mType;
    public ResMethod mResMethod;
    public boolean mUseCache; //是否使用缓存管理，默认为true
    public String mUri; //资源地址

    public List<NameValuePair> mParams;
    public JSONObject mJsonParams;

    public List<NameValuePair> mRequestParams; //最终的参数
    public JSONObject mRequestJsonParams;

    public long mExpires; //过期时间,单位为ms

    public Object mObject;// 传输的内容

    /**
     * Image URIs are kept as given, so they must already be complete. Every other type gets the
     * configured host prefixed. The final setUseCache call leaves caching true for all types
     * except api.
     */
    public RequestInfo(ResType type, String uri) {
        mType = type;
        if (type == ResType.image) {
            mUri = uri;
        } else {
            mUri = replaceConfigUrl(uri);
        }
        if (type == ResType.api) {
            setUseCache(false);
        }
        setExpires(EXPIRES_DEFAULT);
        setMethod(ResMethod.get);
        setAuthLevel(AUTHLEVEL_CLIENT);
        setUseCache(type != ResType.api);
    }

    /**
     * Uses the environment's host address when it has one and otherwise the AppConfig base URL,
     * joined to uri by plain concatenation with no separator added.
     */
    public String replaceConfigUrl(String uri) {
        String baseUrl = MimevioEnvironment.getHostAddress();
        if (baseUrl != null) {
            return baseUrl + uri;
        } else {
            return AppConfig.getInstance().getBaseUrl() + uri;
        }
    }

    public RequestInfo setAuthLevel(int authLevel) {
        this.mAuthLevel = authLevel;
        return this;
    }

    /**
     * For the default, the expiry is picked by type. An api resource gets 15*60*1000 = 900000 ms,
     * an image gets 72*60*60*1000 = 259200000 ms, and any other type gets 3*60*60*1000 = 10800000
     * ms. These products all fit in an int. Any other value, including negatives, is stored as
     * given.
     */
    public RequestInfo setExpires(int expires) {
        if (expires == EXPIRES_DEFAULT) {
            if (mType == ResType.api) { //接口层的默认过期时间为15分钟
                this.mExpires = 15 * 60 * 1000;
            } else if (mType == ResType.image) { //图片的默认过期时间为3天
                this.mExpires = 72 * 60 * 60 * 1000;
            } else {//其他文件的默认过期时间为3小时
                this.mExpires = 3 * 60 * 60 * 1000;
            }
        } else if (expires == EXPIRES_NO_CACHE) {
            this.mExpires = 0;
        } else {
            this.mExpires = expires;
        }
        return this;
    }

    public RequestInfo setUseCache(boolean useCache) {
        this.mUseCache = useCache;
        return this;
    }

    public RequestInfo setParams(List<NameValuePair> params) {
        this.mParams = params;
        return this;
    }

    public RequestInfo setParams(JSONObject jsonParams) {
        this.mJsonParams = jsonParams;
        return this;
    }

    public RequestInfo setMethod(ResMethod method) {
        this.mResMethod = method;
        return this;
    }

    @Override
    public int hashCode() {
        // Folds type, method, URI, auth level, expiry and the list params into the identity-based
        // seed. mJsonParams and mUseCache are not part of the hash.
        int hash = LangUtils.hashCode(super.hashCode(), mType);
        hash = LangUtils.hashCode(hash, mResMethod);
        hash = LangUtils.hashCode(hash, mUri);
        hash = LangUtils.hashCode(hash, mAuthLevel);
        hash = LangUtils.hashCode(hash, mExpires);
        hash = LangUtils.hashCode(hash, mParams);
        return hash;
    }

}
