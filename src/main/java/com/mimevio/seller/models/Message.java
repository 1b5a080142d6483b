/*
 * Serializable Gson model for a reply notification: the product it concerns, the reply itself and
 * the message being replied to.
 */
package com.mimevio.seller.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class Message implements Serializable {

    private static final long serialVersionUID = 1L;

    public static class ReplyInfo implements Serializable {
        /**
         * Static, so Gson skips it when serializing. It only holds the key name of the content
         * field.
         */
        public static String Content = "Content";

        @SerializedName("CommentId")
        public String mCommentId;

        @SerializedName("Content")
        public String mContent;

        /**
         * Gson parses AddTime into a Date with its configured date format; a value in another
         * format fails to parse.
         */
        @SerializedName("AddTime")
        public Date mTime;

        @SerializedName("UserLogo")
        public String mUserHeaderUrl;

        @SerializedName("UserId")
        public int mUserId;

        @SerializedName("UserName")
        public String mUserName;

        public String getContent() {
            return mContent;
        }
    }

    public static class ReplyToInfo implements Serializable {
        @SerializedName("Content")
        public String mContent;

        @SerializedName("Logo")
        public String mLogoUrl;

        @SerializedName("ReferId")
        public String mReferId;

        @SerializedName("AddTime")
        public Date mTime;

        @SerializedName("Type")
        public String mType;

        /**
         * A number here, while mReferId and mType are strings.
         */
        @SerializedName("UserId")
        public int mUserId;

        @SerializedName("UserName")
        public String mUserName;
    }

    @SerializedName("SubjectInfo")
    public Product mProductInfo;

    @SerializedName("ReplyInfo")
    public ReplyInfo mReplyInfo;

    @SerializedName("ReplyToInfo")
    public ReplyToInfo mReplyToInfo;
}
