package com.mimevio.seller.reconstract.msg.model;

import java.util.List;

/**
 * Result of api/Letter/AddMessage: the id and time the server gave the message, or the sensitive
 * words that stopped it.
 */
public class SendChatResult {

	public String MessageId;

	public long LongPostTime;

	public List<String> SensitiveWordList;
}
