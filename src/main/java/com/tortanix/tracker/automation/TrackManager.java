/*
 * Loads click-tracking settings from the ylogger.json asset into a map from tag to LoggerItem, and
 * turns a clicked view's tag into a YLogger.onEvent call. getLogItem returns null until init has
 * run. clickEvent takes either a String key, which it looks up in that map, or a LoggerItem, which
 * it uses directly.
 */
package com.tortanix.tracker.automation;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.tortanix.tracker.YLogger;
import com.tortanix.tracker.automation.model.LoggerItem;
import com.tortanix.tracker.utils.CommonUtil;

import java.lang.reflect.Type;
import java.util.Map;

public class TrackManager {

	private Context context;
	private Map<String, LoggerItem> configs;

	public TrackManager(Context context) {
		this.context = context;
	}

	public void init() {
		// The asset is parsed only once, and later init calls keep the first map.
		if (configs == null) {
			String json = CommonUtil.getAssets(context, "ylogger.json");
			Type type = new TypeToken<Map<String, LoggerItem>>() {
			}.getType();
			configs = CommonUtil.fromJsonToMap(json, type);
		}
	}

	public Map<String, LoggerItem> getConfigs() {
		return configs;
	}

	public LoggerItem getLogItem(String tag) {
		if (configs == null || TextUtils.isEmpty(tag)) {
			return null;
		}

		return configs.get(tag);
	}

	public void clickEvent(Object tag) {

		if (tag == null) {
			return;
		}
		CommonUtil.Log("Tag:" + tag.toString());

		LoggerItem log = null;

		if (tag instanceof String) {
			log = getLogItem(tag.toString());
		} else {
			// Every non-String tag is cast, so a tag must be a String or a LoggerItem.
			log = (LoggerItem) tag;
		}

		if (log == null) {
			CommonUtil.Log("Tag is not exist in log config.");
			return;
		}

		CommonUtil.Log("send event:" + log.toString());
		YLogger.onEvent(log.actionType, log.moduleName, log.params, log.pageType);
	}
}
