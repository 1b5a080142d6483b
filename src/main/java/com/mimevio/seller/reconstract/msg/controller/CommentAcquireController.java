/*
 * Keeps a paged list of comments for one object, identified by a CommentObjectType and an id.
 * firstPager resets the page cursor to "0". On a successful response the callback replaces the
 * list if the cursor is on the first page and appends otherwise, then notifies the listener. It
 * then moves the cursor to the last comment's commentId so the next page continues after it.
 */
package com.mimevio.seller.reconstract.msg.controller;

import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.msg.CommentObjectType;
import com.mimevio.seller.reconstract.msg.model.CommentObjectModel;
import com.mimevio.seller.reconstract.msg.model.CommentsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取评论
 * 
 */
public class CommentAcquireController {

    private OnChangDataListener onChangDataListener = null;
    /**
     * Page cursor: "0" marks the first page, and after each response it holds the commentId of the
     * last loaded comment.
     */
    private String commentListPager = "0";
    private List<CommentsEntity> comments = new ArrayList<CommentsEntity>();
    private CommentObjectType commentObjectType = null;
    private String objectId = null;
    private String commentSort = "0";
    /**
     * Page size and sort order are kept as strings, with defaults of "20" and "0".
     */
    private String count = "20";

    private CommentAcquireController(CommentObjectType commentObjectType,
            String objectId) {
        this.commentObjectType = commentObjectType;
        this.objectId = objectId;
    }

    /**
     * A null model or null Result leaves both the list and the cursor untouched.
     */
    private DataCallBack dataCallBack = new DataCallBack() {

        @Override
        public void onSuccess(Object object) {
            super.onSuccess(object);
            CommentObjectModel commentData = (CommentObjectModel) object;
            if (null != commentData && null != commentData.Result) {

                // The check uses the cursor as it was before this response, so only a first-page
                // load clears the earlier comments.
                if ("0".equals(commentListPager)) {
                    comments.clear();
                }
                comments.addAll(((CommentObjectModel.Data) commentData.Result).CommentList);
                if (null != onChangDataListener) {
                    onChangDataListener.onChangData();
                }

                    nextPage();
            }
        }

        @Override
        public void onFailed(String failMsg) {
            super.onFailed(failMsg);
        }
    };

    private void requestCommentData() {


    }

    public void nextCommentPager() {
        requestCommentData();
    }

    public void firstPager() {
        commentListPager = "0";
        requestCommentData();
    }
    
    /**
     * With 20 comments loaded, the cursor becomes the commentId of comments.get(19), and an empty
     * list or a null last entry leaves it unchanged.
     */
    private void nextPage(){
        int count = comments.size();
        if(count>0){
            CommentsEntity entity = comments.get(count-1);
            if(null!=entity){
                commentListPager = entity.commentId;
            }
        }
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCommentSort(String commentSort) {
        this.commentSort = commentSort;
    }

    /**
     * Returns the live list rather than a copy, so callers see later clears and appends.
     */
    public List<CommentsEntity> getComments() {
        return comments;
    }

    public void setOnChangDataListener(OnChangDataListener onChangDataListener) {
        this.onChangDataListener = onChangDataListener;
    }

    /**
     * 数据发生变动
     * 
     */
    public interface OnChangDataListener {

        public void onChangData();

    }

}
