/*
 * Bundles the GuideQuestionList of ChatQuestionEntity items with an AmEntity in AM.
 */
package com.mimevio.seller.reconstract.msg.model;

import java.util.List;

public class ChatQuestionResult {
	public List<ChatQuestionEntity> GuideQuestionList;
	public AmEntity AM;
}
