/*
 * Holds one comment record and builds its display segments in order: author name, anonymity icon,
 * reply target, that target's icon, then the content.
 */
package com.mimevio.seller.reconstract.comment;

import com.mimevio.seller.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *
 * 留言数据
 */
public class CommentDataItem implements Serializable{
    public String AddTime;
    public String CommentId;
    public int Anonymity;
    public String UserId;
    public String UserName;
    public String UserLogo;
    public String ToUserId;
    public String ToUserName;
    public int ToUserNameIsAnonymity;
    public String Content;
    public int ObjectType;
    public String ObjectId;

    public String sellerName;


    /**
     * Both flags count as true only when equal to 1; any other value, including 0, reads as false.
     */
    public boolean toUserNameIsAnonymity(){
        return ToUserNameIsAnonymity == 1;
    }


    public boolean isAnonymity(){
        return Anonymity == 1;
    }

    public ArrayList<InputContext> getCommentInputContext(){
        ArrayList<InputContext> inputList = new ArrayList<InputContext>();

        // The seller's own comments show the real name in red even when marked anonymous; other
        // anonymous authors show a fixed placeholder name in grey.
        if (sellerName != null && sellerName.equals(UserName)){
            inputList.add(new InputContext("<font color=\"#cc3333\">"+UserName+"</font> "));
        }else{
            if (isAnonymity()) {
                inputList.add(new InputContext("<font color=\"#646464\">爱海淘的ta</font> "));
            } else {
                inputList.add(new InputContext("<font color=\"#646464\">" + UserName + "</font> "));
            }
        }
        // The anonymity icon is added for every anonymous author, including the seller. For
        // example, an anonymous non-seller reply to B yields: placeholder name, icon, reply label
        // with B, then the content.
        if(isAnonymity()){
            inputList.add(new InputContext(R.drawable.anonymous));
        }
        if(ToUserName != null){
            inputList.add(new InputContext("<font color=\"#8F8F8F\">回复</font> "+ToUserName));
        }
        if(toUserNameIsAnonymity()){
            inputList.add(new InputContext(R.drawable.anonymous));
        }
        inputList.add(new InputContext(":   "+Content));

        return inputList;
    }

}
