package com.mimevio.seller.reconstract.msg;

import android.text.TextUtils;

import com.mimevio.seller.models.Contact;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.AbsCallBack;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.http.callback.SimpleCallBack;
import com.mimevio.seller.reconstract.msg.model.AmResult;
import com.mimevio.seller.reconstract.msg.model.ChatPhraseResult;
import com.mimevio.seller.reconstract.msg.model.ChatQuestionResult;
import com.mimevio.seller.reconstract.msg.model.CommentObjectModel;
import com.mimevio.seller.reconstract.msg.model.CommentsEntity;
import com.mimevio.seller.reconstract.msg.model.IgnoreCommentModel;
import com.mimevio.seller.reconstract.msg.model.ContactsModel;
import com.mimevio.seller.reconstract.msg.model.GeneralMessageModel;
import com.mimevio.seller.reconstract.msg.model.MarkContactModel;
import com.mimevio.seller.reconstract.msg.model.MemberStatusEntity;
import com.mimevio.seller.reconstract.msg.model.MessageCount;
import com.mimevio.seller.reconstract.msg.model.ProductQuestionModel;
import com.mimevio.seller.reconstract.msg.model.ServiceStatusResult;
import com.mimevio.seller.reconstract.msg.model.ServiceUnreadResult;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.MimevioTime;
import com.mimevio.seller.util.YmtRequest;
import com.tortanix.framework.log.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static wrappers that build request parameters and hand them to MimevioRequest; results arrive
 * only through the given callbacks.
 */
public class MsgRequest {

    /**
     * 获取私信联系人
     */
    public static void getContacts(int from, String key, String lastTime,
                                   AbsCallBack<ContactsModel> callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("IsNew", "0");
        params.put("SessionCount", "50");
        // lastTime is passed through unchanged as the paging cursor; each page asks for 50
        // sessions.
        params.put("LongPostTime", lastTime);
        // from == 3 requests history sessions and sends no MessageReadStatus; any other value is
        // sent as the read-status filter.
        if (from == 3) {
            params.put("IsHistory", "1");
        } else {
            params.put("MessageReadStatus", String.valueOf(from));
        }
        // A null or empty key leaves keyword out entirely, so the list is not filtered.
        if (!TextUtils.isEmpty(key))
            params.put("keyword", key);
        MimevioRequest.get("api/Letter/GetMessageSessionList", params, callBack);
    }

    /**
     * 评论回复
     */
    public static void replyComment(String id, String commentId,
                                    String content, CommentObjectType objectType, int anonymity,
                                    ResultCallback<CommentsEntity> dataCallBack) {
        JSONObject params = new JSONObject();
        // Any exception while building the body is swallowed and the post still goes out with only
        // the fields set so far; a null objectType fails on the first put, leaving the body empty.
        try {
            params.put("ObjectType", objectType.getKey());
            params.put("ObjectId", id);
            params.put("CommentId", commentId);
            params.put("Content", content);
            params.put("Anonymity", anonymity);
        } catch (Exception e) {
        }
        MimevioRequest.post("api/Comment/ReplyComment", params, dataCallBack);
    }

    /**
     * 回复对象下所有新评论（commentIds 与 toUserIds 一一对应）
     */
    public static void replyAllComment(String id, JSONArray commentIds, JSONArray toUserIds, String content,
                                       CommentObjectType objectType, int anonymity,
                                       ResultCallback<CommentsEntity> dataCallBack) {
        JSONObject params = new JSONObject();
        try {
            params.put("ObjectType", objectType.getKey());
            params.put("ObjectId", id);
            params.put("CommentIds", commentIds);
            params.put("ToUserIds", toUserIds);
            params.put("Content", content);
            params.put("Anonymity", anonymity);
        } catch (Exception e) {
        }
        MimevioRequest.post("api/Comment/ReplyAllNewComments", params, dataCallBack);
    }

