/*
 * Wraps the framework HTTP service so that each download, get, post, put and delete overridden
 * here first has common client parameters appended to its URL, then hands off to the superclass.
 * getfullUrl builds the parameter map from the account singleton's user id and access token, the
 * device token, a fixed app name and client type, and an optional push client id from the injected
 * settings. HttpHelper.getFullUrl then merges these into the URL. The settings field must be
 * injected before the first request, since getfullUrl reads it on every call.
 */
package com.mimevio.seller.services;

import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.data.IDataMap;
import com.tortanix.framework.data.Settings;
import com.tortanix.framework.http.HttpSession;
import com.tortanix.framework.inject.Inject;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.service.HttpService;
import com.tortanix.framework.utils.HttpHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

public class MimevioHttpService extends HttpService {
	@Inject
	Settings settings;

	public MimevioHttpService(String ua) {
		super(ua);
	}

	/**
	 * 拼接公共参数后的完整url
	 */
	private String getfullUrl(String urlstr) {
		// Account values are read on each call, so a login or logout applies from the next
		// request. A key is added only when its value is non-null, and the user id goes out twice,
		// as ClientUserId and UserId.
		Map<String, String> map = new HashMap<String, String>();
		if (AccountService.getInstance().getUserId() != null)
			map.put("ClientUserId", AccountService.getInstance().getUserId());
		if (AccountService.getInstance().getUserId() != null)
			map.put("UserId", AccountService.getInstance().getUserId());
		if (AccountService.getInstance().getAccessToken() != null)
			map.put("AccessToken", AccountService.getInstance().getAccessToken());
		 map.put("DeviceToken", GlobalUtil.getDeviceToken());
		map.put("AppName", "Seller");
		// The client type is sent as the string "2".
		map.put("ClientType", String.valueOf(2));
		// 个推
		String clientId = settings.getStringProperty("GETUI_PUSH_CLIENT_ID",
				null);
		// The setting defaults to null, so when no push client id is stored the ClientId parameter
		// is left out entirely.
		if (clientId != null) {
			map.put("ClientId", clientId);
		}
		String url = HttpHelper.getFullUrl(urlstr, map);
		Logger.debug("getfullUrl=" + urlstr);
		return url;
	}

	@Override
	public HttpSession download(String urlstr, File file) {

		urlstr = getfullUrl(urlstr);

		return super.download(urlstr, file);

	}

	@Override
	public HttpSession get(String urlstr, Header[] headers,
			IDataMap<String, String> params) {

		urlstr = getfullUrl(urlstr);

		return super.get(urlstr, headers, params);

	}

	@Override
	public HttpSession get(String urlstr, IDataMap<String, String> params) {

		urlstr = getfullUrl(urlstr);

		// Going straight to the superclass three-argument get, with no headers, keeps the URL out
		// of this class's own three-argument override, which would append the parameters a second
		// time.
		return super.get(urlstr, null, params);

	}

	@Override
	public HttpSession post(String urlstr, Header[] headers,
			IDataMap<String, String> params) {
		urlstr = getfullUrl(urlstr);

		return super.post(urlstr, headers, params);
	}

	@Override
	public HttpSession post(String urlstr, Header[] headers, HttpEntity entity) {

		urlstr = getfullUrl(urlstr);

		return super.post(urlstr, headers, entity);
	}

	@Override
	public HttpSession put(String urlstr, Header[] headers,
			IDataMap<String, String> params) {

		urlstr = getfullUrl(urlstr);

		return super.put(urlstr, headers, params);
	}

	@Override
	public HttpSession put(String urlstr, Header[] headers, HttpEntity entity) {

		urlstr = getfullUrl(urlstr);

		return super.put(urlstr, headers, entity);
	}

	@Override
	public HttpSession delete(String urlstr, Header[] headers,
			IDataMap<String, String> params) {

		urlstr = getfullUrl(urlstr);

		return super.delete(urlstr, headers, params);
	}

}
