/*
 * Wraps the two announcement endpoints used by the notification screens: a paged list fetch whose
 * response is parsed into NotificationModel, and a POST that marks one announcement as read.
 * Nothing is returned; results reach the caller only through the callback it passes in.
 */
package com.mimevio.seller.reconstract.notification.manager;

import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.notification.model.NotificationModel;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.YmtRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NotificationRequest {

    /**
     * All three paging values are sent as strings. A non-null LoadingLayout sends the request
     * through its own doGet, while null sends it directly through YmtRequest.
     */
    public static void getNotificationList(int pageIndex, int type, int pagesize, LoadingLayout loadingLayout, DataCallBack dataCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("AnnType", String.valueOf(type));
        params.put("PageSize", String.valueOf(pagesize));
        params.put("PageIndex", String.valueOf(pageIndex));
        if (loadingLayout == null) {
            YmtRequest.get("/api/Announcement/GetAnnList", params, NotificationModel.class, dataCallBack);
        } else {
            loadingLayout.doGet("/api/Announcement/GetAnnList", params, NotificationModel.class, dataCallBack);
        }
    }

    /**
     * The id is sent in the params map, and the JSON body is left empty.
     */
    public static void setNotificationEntityStatus(String notificationId, ResultCallback callback) {
        JSONObject jsonparams = new JSONObject();
        Map<String, String> params = new HashMap<>();
        params.put("NoticeId", notificationId);
        MimevioRequest.post("/api/Announcement/SetAnnRead", jsonparams, params, callback);
    }
}
