package com.mimevio.seller.reconstract.msg.model;

/**
 * The score row that follows a service-grade message; Score is what the seller picks, 0 until
 * then.
 */
public class ServiceGradeEntity {

	public Conversation conversation;

	public String MessageId;

	public String SessionNumber;

	public int Score;

	public boolean alreadyScore;

	public ServiceGradeEntity(Conversation conversation) {
		this.conversation = conversation;
		this.MessageId = conversation.MessageId;
		this.SessionNumber = conversation.SessionNumber;
	}
}
