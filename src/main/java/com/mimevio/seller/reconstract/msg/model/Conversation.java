/*
 * ORMLite-mapped chat message in table Chat_Conversations, keyed by MessageId. The five-argument
 * constructor stamps the time from MimevioTime, derives MessageId from that time and takes CSName
 * from AccountService.getInstance(). percent, SessionNumber and the Attach list have no
 * @DatabaseField and live only in memory; Attachs is the persisted string column.
 */
package com.mimevio.seller.reconstract.msg.model;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.util.MimevioTime;

import java.util.List;

@DatabaseTable(tableName = "Chat_Conversations")
public class Conversation {

	/**
	 * These match the columnName values of LongPostTime, MsgFromId and MsgToId, so renaming a
	 * column means changing both places.
	 */
	public final static String TimeColumn = "LongPostTime";
	public final static String FromIdColumn = "MsgFromId";
	public final static String ToIdColumn = "MsgToId";

	/**
	 * Values for state; a newly built object has state 0, equal to SEND_SUCCESS, until a caller
	 * sets it otherwise.
	 */
	public final static int SEND_SUCCESS = 0;
	public final static int SEND_ING = 1;
	public final static int SEND_FAILED = 2;

	@DatabaseField(columnName = "State")
	public int state;

	/** 图片上传进度（0-100），只在内存中 */
	public int percent;

	@DatabaseField(columnName = "SessionId")
	public String SessionId;

	@DatabaseField(columnName = "Attach")
	public String Attachs;

	@DatabaseField(columnName = "LongPostTime")
	public long LongPostTime;

	@DatabaseField(columnName = "Message")
	public String Message;

	@DatabaseField(columnName = "MsgToId")
	public String MsgToId;

	@DatabaseField(columnName = "MsgFromId")
	public String MsgFromId;

	@DatabaseField(columnName = "MessageId", index = true, id = true)
	public String MessageId;

	@DatabaseField(columnName = "CSName")
	public String CSName;

	@DatabaseField(columnName = "BigImgUrl")
	public String BigImgUrl;

	public Conversation() {
	}

	public Conversation(String sessionId, String content, String to, String from, String attach) {

		this.SessionId = sessionId;
		this.Attachs = attach;
		this.LongPostTime = MimevioTime.getCurrentTime();
		this.Message = content;
		this.MsgToId = to;
		this.MsgFromId = from;
		// MessageId is just the decimal text of LongPostTime, so a time of 1234 gives "1234".
		MessageId = LongPostTime + "";
		this.CSName = AccountService.getInstance().getName();
	}

	public String getFromName() {
		return TextUtils.isEmpty(CSName) ? "" : CSName;
	}

	public String SessionNumber;

	public List<Attach> Attach;
}
