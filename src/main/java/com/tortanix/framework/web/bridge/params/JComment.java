/*
 * Bean naming a comment target by object id and type, plus the id and user name of the comment
 * being replied to. The fields are public, so the getters and setters are only one of two ways to
 * reach them.
 */
package com.tortanix.framework.web.bridge.params;

public class JComment {

    public String objectId;
    public int objectType;
    public String replyCommentId;
    public String replyUserName;
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }


	public void setObjectType(int objectType) {
		this.objectType = objectType;
	}


	public void setReplyCommentId(String replyCommentId) {
		this.replyCommentId = replyCommentId;
	}

	public void setReplyUserName(String replyUserName) {
		this.replyUserName = replyUserName;
	}

	public String getObjectId() {
		return objectId;
	}

	public int getObjectType() {
		return objectType;
	}


	public String getReplyCommentId() {
		return replyCommentId;
	}

	public String getReplyUserName() {
		return replyUserName;
	}
}