    /**
     * 对象的评论列表，lastCommentId 为 "0" 时取第一页；loadingLayout 不为空时由它显示加载/失败页
     */
    public static void getCommentList(CommentObjectType objectType, String id, String lastCommentId, String count,
                                      String sort, DataCallBack callBack, LoadingLayout loadingLayout) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("ObjectType", String.valueOf(objectType.getKey()));
        params.put("ObjectId", id);
        params.put("LastCommentId", lastCommentId);
        params.put("CommentCount", count);
        params.put("Sort", sort);
        if (loadingLayout != null) {
            loadingLayout.doGet("api/Comment/GetCommentList", params, CommentObjectModel.class, callBack);
        } else {
            YmtRequest.get("api/Comment/GetCommentList", params, CommentObjectModel.class, callBack);
        }
    }

    /**
     * 忽略一条评论
     */
    public static void ignoreComment(String commentId, String id, CommentObjectType objectType, DataCallBack callBack) {
        JSONObject params = new JSONObject();
        try {
            params.put("CommentId", commentId);
            params.put("ObjectId", id);
            params.put("ObjectType", objectType.getKey());
        } catch (JSONException e) {
            Logger.error(e);
        }
        YmtRequest.post("api/Comment/IgnoreComment", params, IgnoreCommentModel.class, callBack);
    }

    /**
     * 获取商家消息数量
     */
    public static void getSellerAllQty(final ResultCallback<MessageCount> dataCallBack) {
        MimevioRequest.get("api/Counter/GetSellerAllQty", new ResultCallback<MessageCount>() {
            @Override
            public void onSuccess(MessageCount data) {
                // Runs before the null check, so it runs even for an empty response; a null body
                // is never passed on and dataCallBack gets no call at all then.
                MimevioTime.buildServerTime(result.ServerTime);

                if (data != null)
                    dataCallBack.onSuccess(data);
            }
        });
    }

    /**
     * 标记联系人
     */
    public static void markContact(String id, int action,
                                   final ResultCallback<MarkContactModel> dataCallBack) {
        JSONObject json = new JSONObject();
        // A JSON error is logged and the request is still posted with whatever fields were set.
        try {
            json.put("ToUserId", id);
            json.put("Action", action);
        } catch (JSONException e) {
            Logger.error(e);
        }
        MimevioRequest.post("api/Letter/MarkMessageSession", json, dataCallBack);
    }

    /**
     * 忽略联系人
     */
    public static void ignoreContact(Contact contact,
                                     final ResultCallback<MarkContactModel> dataCallBack) {
        JSONObject json = new JSONObject();
        try {
            // contact must be non-null; its ignore flag is sent inverted as IsOpen.
            json.put("BuyerId", contact.getContactId());
            json.put("IsOpen", !contact.isIgnore());
        } catch (JSONException e) {
            Logger.error(e);
        }
        MimevioRequest.post("api/Letter/SetNoDisturbing", json, dataCallBack);
    }

    public static void remarkContact(String userId, String remark, ResultCallback callBack) {
        JSONObject json = new JSONObject();
        try {
            json.put("ToUserId", userId);
            json.put("Remark", remark);
        } catch (JSONException e) {
            Logger.error(e);
        }
        MimevioRequest.post("api/Letter/AddSessionRemark", json, callBack);
    }

    public static void removeContactRemark(String userId, ResultCallback callBack) {
        JSONObject json = new JSONObject();
        try {
            json.put("ToUserId", userId);
        } catch (JSONException e) {
            Logger.error(e);
        }
        MimevioRequest.post("api/Letter/RemoveSessionRemark", json, callBack);
    }

    /**
     * clientId绑定UserId
     */
    public static void bindUserClient(String clientId) {
        JSONObject json = new JSONObject();
        try {
            json.put("ClientId", clientId);
            // The user id is read when this runs, so the binding follows whoever is signed in at
            // that moment; the response is not used.
            json.put("UserId", AccountService.getInstance().getUserId());
        } catch (JSONException e) {
            Logger.error(e);
        }
        MimevioRequest.post("api/AppBind/BindUserClient", json, new SimpleCallBack());
    }

    /**
     * 通知消息
     */
    public static void getNoticeList(int lastId, long lastTime, ResultCallback<GeneralMessageModel> callBack) {
        Map<String, String> params = new HashMap<String, String>();
        // lastId is sent as NoticeType, not as an id; pages are fixed at 20 notices.
        params.put("NoticeType", lastId + "");
        params.put("IsNew", "0");
        params.put("NoticeCount", String.valueOf(20));
        params.put("LongPostTime", lastTime + "");
        MimevioRequest.get("api/Notice/GetNoticeList", params, callBack);
    }

    /**
     * 获取聊天快速短语
     */
    public static void getChatPhrases(final ResultCallback<ChatPhraseResult> dataCallBack) {
        Map<String, String> params = new HashMap<String, String>();
        // Sends the string "true".
        params.put("ShowDetail", Boolean.TRUE.toString());
        MimevioRequest.get("api/Letter/GetQuickReply", params, dataCallBack);
    }

    /**
     * 获取运营未读数
     */
    public static void getServiceUnreadCount(ResultCallback<ServiceUnreadResult> dataCallBack) {
        MimevioRequest.get("api/Counter/GetYmtYYQty", dataCallBack);
    }

    /**
     * 获取引导问题
     */
    public static void getChatQuestion(ResultCallback<ChatQuestionResult> dataCallBack) {
        MimevioRequest.get("api/Letter/GetGuideQuestion", dataCallBack);
    }

    /**
     * 获取AM信息
     */
    public static void getAmInfor(ResultCallback<AmResult> dataCallBack) {
        MimevioRequest.get("api/Seller/GetAM", dataCallBack);
    }


    /**
     * 获取客服会话状态
     */
    public static void getYmtSessionStatus(ResultCallback<ServiceStatusResult> dataCallBack) {
        MimevioRequest.get("api/Letter/GetSessionStatus", dataCallBack);
    }

    /**
     * 获取客服团队在线状态
     */
    public static void getTeamOnlineStatus(
            final ResultCallback<List<MemberStatusEntity>> dataCallBack) {
        MimevioRequest.get("api/Letter/GetTeamStatus", dataCallBack);
    }

    /**
     * Fetches product questions page by page; lastBurnReplyTime is the cursor sent as
     * LongLastBuyerReplyTime, and type is sent as State.
     */
    public static void getProductQAList(String sourceId, int sourceType, int limit,
                                        long lastBurnReplyTime, int type, ResultCallback<ProductQuestionModel> callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("SourceId", sourceId);
        params.put("SourceType", String.valueOf(sourceType));
        params.put("Limit", String.valueOf(limit));
        params.put("LongLastBuyerReplyTime", String.valueOf(lastBurnReplyTime));
        params.put("State", String.valueOf(type));
        MimevioRequest.get("/api/Comment/GetProductQAList", params, callBack);
    }


}
