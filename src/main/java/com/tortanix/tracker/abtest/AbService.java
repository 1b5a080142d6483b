/*
 * Fetches A/B test experiment settings from a server and hands their parameters to callers through
 * static methods on one shared instance, which init must create first. init opens a private
 * preference store, lets an "ab_url" application meta-data entry replace the default server URL,
 * restores the last stored response, then starts an async GET. Each response is parsed into a
 * fresh AbConfig that replaces the current one only when parsing succeeds, after which the raw
 * text is stored for the next launch. The loading flag keeps one request in flight, and retryTimes
 * bounds how often a failed request repeats.
 */
package com.tortanix.tracker.abtest;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tortanix.tracker.YLogger;
import com.tortanix.tracker.abtest.data.AbConfig;
import com.tortanix.tracker.abtest.data.Experiment;
import com.tortanix.tracker.utils.CommonUtil;
import com.tortanix.tracker.utils.HttpService;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ab测试服务类
 */
public class AbService {
	/**
	 * Set only by init; every static method reads through it, so calling one before init throws
	 * NullPointerException.
	 */
	private static AbService instance;

	private SharedPreferences sharedPreferences;

	/**
	 * ab配置服务器地址
	 */
	private String AB_SERVER_URL = "http://ab.tracker.example/ab/";

	/**
	 * ab app 名称
	 */
	private String appName = "示例商城买家app";

	/**
	 * ab配置是否已经加载完成
	 */
	private boolean configLoaded = false;
	/**
	 * 是否正在加载
	 */
	private boolean loading = false;

	/**
	 * Retries left for the current load; init and tryLoadAbConfig reset it to 3, giving at most
	 * four requests: the first plus three retries, each decrementing it until it reaches 0.
	 */
	private int retryTimes = 3;

	HttpService httpService;
	private AbConfig config;

	private AbService() {
	}

	public static void init(Context context, String userId, String cookieId) {
		instance = new AbService();
		instance.sharedPreferences = context.getSharedPreferences("ymt_abservice_pref", Context.MODE_PRIVATE);

		instance.initInstance(context, userId, cookieId);
	}

	/**
	 * Starts a fresh load only when no config has been parsed yet and no request is running, using
	 * the ids YLogger holds at this moment.
	 */
	public static void tryLoadAbConfig() {
		if (!instance.configLoaded && !instance.loading) {
			String userId = YLogger.getUserId();
			String cookieId = YLogger.getCookieId();
			instance.retryTimes = 3;
			instance.requestAbConfig(userId, cookieId);
		}
	}

