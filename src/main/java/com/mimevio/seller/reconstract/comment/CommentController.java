/*
 * Shows a comment input bar at the bottom of the current activity and sends what the user types as
 * a new comment or a reply. `getInstance` keeps one shared controller per context. Its constructor
 * attaches a hidden `CommentLayout` to the activity's content frame and clears the shared
 * references when that activity is destroyed. Callers first call `showCommentWidget` to record the
 * action, target object and reply id. The layout later calls `dispatchSendContentTask`, and
 * `CommentCallback` then broadcasts the result, hides the bar and notifies web pages.
 */
package com.mimevio.seller.reconstract.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.mimevio.seller.reconstract.common.SimpleActivityLifecycleCallbacks;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.seller.reconstract.msg.CommentObjectType;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.LocalBroadcasts;
import com.tortanix.framework.app.App;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.web.model.WebPageEvent;

import m.framework.utils.Utils;

/**
 * 留言控制器
 */
public class CommentController  implements CommentLayout.SendCommentTaskCallback{

    /**
     * Static, so it keeps the last context passed to getInstance until that activity is destroyed.
     * The singleton is rebuilt whenever a different context arrives.
     */
    private static  Context mContext ;
    /**
     * Set only by `showCommentWidget`; `dispatchSendContentTask` switches on it, so it must be set
     * before any send.
     */
    private CommentActionType commentActionType;
    private CommentObjectType commentObjectType;
    private String commentObjectId;
    private String replyCommentId;

    private CommentLayout mCommentLayout;
    private View rootView;
    private String commentToUserName; // 回复评论用户名字

    private static CommentController commentController = null;

    /**
     * Builds a new controller when none exists or the context differs by identity, so each
     * activity gets its own bar added to its own view tree.
     */
    public static CommentController getInstance(Context c) {
        if (null == commentController || mContext != c) {
            commentController = new CommentController(c);
        }

        return commentController;
    }


