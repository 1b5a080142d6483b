/*
 * Wraps the chat HTTP endpoints for one conversation partner: fetching pages of messages, sending
 * text and image messages, submitting a service rating, and checking or reporting a buyer for
 * advertising. An image goes out in two requests: a background thread uploads the compressed
 * picture, then UploadImageCallBack swaps the remote URL into the conversation and posts it
 * through sendChat with the caller's callback. A question id set with setQuestionId is attached to
 * every later message sent through the same instance. The static methods use no instance state.
 */
package com.mimevio.seller.reconstract.msg.manager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.mimevio.seller.reconstract.base.constants.URLConstants;
import com.mimevio.seller.reconstract.base.utils.BitmapUtils;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.AbsCallBack;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.http.callback.SimpleCallBack;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.model.Attach;
import com.mimevio.seller.reconstract.msg.model.ChatModel;
import com.mimevio.seller.reconstract.msg.model.ChekADResult;
import com.mimevio.seller.reconstract.msg.model.ConformGradeResult;
import com.mimevio.seller.reconstract.msg.model.Conversation;
import com.mimevio.seller.reconstract.msg.model.SendChatResult;
import com.mimevio.seller.reconstract.msg.model.ServiceGradeEntity;
import com.mimevio.seller.reconstract.msg.model.UploadPictureEntity;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.ui.progress.LoadingDialog;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天接口管理
 */
public class ChatRequest {
    /**
     * 聊天记录每页数量
     */
    public static final short CHAT_PAGE_COUNT = 50;
    /**
     * 目标用户id
     */
    private String toUserId = null;
    /**
     * Optional; when non-empty it is added to each message that sendChat posts, including image
     * messages.
     */
    private String questionId = null;

    /**
     * toUserId only feeds getChat; sendChat takes the recipient from the conversation itself.
     */
    public ChatRequest(String toUserId) {
        this.toUserId = toUserId;
    }

    /**
     * 获取之前的聊天记录
     *
     * @param longPostTime
     * @param callBack
     */
    public void getBeforChat(long longPostTime, AbsCallBack<ChatModel> callBack) {
        // IsNew 0 requests messages older than longPostTime.
        getChat(0, longPostTime, callBack);
    }

    /**
     * 获取后面的聊天记录（新聊天记录）
     *
     * @param longPostTime
     * @param callBack
     */
    public void getAfterChat(long longPostTime, AbsCallBack<ChatModel> callBack) {
        // IsNew 1 requests messages newer than longPostTime.
        getChat(1, longPostTime, callBack);
    }

    /**
     * 获取消息列表
     */
    public void getChat(int msgType, long longPostTime, AbsCallBack<ChatModel> callBack) {
        // Sent as query parameters; MessageCount is always CHAT_PAGE_COUNT (50) and useScore is
        // always 1.
        Map<String, String> params = new HashMap<String, String>();
        params.put("LongPostTime", String.valueOf(longPostTime));
        params.put("MessageCount", String.valueOf(CHAT_PAGE_COUNT));
        params.put("IsNew", String.valueOf(msgType));
        params.put("useScore", String.valueOf(1));
        params.put("ToUserId", toUserId);
        MimevioRequest.get("api/Letter/GetMessageList", params, callBack);
    }

    //////////////////////////////发送部分/////////////////////////////////////////////////////////////////

    /**
     * 发送聊天文字信息
     *
     * @param conversation
     * @param callBack
     */
    public void sendChat(Conversation conversation, AbsCallBack callBack) {

        JSONObject param = new JSONObject();
        try {
            // Plain text, or for an image message the remote PicUrl placed there by
            // UploadImageCallBack.
            param.put("Message", conversation.Message);
            param.put("ToUserId", conversation.MsgToId);
            // The local MessageId is sent as ClientMessageId so the server's reply can be matched
            // to this message.
            param.put("ClientMessageId", conversation.MessageId);

            if(!TextUtils.isEmpty(questionId)){
            	param.put("QuestionId", questionId);
            }
            // Attachments are parsed from the conversation's stored attachment data; with none, no
            // Type or Contents fields are sent.
            List<Attach> attachs = MsgUtils.getAttachs(conversation.Attachs);
            if (attachs != null && !attachs.isEmpty()) {
                JSONArray array = new JSONArray();
                for (Attach attach : attachs) {
                    array.put(attach.Content);
                }
                // All attachment contents go into one array, but Type comes from the first
                // attachment only.
                param.put("Type", String.valueOf(attachs.get(0).Type));
                param.put("Contents", array);

            }
        }
        catch (Exception e) {
            // A failure while building the body is only logged; the post still goes out with
            // whatever fields were set.
            Logger.error(e);
        }
        MimevioRequest.post("api/Letter/AddMessage", param, callBack);

    }

    /**
     * Expects conversation.Message to hold a local image reference that MsgUtils.getRealPath
     * resolves to a file path.
     */
    public void sendImageChat(final Conversation conversation, final AbsCallBack<SendChatResult> callBack) {
        final String path = MsgUtils.getRealPath(conversation.Message);
        // An empty path is reported at once on the caller's thread and no thread is started.
        if(TextUtils.isEmpty(path)){
        	callBack.onError("图片路径为空哦！");
        	return;
        }
        // uploadImage blocks until the upload finishes, so it runs on a new thread instead of the
        // caller's.
        new Thread(new Runnable() {
            public void run() {
            	uploadImage(path, new UploadImageCallBack(conversation, callBack));
            }
        }).start();
    }

