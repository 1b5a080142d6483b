/*
 * Chat message that ORMLite stores as a row of the Chat_Conversations table and Gson also fills
 * from server JSON. Fields without SerializedName, such as the sender name and state, are only set
 * locally. Fields without DatabaseField, the attachment array and the percent, are never stored.
 * The JSON attachment array and the stored attach string are separate fields, and nothing in this
 * class converts between them.
 */
package com.mimevio.seller.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Chat_Conversations")
public class Conversation {
	
	/**
	 * Values kept in the State column; a new object starts at STATE_NORMAL.
	 */
	public static final int STATE_SENDING = 0;
	public static final int STATE_FAIL = 1;
	public static final int STATE_UNREAD = 2;
	public static final int STATE_NORMAL = 3;
	
	public static final int TYPE_ORDER = 1;
	public static final int TYPE_TIP = 2;
	public static final int TYPE_IMAGE = 3;
	public static final int TYPE_PRODUCT = 5;

	/**
	 * The DatabaseField annotations below use these column names, so changing a constant renames
	 * its column, and queries can refer to columns through them.
	 */
	public static final String NativeId = "NativeId";
	public static final String ServerId = "ServerId";
	public static final String SenderId = "SenderId";
	public static final String Sender = "Sender";
	public static final String SenderUrl = "SenderUrl";
	public static final String RecverId = "RecverId";
	public static final String Recver = "Recver";
	public static final String RecverUrl = "RecverUrl";
	public static final String Content = "Content";
	public static final String Time = "Time";
	public static final String State = "State";
	public static final String Attach = "Attach";
	public static final String Percent = "Percent";

	/**
	 * Local primary key that the database generates on insert, separate from the server's
	 * MessageId.
	 */
	@DatabaseField(columnName = NativeId, generatedId = true)
	private int nativeId;

	/**
	 * Marked unique, so inserting a second row with the same server message id fails at the
	 * database.
	 */
	@SerializedName("MessageId")
	@DatabaseField(columnName = ServerId, unique = true)
	private String serverId;

	@SerializedName("MsgFromId")
	@DatabaseField(columnName = SenderId)
	private String senderId;

	@DatabaseField(columnName = Sender)
	private String sender;

	@DatabaseField(columnName = SenderUrl)
	private String senderUrl;

	@SerializedName("MsgToId")
	@DatabaseField(columnName = RecverId)
	private String recverId;

	@DatabaseField(columnName = Recver)
	private String recver;

	@DatabaseField(columnName = RecverUrl)
	private String recverUrl;

	@SerializedName("Message")
	@DatabaseField(columnName = Content)
	private String content;

	/**
	 * Read from the LongPostTime JSON key as a long and stored in the Time column.
	 */
	@SerializedName("LongPostTime")
	@DatabaseField(columnName = Time)
	private long time;

	@DatabaseField(columnName = State)
	private int state = STATE_NORMAL;

	@DatabaseField(columnName = Attach)
	private String attach;
	
	/**
	 * Filled from the JSON key Attach but never persisted. The database Attach column holds the
	 * separate attach string instead.
	 */
	@SerializedName("Attach")
	private AttachItem[] attachArray;
	
	/**
	 * Neither persisted nor read from JSON. The constructor sets it to -1, the value it keeps
	 * until setPercent is called.
	 */
	private int percent;

	public Conversation() {
		percent = -1;
	}

	public int getNativeId() {
		return nativeId;
	}

	public void setNativeId(int nativeId) {
		this.nativeId = nativeId;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getSenderId() {
		return senderId;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String getSenderUrl() {
		return senderUrl;
	}

	public void setSenderUrl(String senderUrl) {
		this.senderUrl = senderUrl;
	}

	public String getRecverId() {
		return recverId;
	}

	public void setRecverId(String recverId) {
		this.recverId = recverId;
	}

	public String getRecver() {
		return recver;
	}

	public void setRecver(String recver) {
		this.recver = recver;
	}

	public String getRecverUrl() {
		return recverUrl;
	}

	public void setRecverUrl(String recverUrl) {
		this.recverUrl = recverUrl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getAttach() {
		return attach;
	}

	public void setAttach(String attach) {
		this.attach = attach;
	}

	public AttachItem[] getAttachArray() {
		return attachArray;
	}

	public void setAttachArray(AttachItem[] attachArray) {
		this.attachArray = attachArray;
	}

	public int getPercent() {
		return percent;
	}

	public void setPercent(int percent) {
		this.percent = percent;
	}

	/**
	 * One entry of the JSON Attach array: an int type code and a content string.
	 */
	public static class AttachItem {
		public static final String Type = "Type";
		public static final String Content = "Content";

		public AttachItem() {
		}

		@SerializedName("Type")
		private int type;

		@SerializedName("Content")
		private String content;

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}
	}
}
