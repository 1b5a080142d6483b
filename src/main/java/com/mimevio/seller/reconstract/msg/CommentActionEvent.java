package com.mimevio.seller.reconstract.msg;

public class CommentActionEvent {

	/**
	 * Holds the event code; the -1 default is always replaced by the constructor.
	 */
	public int event = -1;

	public CommentActionEvent(int event) {
		this.event = event;
	}
}
