package com.tortanix.tracker.controller;

import android.content.Context;

import com.tortanix.tracker.YLogger;
import com.tortanix.tracker.common.DefaultStatisticsService;
import com.tortanix.tracker.strategy.StatisticsService;
import com.tortanix.tracker.utils.CommonUtil;

import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

/**
 * Sends every record through a single StatisticsService created with the name "ylogger".
 */
public class StatisticsController extends BaseTrackController {
    public StatisticsService statisticsService;

    public StatisticsController(Context context) {
        super(context);
        statisticsService = new DefaultStatisticsService(context, "ylogger");
    }

    /**
     * The "processend" event is recorded before flush so that it is included in the final flush.
     */
    public void onKillProcess(Context context) {
        YLogger.getInstance().pageController.onEvent("processend");
        statisticsService.flush();
    }

    public void recordLog(List<NameValuePair> nvList) {
        CommonUtil.d("recordLog: " + nvList);
        statisticsService.record(nvList);
    }

    public void recordLog(Map<String, String> params) {
        CommonUtil.d("recordLog: " + params);
        statisticsService.record(params);
    }
}
