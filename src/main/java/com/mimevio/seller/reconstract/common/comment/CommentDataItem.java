/*
 * Holds one comment as returned by the server: its ids, text, author, reply target and anonymity
 * flags, plus the sensitive-word check result. Being Serializable lets it travel in an Intent
 * extra. getCommentInputContext turns these fields into an ordered list of display pieces:
 * HTML-coloured text and anonymous-icon resources.
 */
package com.mimevio.seller.reconstract.common.comment;

import com.mimevio.seller.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：服务器返回的前端comment对象，封装成一个前端对象用来放到adapter使用
 */
public class CommentDataItem implements Serializable {

    public List<String> ForbiddenWords; //敏感词汇，
    /**
     * Defaults to true, so a response that lacks this field counts as valid.
     */
    public boolean IsValid = true;//返回内容是否有效（false：包含敏感词汇）
    /**
     * 评论ID
     */
    public String CommentId;

    /**
     * 对象id	将有评论的对象的id
     */
    public String ObjectId;

    /**
     * 对象类型	将有评论的对象的类型
     */
    public int ObjectType;

    /**
     * 评论内容	评论详情
     */
    public String Content;

    /**
     * 评论时间	评论发表的时间。 未做格式化，可根据具体情况自行格式化。
     */
    public String AddTime;

    /**
     * 发表评论人Id	评论的发表人
     */
    public String UserId;

    /**
     * 发表评论人名称	评论的发表人的名称
     */
    public String UserName;

    /**
     * 发表评论人的头像	存储评论的发表人的头像的URL
     */
    public String UserLogo;

    /**
     * 被回复的人Id	被回复的人的Id
     */
    public String ToUserId;

    /**
     * 被回复的人名称	被回复的人的名称
     */
    public String ToUserName;

    /**
     * 被回复人名称是否匿名 (1：匿名，0：不匿名)
     */
    public int ToUserNameIsAnonymity;

    /**
     * 评论人名称是否匿名 (1：匿名，0：不匿名)
     */
    public int Anonymity;

    public String sellerName;

    public boolean containForbiddenWords() {
        // False for both a null list and an empty list.
        return ForbiddenWords != null && !ForbiddenWords.isEmpty();
    }

    public boolean toUserNameIsAnonymity() {
        return ToUserNameIsAnonymity == 1;
    }

    public boolean isAnonymity() {
        return Anonymity == 1;
    }

    public ArrayList<InputContext> getCommentInputContext() {
        ArrayList<InputContext> inputList = new ArrayList<>();
        // When the author is the seller, the real name is shown in its own colour even if the
        // comment is anonymous; any other anonymous author gets a fixed label instead of their
        // name.
        if (sellerName != null && sellerName.equals(UserName)) {
            inputList.add(new InputContext("<font color=\"#cc3333\">" + UserName + "</font> "));
        } else {
            if(isAnonymity()) {
                inputList.add(new InputContext("<font color=\"#646464\">爱海淘的ta</font> "));
            }else {
                inputList.add(new InputContext("<font color=\"#646464\">" + UserName + "</font> "));
            }
        }
        // The anonymous icon is added whenever Anonymity is 1, including in the seller branch
        // above.
        if (isAnonymity()) {
            inputList.add(new InputContext(R.drawable.anonymous));
        }

        if (ToUserName != null) {
            inputList.add(new InputContext("<font color=\"#8F8F8F\">回复</font> " + ToUserName));
        }

        // Checked separately from ToUserName, so the icon can appear even when there is no reply
        // target name.
        if (toUserNameIsAnonymity()) {
            inputList.add(new InputContext(R.drawable.anonymous));
        }

        // Always last. Example: a non-seller anonymous author replying to "B", with the reply
        // target not anonymous, yields label, icon, reply-to-B text, then the content.
        inputList.add(new InputContext(":   " + Content));
        return inputList;

    }

}
