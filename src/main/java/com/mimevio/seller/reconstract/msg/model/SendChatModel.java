package com.mimevio.seller.reconstract.msg.model;

/**
 * The whole api/Letter/AddMessage body, read so that a non-200 Status still yields its Result.
 */
public class SendChatModel {

	public int Status;

	public String Msg;

	public String ServerTime;

	public SendChatResult Result;
}
