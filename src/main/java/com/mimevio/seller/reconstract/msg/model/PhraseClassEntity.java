package com.mimevio.seller.reconstract.msg.model;

import java.util.List;

/**
 * One class of quick-reply phrases: its name and its phrases.
 */
public class PhraseClassEntity {

	public String ReplyCategoryName;

	public List<String> ReplyList;
}
