/*
 * Posts new comments and replies to comments. Each method packs its arguments into a JSON body and
 * posts it to a URLConstants endpoint through YMTRequestUtil, naming AddCommentDataResult as the
 * response class. The caller's callback receives the outcome. getInstance lazily creates and then
 * reuses one shared instance.
 */
package com.mimevio.seller.reconstract.comment;

import com.mimevio.seller.reconstract.base.constants.URLConstants;
import com.mimevio.seller.reconstract.msg.CommentObjectType;
import com.mimevio.seller.util.YMTRequestUtil;
import com.tortanix.framework.app.App;
import com.tortanix.framework.http.volley.YMTApiCallback;

import org.json.JSONObject;

public class MessageManager {
	/**
	 * Set by the first getInstance call; public and non-final, so other code can replace it.
	 */
	public static MessageManager messageManager = null;

	public MessageManager() {
		App.get().inject(this);
	}

	public static MessageManager getInstance() {
		if (messageManager == null) {
			messageManager = new MessageManager();
		}
		return messageManager;
	}

	/**
	 * 
	 * @param objectId
	 * @param content
	 * @param objectType
	 * @param anonymity 0 非匿名，1 匿名
	 * @param callback
	 */
	public void addComment(String objectId, String content,
			CommentObjectType objectType, int anonymity, YMTApiCallback callback) {

		JSONObject params = new JSONObject();
		// Exceptions from put are swallowed, so the request is still posted with whichever keys
		// were added before the failure.
		try {
			params.put("ObjectType", objectType.getKey());
			params.put("ObjectId", objectId);
			params.put("Content", content);
			params.put("Anonymity", anonymity);
		} catch (Exception e) {
		}

		// The second argument is passed as null; the callback handles the response.
		YMTRequestUtil.post(URLConstants.getUrlCommentAdd(), null, params,
				AddCommentDataResult.class, callback);
	}

	/**
	 * 
	 * @param objectId
	 * @param commentId
	 * @param content
	 * @param objectType
	 * @param anonymity 0 非匿名，1 匿名
	 * @param callback
	 */
	public void replyComment(String objectId, String commentId, String content,
			CommentObjectType objectType, int anonymity, YMTApiCallback callback) {

		JSONObject params = new JSONObject();
		try {
			params.put("ObjectType", objectType.getKey());
			params.put("ObjectId", objectId);
			// Same body as addComment plus CommentId, which names the comment being replied to.
			params.put("CommentId", commentId);
			params.put("Content", content);
			params.put("Anonymity", anonymity);
		} catch (Exception e) {
		}

		YMTRequestUtil.post(URLConstants.getUrlCommentReply(), null, params,
				AddCommentDataResult.class, callback);
	}
}
