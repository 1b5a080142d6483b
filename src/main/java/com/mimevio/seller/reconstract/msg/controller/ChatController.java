/*
 * Drives one chat screen. It keeps the loaded messages newest-first in mList and rebuilds the
 * ChatAdapter rows from them oldest-first, adding time headers, attachment cards and tips. It also
 * sends text, image and video messages through ChatRequest. Pages of messages arrive through
 * bindData, while send callbacks insert or update records, save them with ChatDbHelper and refresh
 * the contact summary. setAdapter must be called before bindData, setAttach or any send, since
 * each of these redraws through mAdapter. A pending attachment in mAttach is drawn at the end of
 * the list and consumed by the next send.
 */
package com.mimevio.seller.reconstract.msg.controller;

import android.text.TextUtils;
import android.view.View;

import com.mimevio.seller.models.ChatProduct;
import com.mimevio.seller.models.Contact;
import com.mimevio.seller.reconstract.common.CallBack;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.callback.JsonCallback;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.activity.ChatActivity;
import com.mimevio.seller.reconstract.msg.adapter.ChatAdapter;
import com.mimevio.seller.reconstract.msg.manager.ChatDbHelper;
import com.mimevio.seller.reconstract.msg.manager.ChatRequest;
import com.mimevio.seller.reconstract.msg.model.Attach;
import com.mimevio.seller.reconstract.msg.model.ChatItem;
import com.mimevio.seller.reconstract.msg.model.ChekADResult;
import com.mimevio.seller.reconstract.msg.model.Conversation;
import com.mimevio.seller.reconstract.msg.model.OrderVersionParser;
import com.mimevio.seller.reconstract.msg.model.SendChatModel;
import com.mimevio.seller.reconstract.msg.model.SendChatResult;
import com.mimevio.seller.reconstract.msg.model.ServiceGradeEntity;
import com.mimevio.seller.reconstract.msg.model.Session;
import com.mimevio.seller.reconstract.utils.UmengEvent;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.MimevioTime;
import com.tortanix.framework.utils.JsonUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class ChatController {
	/**
	 * Three minutes in milliseconds (180000): a message gets a time header only when it was posted
	 * at least this long after the last header.
	 */
	private static final int DISPLAY_TIME_INTERVAL = 1000 * 60 * 3;

	private final List<Conversation> mList;
	private ChatAdapter mAdapter;
	private ChatRequest mRequest;
	private Session session = null;
	private ChatDbHelper mDbHelper;
	private ChatActivity context = null;
	/**
	 * JSON of an attachment waiting to go out with the next message; each send callback clears it,
	 * and a failed text send puts it back.
	 */
	private String mAttach = null;
	private String contactId = null;
	/**
	 * Text shown as a tip on one message; questionRecordId holds the MessageId of the message that
	 * carries it, so later pages reattach the tip to that same message.
	 */
	private String question = null;
	private String questionRecordId = null;
	private Contact contact = null;
	/**
	 * True from the moment a send callback is created until its success or error handler runs.
	 */
	public boolean isSendingMsg;

	/**
	 * Loads the stored contact and session for contactId; when no session is stored but the
	 * contact is known, a local one is built, and the view is bound with whatever session results,
	 * possibly null.
	 */
	public ChatController(ChatActivity context, String contactId) {
		mList = new ArrayList<Conversation>();
		this.context = context;
		this.contactId = contactId;
		mRequest = new ChatRequest(contactId);
		mDbHelper = ChatDbHelper.getInstance();
		contact = mDbHelper.getContact(contactId);
		session = mDbHelper.userIdToSession(contactId);
		if (session == null && contact != null) {
			createSession();
		}
		context.bindSessionView(session);
	}

	/**
	 * A timestamp of 0 marks the first page, which replaces mList; any other page holds older
	 * messages appended after the existing ones, which keeps the newest-first order. Each item
	 * gets the session id and has its Attach object serialized into Attachs before display.
	 */
	public void bindData(List<Conversation> list, Session session, long timestamp) {
		this.session = session;
		for (Conversation item : list) {
			if (this.session != null) {
				item.SessionId = this.session.SessionId;
			}
			if (item.Attach != null) {
				item.Attachs = JsonUtil.toJson(item.Attach);
			}
			// Restores the question tip on the message chosen for it earlier.
			if (!TextUtils.isEmpty(questionRecordId) && questionRecordId.equals(item.MessageId)) {
				attachTip(item);
			}
		}
		if (timestamp == 0) {
			mList.clear();
			// On the first page the tip goes on the newest message, but only if no message was
			// chosen yet.
			if (!list.isEmpty() && session != null && TextUtils.isEmpty(questionRecordId)) {
				Conversation con = list.get(0);
				attachTip(con);
			}
		}
		mList.addAll(list);
		joinDataToFront();
	}

	/**
	 * Replaces the message's attachments with a tip built from question and records which message
	 * holds it; does nothing without question text.
	 */
	private void attachTip(Conversation con) {
		if (con != null && !TextUtils.isEmpty(question)) {
			con.Attachs = MsgUtils.createTipAttach(question);
			questionRecordId = con.MessageId;
		}
	}

	/**
	 * Needs a bound session. The current IsImportant flag is passed on; when the result arrives,
	 * the listener is told first, then the returned value is saved to the contact, if any, and to
	 * the session.
	 */
	public void markImportantContact(final OnInteractionListener<Integer> callback) {
		UmengEvent.chatPagerMarksContact(session.IsImportant);
		ContactController.get(context).markImportantContact(contactId, session.IsImportant,
				new OnInteractionListener<Integer>() {
					@Override
					public void onInteraction(Integer result) {
						callback.onInteraction(result);
						if (contact != null) {
							contact.setIsImportant(result);
							mDbHelper.createOrUpdateContact(contact);
						}
						session.IsImportant = result;
						mDbHelper.createOrUpdateSession(session);
					}
				});
	}

	/**
	 * The resized image path serves as both message and big image URL, and the record carries the
	 * pending attachment; without a session nothing is sent.
	 */
	public void sendImageConversation(String filepath) {
		if (session != null) {
			String s = MsgUtils.revitionImageSize(filepath);
			Conversation conversation = new Conversation(session.SessionId, s, session.ToId, session.FromId, mAttach);
			conversation.BigImgUrl = s;
			sendImageConversation(conversation);
		}
	}

	public void sendTextConversation(String content) {
		sendTextConversation(content, null);
	}

	public void sendTextConversation(String content, final CallBack<SendChatResult, List<String>> callBack) {
		if (session != null) {
			Conversation con = new Conversation(session.SessionId, content, session.ToId, session.FromId, mAttach);
			sendTextConversation(con, callBack);
		}
	}

	/**
	 * Building the SendCallBack argument shows the record as sending before the request is made.
	 */
	public void sendImageConversation(Conversation conversation) {
		mRequest.sendImageChat(conversation, new SendCallBack(conversation));
	}

	public void sendVideoConversation(String url) {
		if (session != null) {
			Conversation con = new Conversation(session.SessionId, url, session.ToId, session.FromId, mAttach);
			sendVideoConversation(con);
		}
	}

	public void sendVideoConversation(Conversation conversation) {
		mRequest.sendChat(conversation, new SendCallBack(conversation));
	}

	/**
	 * Unlike image and video, a text record is added to the list only after the server accepts it.
	 */
	public void sendTextConversation(Conversation conversation, final CallBack<SendChatResult, List<String>> callBack) {
		mRequest.sendChat(conversation, new SendTextCallBack(conversation, callBack));
	}

	/**
	 * Mirrors the sent message into the contact's last time and content and zeroes its unread
	 * count.
	 */
	private void updateContact(Conversation conversation) {
		if (contact != null && conversation != null) {
			contact.setTime(conversation.LongPostTime);
			contact.setContent(conversation.Message);
			contact.setUnReadNum(0);
			mDbHelper.createOrUpdateContact(contact);
		}
	}

	/**
	 * mList is newest-first, so walking it from the end adds rows oldest-first. Example: posts at
	 * T, T+2 and T+4 minutes; T gets a header because before starts at 0, T+2 does not, and T+4
	 * does since it is 4 minutes after the header at T. For each message its order or product
	 * cards come first, then the bubble, then tip rows.
	 */
	private void joinDataToFront() {
		mAdapter.clear();
		Calendar currentCalendar = new GregorianCalendar();
		currentCalendar.setTimeInMillis(MimevioTime.getCurrentTime());
		Calendar calendar = new GregorianCalendar();
		long before = 0;
		for (int i = mList.size() - 1; i >= 0; i--) {
			Conversation conversation = mList.get(i);
			calendar.setTimeInMillis(conversation.LongPostTime);
			if ((conversation.LongPostTime - before) >= DISPLAY_TIME_INTERVAL) {
				String time = MsgUtils.formatChatTime(currentCalendar, calendar);
				mAdapter.add(new ChatItem(ChatItem.CHAT_TYPE_TIME, time));
				before = conversation.LongPostTime;
			}
			List<Attach> attachs = getAttachs(conversation.Attachs);
			joinAttach(attachs, conversation.MsgFromId.equals(contactId));
			joinChatRecord(conversation);
			joinTip(attachs);
		}
		// The pending attachment, if any, is drawn last as an outgoing card.
		joinAttach(getAttachs(mAttach), false);
	}

	/**
	 * A message counts as incoming when MsgFromId equals contactId; incoming rows use the TO
	 * types, outgoing rows the FROM types.
	 */
	private void joinChatRecord(Conversation conversation) {

		// item types: 4/3 left/right text, 7/6 left/right image, 11/10 left/right video
		int leftType = ChatItem.CHAT_TYPE_TO_TEXT;
		int rightType = ChatItem.CHAT_TYPE_FROM_TEXT;
		int type;
		boolean isServiceGrade = MsgUtils.isScoreContent(conversation.Message);
		// Service-grade messages are always drawn as incoming text and followed by a grade row.
		if (isServiceGrade) {
			type = leftType;
		} else if (conversation.MsgFromId.equals(contactId)) {
			if (MsgUtils.isImageContent(conversation.Message)) {
				type = ChatItem.CHAT_TYPE_TO_IMAGE;
			} else if (MsgUtils.isVideoContent(conversation.Message)) {
				type = ChatItem.CHAT_TYPE_TO_VIDEO;
			} else {
				type = leftType;
			}
		} else {
			if (MsgUtils.isImageContent(conversation.Message)) {
				type = ChatItem.CHAT_TYPE_FROM_IMAGE;
			} else if (MsgUtils.isVideoContent(conversation.Message)) {
				type = ChatItem.CHAT_TYPE_FROM_VIDEO;
			} else {
				type = rightType;
			}
		}

		mAdapter.add(new ChatItem(type, conversation));
		if (isServiceGrade) {
			mAdapter.add(new ChatItem(ChatItem.CHAT_TYPE_SERVICE_GRADE, new ServiceGradeEntity(conversation)));
		}
	}

	private void joinTip(List<Attach> attachs) {
		if (attachs != null) {
			for (Attach attach : attachs) {
				// type 2: tip attachment
				if (attach.Type == 2) {
					mAdapter.add(new ChatItem(ChatItem.CHAT_TYPE_TIP, attach.Content));
				}
			}
		}
	}

	/**
	 * Received tells the order parser whether the card came from the contact; order cards the
	 * parser returns null for, and product JSON that does not parse, are skipped.
	 */
	private void joinAttach(List<Attach> attachs, Boolean Received) {
		if (attachs != null) {
			for (Attach attach : attachs) {
				// type 1: order attachment, type 5: product attachment
				if (attach.Type == 1) {
					ChatItem chatItem = OrderVersionParser.parser(attach.Content, Received);
					if (chatItem != null) {
						mAdapter.add(chatItem);
					}
				} else if (attach.Type == 5) {
					ChatProduct productDataItem = JsonUtil.fromJson(attach.Content, ChatProduct.class);
					if (productDataItem != null)
						mAdapter.add(new ChatItem(ChatItem.CHAT_TYPE_PRODUCT, productDataItem));
				}
			}
		}
	}

	/**
	 * Returns null for null or empty JSON, which every caller here treats as no attachments.
	 */
	private List<Attach> getAttachs(String attachsJson) {
		if (TextUtils.isEmpty(attachsJson)) {
			return null;
		}
		return MsgUtils.getAttachs(attachsJson);
	}

	/**
	 * The session id joins the signed-in user id and the contact id with an underscore; the user
	 * is always the From side.
	 */
	private void createSession() {
		session = new Session();
		session.SessionId = AccountService.getInstance().getUserId() + "_" + contact.getContactId();
		session.FromId = AccountService.getInstance().getUserId();
		session.FromLoginId = AccountService.getInstance().getName();
		session.FromLogoUrl = AccountService.getInstance().getIcon();
		session.ToId = contact.getContactId();
		session.ToLoginId = contact.getContactName();
		session.ToLogoUrl = contact.getContactUrl();
	}

	/**
	 * Passing null or empty clears the pending attachment without redrawing.
	 */
	public void setAttach(String attach) {
		mAttach = attach;
		if (!TextUtils.isEmpty(attach)) {
			joinDataToFront();
		}
	}

	/**
	 * Expects mAttach to hold at least one attachment; the first one's content is read as a
	 * product.
	 */
	public ChatProduct getAttachProduct() {
		return JsonUtil.fromJson(getAttachs(mAttach).get(0).Content, ChatProduct.class);
	}

	/**
	 * Send handler for image and video messages, which are shown before the server answers.
	 */
	private class SendCallBack extends ResultCallback<SendChatResult> {
		private Conversation mRecord = null;

		public SendCallBack(Conversation record) {
			mRecord = record;
			mAttach = null;
			// state: 0 sent, 1 sending, 2 failed
			if (mRecord.state != Conversation.SEND_FAILED) {
				mList.add(0, mRecord);
				joinDataToFront();
			}
			mRecord.state = Conversation.SEND_ING;
			context.scrollBottom();
			isSendingMsg = true;
		}

		@Override
		public void onSuccess(SendChatResult data) {
			// The server's message id and post time replace the local ones before the record is
			// saved; a null result is handled as a failure.
			if (data != null) {
				mRecord.state = Conversation.SEND_SUCCESS;
				mRecord.MessageId = data.MessageId;
				mRecord.LongPostTime = data.LongPostTime;
				mDbHelper.createOrUpdateConversation(mRecord);
				updateContact(mRecord);
				mAdapter.notifyDataSetChanged();
			} else {
				onError("发送失败");
			}
			isSendingMsg = false;
		}

		@Override
		public void onError(String msg) {
			mRecord.state = Conversation.SEND_FAILED;
			mAdapter.notifyDataSetChanged();
			GlobalUtil.shortToast(msg);
			isSendingMsg = false;
		}
	}

	/**
	 * Send handler for text messages; it keeps the pending attachment so a failed send can put it
	 * back.
	 */
	private class SendTextCallBack extends JsonCallback<SendChatModel> {
		private Conversation mRecord;
		private CallBack<SendChatResult, List<String>> callBack;
		private String mPendingAttach;

		public SendTextCallBack(Conversation record, CallBack<SendChatResult, List<String>> callBack) {
			mRecord = record;
			this.callBack = callBack;
			mPendingAttach = mAttach;
			mAttach = null;
			context.scrollBottom();
			isSendingMsg = true;
		}

		@Override
		public void onSuccess(SendChatModel data) {
			if (data != null && data.Result != null) {
				// Any other status is a rejection, and the result's sensitive word list is handed
				// to the caller's error callback.
				if (data.Status == 200 ) {
					SendChatResult result = data.Result;
					mRecord.MessageId = result.MessageId;
					mRecord.LongPostTime = result.LongPostTime;
					mDbHelper.createOrUpdateConversation(mRecord);
					mList.add(0, mRecord);
					joinDataToFront();
					updateContact(mRecord);
					if (callBack != null) {
						callBack.onSuccess(result);
					}
				} else {
					SendChatResult result = data.Result;
					errorHandle(data.Msg, result.SensitiveWordList);
				}
			} else {
				onError("发送失败");
			}
			isSendingMsg = false;
		}

		@Override
		public void onError(String msg) {
			errorHandle(msg, null);
			isSendingMsg = false;
		}

		/**
		 * Puts the pending attachment back so the user can resend with it, shows the message and
		 * passes the word list, null for transport errors, to the caller.
		 */
		private void errorHandle(String msg, List<String> list) {
			mAttach = mPendingAttach;
			GlobalUtil.shortToast(msg);
			if (callBack != null) {
				callBack.onError(list);
			}
		}
	}

	public void setAdapter(ChatAdapter adapter) {
		this.mAdapter = adapter;
	}

	/**
	 * The id goes to the request; the text is what attachTip shows.
	 */
	public void setQuestion(String questionId, String question) {
		this.question = question;
		mRequest.setQuestionId(questionId);
	}

	/**
	 * Asks the server whether this contact can be reported. If so, a confirm dialog is shown and
	 * only the confirm button files the report; otherwise the server's reason is shown. A null
	 * answer shows nothing.
	 */
	public void reportAD() {
		ChatRequest.chekReportAD(context, contactId, new ResultCallback<ChekADResult>() {
			@Override
			public void onSuccess(ChekADResult data) {
				if (data == null) {
					return;
				}
				if (data.CanReport) {
					MimevioDialog.createBuilder(context).setTitle("广告举报")
							.setMessage("平台监管部门会对该用户进行审核，确认为发布广告消息用户后，系统将会作出相应处理。确认举报吗？")
							.setSubmitName("确认举报").setListener(new MimevioDialog.Listener() {
								@Override
								public void onClick(View v, MimevioDialog.ClickType type) {
									if (type == MimevioDialog.ClickType.CONFIRM) {
										ChatRequest.reportAD(context, contactId);
									}
								}
							}).show();
				} else {
					MimevioDialog.createBuilder(context, 1).setTitle("广告举报").setMessage(data.Reason).show();
				}
			}

		});

	}

}