	private void initInstance(Context context, String userId, String cookieId) {
		// 从appinfo配置读取app abserver url
		try {
			initNetwork(context);
		} catch (PackageManager.NameNotFoundException e) {
			// If the package lookup fails, the default server URL stays in use.
			e.printStackTrace();
		}

		// 初始化网络连接
		httpService = HttpService.instance();

		// An empty config is in place until a cached or downloaded response parses, so getConfig
		// does not return null after init.
		config = new AbConfig();

		// 先读上次存到本地的配置的信息
		String configResp = getPref("config_resp", "");
		// Parsing the cached text first sets configLoaded, so parameters are available at once,
		// before the network reply arrives.
		if (!TextUtils.isEmpty(configResp)) {
			try {
				extractAbConfigFromResponse(configResp);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// 发送新的请求，更新配置，如果失败，会重试
		retryTimes = 3;
		requestAbConfig(userId, cookieId);

	}

	public static void putPref(String key, String value) {
		// commit writes synchronously on the calling thread.
		instance.sharedPreferences.edit().putString(key, value).commit();
	}

	public static String getPref(String key, String value) {
		return instance.sharedPreferences.getString(key, value);
	}

	/**
	 * 下载实验信息 并且以异步任务的方式执行
	 * 
	 * @param userId
	 * @param cookieId
	 */
	public void requestAbConfig(final String userId, final String cookieId) {
		// A call while a request is pending does nothing; the callbacks clear loading before
		// retrying so that the retry passes this check.
		if (!loading) {
			loading = true;

			String yid = "";
			String imei = "";
			String userAgend = "android-ylog-sdk";
			if (YLogger.isInited()) {
				yid = YLogger.getInstance().contextController.getYid();
				imei = YLogger.getInstance().systemController.getImei();
				String deviceModel = YLogger.getInstance().systemController.getSystemInfo("device_model");
				userAgend = YLogger.getUserAgent();
				// With a user agent set, the device model is appended directly with no separator;
				// without one, a fixed SDK label plus the model is sent.
				if (TextUtils.isEmpty(userAgend)){
					userAgend="android-ylog-sdk. device model:"+deviceModel;
				}else{
					userAgend=userAgend+deviceModel;
				}
			}
			// When YLogger is not initialised, yid and imei stay empty, so the request then
			// depends on userId or cookieId alone.
			if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(cookieId) && TextUtils.isEmpty(yid)
					&& TextUtils.isEmpty(imei)) {
				// 所有参数都为空，则返回不发送请求
				loading = false;
				return;
			}

			// 异步请求ab配置信息
			Map<String, String> params = new HashMap<String, String>();
			if (!TextUtils.isEmpty(yid))
				params.put("yid", yid);
			if (!TextUtils.isEmpty(cookieId))
				params.put("cookieid", cookieId);
			if (!TextUtils.isEmpty(userId))
				params.put("userid", userId);
			if (!TextUtils.isEmpty(imei))
				params.put("imei", imei);
			// Only non-empty ids are sent; app, osid and appversion are always added, the last two
			// as empty strings when YLogger is not initialised.
			params.put("app", appName);

			String osId = "";
			String appversion = "";
			if (YLogger.isInited()) {
				osId = YLogger.getInstance().systemController.getOsId();
				appversion = YLogger.getInstance().systemController.getAppVersion();
			}
			// 增加osid，app version
			params.put("osid", osId);
			params.put("appversion", appversion);

			CommonUtil.d(params.toString());
			Header[] headers = new Header[1];
			headers[0] = new BasicHeader("User-Agent", userAgend);
			httpService.asyncGet(AB_SERVER_URL, headers, params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					if (statusCode == 200) {
						
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
							boolean retry = false;
							try {
								String response = new String(responseBody, Charset.forName("utf8"));
								
								extractAbConfigFromResponse(response);
							} catch (JSONException e) {
								loading = false;
								// 请求失败，则重新发送
								retry = retryTimes > 0;
								e.printStackTrace();
							} finally {
								loading = false;
							}
							if (retry) {
								retryTimes--;
								requestAbConfig(userId, cookieId);
							}
						}
					} else {
						// Any non-200 code reaching onSuccess counts as a failure and retries
						// while retryTimes is above zero.
						loading = false;
						// 请求失败，则重新发送
						if (retryTimes > 0) {
							retryTimes--;
							requestAbConfig(userId, cookieId);
						}
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					CommonUtil.e("get abconfig failed: error=" + error.getMessage());
					// Network failures follow the same retry rule; for example, with retryTimes at
					// 1, one more request is sent and retryTimes becomes 0, so a further failure
					// stops retrying.
					loading = false;
					// 请求失败，则重新发送
					if (retryTimes > 0) {
						retryTimes--;
						requestAbConfig(userId, cookieId);
					}
				}

			});
		}
	}

	/**
	 * 解析服务端回发的json文件 填充config对象
	 * 
	 * @param response
	 * @throws org.json.JSONException
	 */
	void extractAbConfigFromResponse(String response) throws JSONException {
		JSONObject rootObj = new JSONObject(response);
		JSONObject appObj = rootObj.optJSONObject("app");
		if (appObj == null)
			throw new JSONException("ab config app empty");

		// Built separately so that a JSONException anywhere below leaves the current config and
		// configLoaded untouched.
		AbConfig tmpConfig = new AbConfig();
		tmpConfig.setName(appObj.optString("name"));
		tmpConfig.setVersion(appObj.optString("version"));
		
		if (YLogger.isInited())
			YLogger.getInstance().contextController.putCommonKV("abtest_version", tmpConfig.getVersion());

		// domain, 现在只处理第一个领域
		JSONArray domainArray = appObj.optJSONArray("domains");
		if (domainArray == null || domainArray.length() <= 0)
			throw new JSONException("ab config domain empty");

		// Only the first domain is read; any later domains are ignored.
		JSONObject domainObj = domainArray.optJSONObject(0);
		JSONArray expArray = domainObj.optJSONArray("experiments");
		if (expArray == null || expArray.length() <= 0)
			throw new JSONException("ab config experiments empty");

		int nsize = expArray.length();
		for (int i = 0; i < nsize; i++) {
			JSONObject expObj = expArray.optJSONObject(i);
			Experiment exp = new Experiment();
			exp.setName(expObj.optString("name"));
			exp.setDetail(expObj.optString("detail"));
			exp.setId(expObj.optInt("id"));

			// 取 testGroups 第一个
			JSONArray tgArr = expObj.optJSONArray("testGroups");
			// Each experiment needs a testGroups array whose first entry carries a parameters
			// array; only that first group's parameters are kept, and a missing one rejects the
			// whole response.
			JSONObject tgObj = tgArr == null ? null : tgArr.optJSONObject(0);
			if (tgObj == null)
				throw new JSONException("ab config experiment testGroups empty");
			JSONArray paramsArr = tgObj.optJSONArray("parameters");

			if (paramsArr == null)
				throw new JSONException("ab config experiment parameters empty");

			int msize = paramsArr.length();
			for (int j = 0; j < msize; j++) {
				JSONObject paramObj = paramsArr.optJSONObject(j);
				exp.putParam(paramObj.optString("name"), paramObj.optString("value"));
			}

			tmpConfig.putExp(exp.getName(), exp);
		}

		// 全部更新成功才保存
		config = tmpConfig;
		configLoaded = true;

		// Stored only after a full parse, so the cached text read on the next init is one that
		// parsed.
		putPref("config_resp", response);
	}

	private void initNetwork(Context context) throws PackageManager.NameNotFoundException {
		ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
				PackageManager.GET_META_DATA);
		// A missing meta-data bundle or an empty ab_url keeps the default server URL.
		String url = ai.metaData == null ? null : ai.metaData.getString("ab_url");
		if (!TextUtils.isEmpty(url))
			AB_SERVER_URL = url;
	}

	public static boolean isConfigLoaded() {
		return instance.configLoaded;
	}

	public static AbConfig getConfig() {
		return instance.config;
	}

	public static Experiment getExperiment(String expName) {
		return instance.config.getExperimentMap().get(expName);
	}

	/**
	 * AB测试取参数函数
	 * 
	 * @param expName
	 *            实验名称
	 * 
	 * @param key
	 *            参数名
	 * @param defaultValue
	 *            默认值
	 * @return
	 */
	public static String getExperimentParam(String expName, String key, String defaultValue) {
		// Returns defaultValue until a config has loaded or when expName is unknown; otherwise the
		// experiment's getParam decides, with defaultValue passed for a missing key.
		String ret = defaultValue;
		// 仅仅只配置文件成功加载后才从配置文件映射表中取参数值
		if (instance.configLoaded) {
			Experiment exp = instance.config.getExperimentMap().get(expName);
			if (exp != null)
				ret = exp.getParam(key, defaultValue);
		}
		return ret;
	}
}
