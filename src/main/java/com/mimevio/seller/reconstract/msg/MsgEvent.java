package com.mimevio.seller.reconstract.msg;

/**
 * Holds an integer key and a string value, with no checks on either.
 */
public class MsgEvent {
	public int key = -1;
	public String value = null;

	public MsgEvent(int key, String value) {
		this.key = key;
		this.value = value;
	}
}
