/*
 * Wraps the chat HTTP calls for one conversation partner: paging message history by timestamp,
 * posting text messages and posting service ratings. Image messages take a longer path. The local
 * picture is scaled, compressed and uploaded first; UploadImageCallBack then replaces the message
 * text with the returned URL and reuses sendChat. That callback carries the shared Conversation
 * through the upload, setting its send state and progress and refreshing the list adapter. The
 * user id fixed at construction feeds only the history requests.
 */
package com.mimevio.seller.reconstract.msg.manager;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mimevio.seller.reconstract.base.constants.URLConstants;
import com.mimevio.seller.reconstract.base.utils.BitmapUtils;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.AbsCallBack;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.model.Attach;
import com.mimevio.seller.reconstract.msg.model.ChatModel;
import com.mimevio.seller.reconstract.msg.model.ConformGradeResult;
import com.mimevio.seller.reconstract.msg.model.Conversation;
import com.mimevio.seller.reconstract.msg.model.SendChatModel;
import com.mimevio.seller.reconstract.msg.model.ServiceGradeEntity;
import com.mimevio.seller.reconstract.msg.model.UploadPictureEntity;
import com.tortanix.framework.log.Logger;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatManager {
    /**
     * Read only by getChat; sendChat takes the recipient from the conversation's MsgToId instead.
     */
    private String toUserId = null;

    public ChatManager(String toUserId) {
        this.toUserId = toUserId;
    }

    /**
     * 获取更早的聊天记录
     * 
     * @param timestamp
     * @param callBack
     */
    public void getBeforChat(long timestamp, AbsCallBack<ChatModel> callBack) {
        // isLoadNews ,0:使用longpostTime之前的，1:否则，使用longpostTime之后的
        int isLoadNews = 0;
        getChat(isLoadNews, timestamp, callBack);
    }

    /**
     * 获取更新的聊天记录
     * 
     * @param timestamp
     * @param callBack
     */
    public void getAfterChat(long timestamp, AbsCallBack<ChatModel> callBack) {
        // isLoadNews ,0:使用longpostTime之前的，1:否则，使用longpostTime之后的
        int isLoadNews = 1;
        getChat(isLoadNews, timestamp, callBack);
    }

    /**
     * 获取聊天记录
     * 
     * @param isLoadNews ,0:获取之前的，1:获取后续的
     * @param lastTimestamp
     * @param callBack
     */
    public void getChat(int isLoadNews, long lastTimestamp, AbsCallBack<ChatModel> callBack) {
        final int loadNum = 20;// 每次获取20条数据

        // Every value is sent as a string; only IsNew and LongPostTime vary between calls, while
        // MessageCount is always 20 and useScore is always 1.
        Map<String, String> params = new HashMap<String, String>();
        params.put("ToUserId", toUserId);
        params.put("IsNew", String.valueOf(isLoadNews));
        params.put("LongPostTime", String.valueOf(lastTimestamp));
        params.put("MessageCount", String.valueOf(loadNum));
        params.put("useScore", String.valueOf(1));
        MimevioRequest.get("api/Letter/GetMessageList", params, callBack);
    }

    /**
     * 发送消息
     * 
     * @param conversation
     */
    public void sendChat(Conversation conversation, AbsCallBack<SendChatModel> callBack) {
        JSONObject param = new JSONObject();
        try {
            param.put("ToUserId", conversation.MsgToId);
            param.put("Message", conversation.Message);
            param.put("ClientMessageId", conversation.MessageId);

            // Attachs holds a JSON array of Attach. Only the first element's Type and Content are
            // sent, and an empty list or a null parse result adds nothing.
            if (!TextUtils.isEmpty(conversation.Attachs)) {
                Type type = new TypeToken<ArrayList<Attach>>() {
                }.getType();
                List<Attach> attachs = new Gson().fromJson(conversation.Attachs, type);

                if (attachs != null && attachs.size() > 0) {
                    param.put("Type", String.valueOf(attachs.get(0).Type));
                    param.put("Content", String.valueOf(attachs.get(0).Content));
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        MimevioRequest.post("api/Letter/AddMessage", param, callBack);
    }


    /**
     * 发送图片消息
     * 
     * @param conversation
     */
    public void sendImageChat(Conversation conversation, final BaseAdapter adapter, AbsCallBack<SendChatModel> callBack) {
        // For image messages, Message holds the local picture path until the upload succeeds and
        // UploadImageCallBack replaces it with the server URL.
        String imagePath = conversation.Message;
        if (TextUtils.isEmpty(imagePath)) {
            callBack.onError("图片路径为空哦！");
        } else {
            // Constructing UploadImageCallBack marks the conversation as sending before the upload
            // even starts.
            uploadImage(imagePath, new UploadImageCallBack(adapter, conversation, callBack));
        }
    }


    /**
     * 上传图片
     * 
     * @param imagePath
     * @param callBack
     */
    private void uploadImage(String imagePath, AbsCallBack callBack) {
        String sourcePath = MsgUtils.getRealPath(imagePath);
        Map<String, Object> params = new HashMap<String, Object>();
        try {
            File file = new File(sourcePath);// 压缩失败时上传原文件
            Bitmap bitmap = BitmapUtils.compressMaxEdgeBitmap(sourcePath, 800);// 设置图片最大边不超过800

            InputStream is = MsgUtils.compressImage(bitmap);

            // If compression yields no stream, the original file is uploaded instead, so a null
            // stream does not fail the upload; an exception in either step does.
            if (is == null) {
                params.put("file", file);
            } else {
                params.put("file", is);
            }

            params.put("AccessToken", AccountService.getInstance().getAccessToken());
            params.put("UploadType", String.valueOf(5));
        } catch (Exception e) {
            e.printStackTrace();
            // The error goes through the same callback that a server result would use, so
            // UploadImageCallBack.onError forwards it to the sender's callback.
            callBack.onError("图片上传失败哦！");
            return;
        }
        // The upload is sent only when params were filled without an exception above.
        MimevioRequest.upload(URLConstants.getGeneralUploadPicUrl(), params, callBack);
    }

    /**
     * 提交评分
     * 
     * @param entity
     */
    public static void sendEvaluate(ServiceGradeEntity entity, final AbsCallBack<ConformGradeResult> callBack) {
        JSONObject params = new JSONObject();
        try {
            params.put("MessageId", entity.MessageId);
            params.put("SessionNumber", entity.SessionNumber);
            params.put("Score", entity.Score);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MimevioRequest.post("api/Letter/AddScore", params, new ResultCallback<ConformGradeResult>() {
            @Override
            public void onSuccess(ConformGradeResult data) {
                // A null body or a false AddScoreResult is routed to this wrapper's onError, so
                // for each response the caller gets either onSuccess or onError, never both.
                if (data != null && data.AddScoreResult) {
                    callBack.onSuccess(data);
                } else {
                    onError("评分失败！");
                }
            }

            @Override
            public void onError(String msg) {
                callBack.onError(msg);
            }
        });
    }

    /**
     * A non-static inner class, so onSuccess can call the outer sendChat; it changes the shared
     * Conversation object and refreshes the adapter as progress arrives.
     */
    private class UploadImageCallBack extends ResultCallback<UploadPictureEntity> {
        private BaseAdapter adapter = null;
        private Conversation conversation = null;
        private AbsCallBack callBack = null;

        public UploadImageCallBack(BaseAdapter adapter, Conversation conversation, AbsCallBack callBack) {
            this.adapter = adapter;
            this.conversation = conversation;
            this.callBack = callBack;

            conversation.state = Conversation.SEND_ING;// 状态修改为发送中
        }

        @Override
        public void onSuccess(UploadPictureEntity data) {
            // An empty PicUrl counts as failure. On success, Message and BigImgUrl are
            // overwritten, so the conversation no longer holds the local path.
            if (data != null && !TextUtils.isEmpty(data.PicUrl)) {
                conversation.Message = data.PicUrl;
                conversation.BigImgUrl = data.BigImgUrl;
                // 调用接口发送消息
                sendChat(conversation, callBack);
            } else {
                callBack.onError("图片上传失败哦！");
            }
        }

        @Override
        public void onProgress(int percent) {
            conversation.state = Conversation.SEND_ING;
            // The adapter redraws only at multiples of 25: 0, 25, 50, 75 and 100 store the percent
            // and refresh, while 37 only re-sets the state.
            if (percent % 25 == 0) {
                conversation.percent = percent;
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(String msg) {
            callBack.onError(msg);
        }
    }
}