    /**
     * The context must be an `Activity`, because its window's content view hosts the bar.
     */
    private CommentController(Context c){
        mContext = c;
        App.get().inject(this);
        mCommentLayout = new CommentLayout(mContext);
        rootView = ((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content);
        // The bar is attached, hidden and made touch-dismissable only when the content root is a
        // `FrameLayout`, since it relies on bottom gravity in `FrameLayout.LayoutParams`.
        if (rootView instanceof FrameLayout) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM;
            ((FrameLayout)rootView).addView(mCommentLayout, lp);
            mCommentLayout.setVisibility(View.GONE);
            setTouchToDismiss(true);
        }
        mCommentLayout.setParentLayout(rootView);
        mCommentLayout.setSendCommentCallback(this);

        // The shared references are dropped once the owning Activity is destroyed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            final Activity activity = (Activity) mContext;
            activity.getApplication().registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
                @Override
                public void onActivityDestroyed(Activity a) {
                    // The callback is registered with the whole application, so it ignores other
                    // activities and unregisters itself after handling its own activity.
                    if (a != activity) {
                        return;
                    }
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    // The shared references are cleared only if they still point to this
                    // controller and activity; a newer instance made for another context is kept.
                    if (commentController == CommentController.this) {
                        commentController = null;
                    }
                    if (mContext == activity) {
                        mContext = null;
                    }
                }
            });
        }
    }

    public void showCommentWidget(CommentActionType actionType,CommentObjectType objectType,String commentObjId,String replyCommentId){
        commentActionType = actionType;
        commentObjectType = objectType;
        commentObjectId = commentObjId;
        this.replyCommentId = replyCommentId;
        // The action and target are recorded before the login check, so they are already in place
        // when the user returns and sends.
        if (AccountService.getInstance().isLogined()) {
            mCommentLayout.showCommentLayout();
        } else {
            mContext.startActivity(new Intent(mContext,LoginActivity.class));
        }
    }

    public void setCommentToUserName(String name){
        // A null or empty name is ignored, so the hint set earlier stays in place.
        if(!TextUtils.isEmpty(name)){
            mCommentLayout.getmContentET().setHint("回复" + name);
        }
    }


    public void hideCommentWidget(boolean clearCache){
        mCommentLayout.hideCommentLayout(clearCache);
    }


    public CommentLayout getmCommentLayout(){
        return mCommentLayout;
    }


    public int getCustomeHeight(){
        return mCommentLayout != null ? mCommentLayout.getCustomeHeight() : 0;
    }

    /**
     * Passing false does nothing and leaves any touch listener installed earlier in place.
     */
    public void setTouchToDismiss(boolean dismiss){
        if(dismiss){
            rootView.setOnTouchListener(new CustomTouchListener());
        }
    }


    /** 添加点击背景隐藏组件键盘事件
     *
     * response{@link CustomTouchListener class}
     * @param view 事件源，ListView或ScrollView
     */
    public void setBackgroundView(View view){
        setBackgroundView(view,null);
    }

    /**
     *
     * @param view 事件源，ListView或ScrollView
     * @param clickedView 被选中的视图
     */
    public void setBackgroundView(View view,View clickedView){
        // Touches on the list or scroll view then hide a visible bar instead of scrolling it.
        view.setOnTouchListener(new CustomTouchListener());
        if(view instanceof ListView){
            if(clickedView != null){
                moveToTargetPosition((ListView)view,clickedView);
            }
        }else if(view instanceof ScrollView){

       }
    }

    /**
     * Screen coordinates of the last target view; `location` is reused across calls to avoid
     * allocating an array each time.
     */
    int x,y;
    int[] location = new int[2];

    /**
     * 移动到指定位置
     * @param scrollView
     * @param targetView
     */
    public void moveToTargetPosition(final ListView scrollView, final View targetView){
        targetView.getLocationOnScreen(location);

        x = location[0];
        y = location[1];
        // Scrolls so the target's bottom sits 10px above the bar. For example, with a screen
        // height of 1920, a bar of 400, a target of 100 and y of 1600: 1920-400-100-10 = 1410, so
        // the list scrolls by 190.
        int scrollDes = y - (Utils.getScreenHeight(mContext) - getCustomeHeight() - targetView.getHeight() -10);
        scrollView.smoothScrollBy(scrollDes,200);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
            mCommentLayout.setOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The first layout, where `oldBottom` is 0, is skipped; later changes in the
                    // bar's bottom edge, such as the keyboard opening or closing, scroll the list
                    // by the same distance.
                    if(oldBottom != 0){
                        if(bottom != oldBottom){
                            //输入法高度变化，高度是oldBottom-bottom,屏幕移动距离是oldBottom-bottom
                            scrollView.smoothScrollBy(bottom-oldBottom,300);
                        }
                    }
                }
            });
        }
    }


    /** 自定义OnTouch Listener
     *
     * response{@link CommentController#setBackgroundView(android.view.View)}
     * response{@link CommentController#setTouchToDismiss(boolean)}
     */
    class CustomTouchListener implements View.OnTouchListener{

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Consumes the touch only when the bar is visible, hiding it and keeping any draft
            // text; otherwise it returns false so normal touch handling continues.
            if(mCommentLayout != null){
                if(mCommentLayout.getVisibility() == View.VISIBLE){
                    mCommentLayout.hideCommentLayout(false);
                    return true;
                }
            }
            return false;
        }
    }

    String commentContent;
    @Override
    public void dispatchSendContentTask(String content) {
        commentContent = content;
        // Both branches send 1 when `isAnonymous` is set and 0 otherwise; `REPLY` also passes
        // `replyCommentId`.
        switch (commentActionType){
            case ADD:
                MessageManager.getInstance().addComment(commentObjectId,
                        commentContent,commentObjectType,
                        mCommentLayout.isAnonymous ? 1:0,
                        new CommentCallback());
                break;
            case REPLY:
                MessageManager.getInstance().replyComment(commentObjectId,
                        replyCommentId,
                        commentContent,
                        commentObjectType,
                        !mCommentLayout.isAnonymous ? 0:1,
                        new CommentCallback());
                break;
        }
    }
    // 通知卖家端消息列表
    private void notification(CommentDataItem commentData){
        // A local broadcast carrying the new `CommentDataItem`, which must stay `Serializable` to
        // fit in the extra.
        Intent intent = new Intent("Actioncomment_send_success");
        intent.putExtra("bc_intent_data", commentData);
        LocalBroadcasts.sendLocalBroadcast(intent);
    }

    class CommentCallback extends YMTApiCallback {
        @Override
        public void onSuccess(Object data) {
            super.onSuccess(data);

            // Assumes the API returns an `AddCommentDataResult`; its `Result` must be non-null,
            // because `comment.ObjectType` is read below.
            CommentDataItem comment = ((AddCommentDataResult)data).Result;

            notification(comment);
            // Passing true clears the draft after a send, and the failure path does the same.
            hideCommentWidget(true);

            WebPageEvent.getInstance().sendCommentEvent(comment.ObjectType, comment, 1);
        }

        @Override
        public void onFailed(YMTAPIStatus status) {
            super.onFailed(status);
            GlobalUtil.shortToast(mContext,status.Msg);
            hideCommentWidget(true);

            // On failure, web pages receive object type 0, an empty payload and status 0, in
            // contrast to 1 on success.
            WebPageEvent.getInstance().sendCommentEvent(0, "", 0);

        }
    }

    public void setAutoHideKeyboard(boolean autoHideKeyboard) {
        if (mCommentLayout != null) {
            mCommentLayout.setAutoHideKeyboard(autoHideKeyboard);
        }
    }
}
