/*
 * Loads a contact's chat history page by page, newest first, from the local database and the
 * server, and passes each page to the callback given to setCallBack, which must be set before
 * request. nextPageTime is the post time of the oldest message loaded so far and acts as the
 * paging cursor, with 0 meaning the newest page. ChatSegments records which time ranges are
 * already stored locally; when the loaded range is covered, the next page is read from the
 * database instead of the server.
 */
package com.mimevio.seller.reconstract.msg.controller;

import android.content.Context;

import com.mimevio.seller.models.Contact;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.http.callback.AbsCallBack;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.manager.ChatDbHelper;
import com.mimevio.seller.reconstract.msg.manager.ChatRequest;
import com.mimevio.seller.reconstract.msg.model.ChatModel;
import com.mimevio.seller.reconstract.msg.model.Conversation;
import com.mimevio.seller.reconstract.msg.model.Session;

import java.util.List;

public class ChatDataController {
	private Context context = null;
	private String contactId = null;
	/**
	 * Post time of the newest message from the first server page; together with nextPageTime it
	 * bounds the range reported to mSegments.
	 */
	private long latestRecordTime = 0;
	private long nextPageTime = 0;
	/**
	 * Set only by updateSegments, to whether the loaded range is covered locally.
	 */
	private boolean canLoadCache = false;
	private ChatSegments mSegments = null;
	private ChatRequest mChatRequest = null;
	private ChatDbHelper mDbHelper = null;
	private ChatModel mChatSession = null;
	private AbsCallBack<List<Conversation>> mResultCallBack = null;

	public ChatDataController(Context context, String contactId) {
		this.context = context;
		this.contactId = contactId;
		mDbHelper = ChatDbHelper.getInstance();
		mChatRequest = new ChatRequest(contactId);
		mSegments = new ChatSegments(contactId);
	}

	public ChatModel getChatSession() {
		return mChatSession;
	}

	public Session getSession() {
		return mChatSession != null ? mChatSession.Session : null;
	}

	public void setCallBack(AbsCallBack<List<Conversation>> callBack) {
		this.mResultCallBack = callBack;
	}

	public void restart() {
		latestRecordTime = 0;
		nextPageTime = 0;
		canLoadCache = false;
		request();
	}

	/**
	 * With cache reading allowed, a local page is tried first and the server is asked only when
	 * that page is empty. Otherwise the first page shows stored messages at once and the server
	 * answer follows; later pages come only from the server.
	 */
	public void request() {
		if (canLoadCache && MimevioEnvironment.isCacheEnabled()) {
			List<Conversation> list = loadLocalData();
			if (list != null && !list.isEmpty()) {
				nextPage(list);
			} else {
				loadServerData();
			}
		} else {
			if (nextPageTime == 0) {
				loadLocalData();
			}
			loadServerData();
		}
	}

	private List<Conversation> loadLocalData() {
		// Long.MIN_VALUE as start takes any message older than the cursor. On later pages the
		// start comes from the segment containing the cursor, and -1 means none does, which turns
		// cache reading off. At most 50 messages are read.
		long localStartTime = Long.MIN_VALUE;
		if (nextPageTime != 0) {
			localStartTime = mSegments.getSegmentStartTime(nextPageTime);
		}
		List<Conversation> chats = null;
		if (localStartTime == -1) {
			canLoadCache = false;
		} else {
			chats = mDbHelper.getBeforeChat(contactId, localStartTime, nextPageTime, 50L);
			if (chats != null && !chats.isEmpty()) {
				mResultCallBack.onSuccess(chats);
			}
		}
		return chats;
	}

	private void loadServerData() {
		mChatRequest.getBeforChat(nextPageTime, new ResultCallback<ChatModel>() {
			@Override
			public void onSuccess(ChatModel data) {
				// The order matters: on the first page manipulateDb still sees nextPageTime as 0,
				// before nextPage moves the cursor to this page's oldest message.
				mChatSession = data;
				mResultCallBack.onSuccess(data.MessageList);
				manipulateDb(data.MessageList);
				nextPage(data.MessageList);
				updateSegments(data.MessageList);
			}

			@Override
			public void onError(String msg) {
				mResultCallBack.onError(msg);
			}
		});
	}

	private void manipulateDb(List<Conversation> list) {
		if (list != null && !list.isEmpty()) {
			if (MimevioEnvironment.isCacheEnabled()) {
				mDbHelper.createOrUpdateConversations(list);
			}

			mDbHelper.createOrUpdateSession(mChatSession.Session);

			Contact contact = mDbHelper.getContact(contactId);
			// Only on the first page is the contact's summary set from the newest message at index
			// 0, and the push count for this contact reduced.
			if (contact != null && nextPageTime == 0) {
				Conversation newRecord = list.get(0);
				contact.setTime(newRecord.LongPostTime);
				contact.setContent(newRecord.Message);
				mDbHelper.createOrUpdateContact(contact);
				PushHelper.getInstance().minusCount(contactId);
			}
		}
	}

	private void updateSegments(List<Conversation> list) {
		if (list != null && !list.isEmpty()) {
			if (latestRecordTime == 0) {
				latestRecordTime = list.get(0).LongPostTime;
			}
			if (nextPageTime == 0) {
				nextPageTime = list.get(list.size() - 1).LongPostTime;
			}
			canLoadCache = mSegments.updateSegments(nextPageTime, latestRecordTime);
		}
	}

	private void nextPage(List<Conversation> list) {
		if (list != null && !list.isEmpty()) {
			nextPageTime = list.get(list.size() - 1).LongPostTime;
		}
	}

	public long getTimestamp() {
		return nextPageTime;
	}
}