    /**
     * 上传图片（同步）
     * @param path
     * @param callBack
     */
    private void uploadImage(String path, AbsCallBack callBack) {
        Map<String, Object> param = new HashMap<String, Object>();
        try {
            File file = new File(path);
            // Scales the picture so its longest edge is at most 800 pixels.
            Bitmap bitmap = BitmapUtils.compressMaxEdgeBitmap(path, 800);
        	InputStream compressImagestream = MsgUtils.compressImage(bitmap);
        	// When compression yields no stream, the original file is uploaded instead.
        	if(compressImagestream == null){
        		param.put("file", file);
        	}
        	else {
        		param.put("file", compressImagestream);
			}
            param.put("AccessToken", AccountService.getInstance().getAccessToken());
            param.put("UploadType", String.valueOf(5));
        }
        catch (Exception e) {
            e.printStackTrace();
            // Any failure while preparing the upload reports an error through the callback, and no
            // request is made.
            callBack.sendErrorMessage("图片上传失败哦！");
            return;
        }
        // This runs only when all params above were set without an exception.
        MimevioRequest.uploadSync(URLConstants.getGeneralUploadPicUrl(), param, callBack);
    }

    /**
     * 图片上传回调
     */
    private class UploadImageCallBack extends ResultCallback<UploadPictureEntity> {
        /**
         * Caller's callback; after a successful upload it receives the result of the follow-up
         * sendChat request.
         */
        private AbsCallBack callBack = null;
        private Conversation conversation = null;
        public UploadImageCallBack(Conversation conversation, AbsCallBack callBack) {
            this.callBack = callBack;
            this.conversation = conversation;
            // The message is marked as sending as soon as this callback is built, before the
            // upload starts.
            conversation.state = Conversation.SEND_ING;
        }

        @Override
        public void onSuccess(UploadPictureEntity result) {
            // An upload only counts as successful if it returns a non-empty PicUrl.
            if (result != null && !TextUtils.isEmpty(result.PicUrl)) {
                conversation.BigImgUrl = result.BigImgUrl;
                // Replaces the local path with the remote URL so that sendChat posts the URL as
                // the message text.
                conversation.Message = result.PicUrl;
                // Second request; its success or error goes straight to the caller's callback.
                sendChat(conversation, callBack);
            }
            else {
                callBack.onError("图片上传失败哦！");
            }
        }

        @Override
        public void onError(String errorMsg) {
            callBack.onError(errorMsg);
        }
    }

    /**
     * 发送评价消息
     */
    public static void sendEvaluate(ServiceGradeEntity item, final AbsCallBack<ConformGradeResult> callBack) {
        // Static: the rating needs only the entity's session number, message id and score.
        JSONObject param = new JSONObject();
        try {
            param.put("SessionNumber", item.SessionNumber);
            param.put("MessageId", item.MessageId);
            param.put("Score", item.Score);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MimevioRequest.post("api/Letter/AddScore", param, new ResultCallback<ConformGradeResult>() {
            @Override
            public void onSuccess(ConformGradeResult result) {
                // A null result or AddScoreResult false counts as failure.
                if (null != result && result.AddScoreResult) {
                    callBack.onSuccess(result);
                }    else {
                    // Routes the failure through this callback's onError, so the caller sees a
                    // single error path with a fixed message.
                    onError("评分失败！");
                }
            }

            @Override
            public void onError(String errorMsg) {
                callBack.onError(errorMsg);
            }
        });

    }


    /**
     * Stays in effect for every later send on this instance until it is changed.
     */
    public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	/**
	 * Only success reaches the given callback; on error the message is shown as a toast and the
	 * callback is not called.
	 */
	public static void chekReportAD(final Activity context, String byuerId, final ResultCallback<ChekADResult> callback){
      	JSONObject param = new JSONObject();
        try {
            param.put("BuyerId", byuerId);
            // The seller is always the signed-in account.
            param.put("SellerId", AccountService.getInstance().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        // Creates and shows a dialog, so this must be called on Android's main thread with a live
        // activity.
        final LoadingDialog loading = new LoadingDialog(context);
        loading.setText("处理中...");
        loading.show();
		MimevioRequest.post("api/user/CheckReportAD", param, new ResultCallback<ChekADResult>() {
			@Override
			public void onSuccess(ChekADResult result) {
				// The dialog is dismissed on both outcomes before anything else runs.
				loading.dismiss();
				callback.onSuccess(result);
			}
			
			@Override
			public void onError(String errorMsg) {
				loading.dismiss();
				GlobalUtil.shortToast(errorMsg);
			}
		});
    }
	
	/**
	 * Gives no result to the caller; the outcome is shown only as a toast.
	 */
	public static void reportAD(final Activity context, String byuerId){
		JSONObject param = new JSONObject();
		try {
			param.put("BuyerId", byuerId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		final LoadingDialog loading = new LoadingDialog(context);
		loading.setText("处理中...");
		loading.show();
		// SimpleCallBack carries no payload, so success is known only from onSuccess being called.
		MimevioRequest.post("api/user/ReportBuyerAD", param, new SimpleCallBack() {
			@Override
			public void onSuccess(Void result) {
				loading.dismiss();
				GlobalUtil.shortToast("举报成功！");
			}
			
			@Override
			public void onError(String errorMsg) {
				loading.dismiss();
				GlobalUtil.shortToast(errorMsg);
			}
		});
	}
}
