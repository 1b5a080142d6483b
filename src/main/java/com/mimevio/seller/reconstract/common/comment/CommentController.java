/*
 * Shows a comment input bar pinned to the bottom of the current Activity and sends what the user
 * types as a new comment or as a reply. getInstance keeps one controller per Context in static
 * fields. The constructor adds a hidden CommentLayout to the Activity's content FrameLayout and
 * registers itself as that layout's send callback. showCommentWidget stores the target and the
 * action, then either reveals the layout or opens login. On send, dispatchSendContentTask issues
 * an add or reply request from those stored values, and CommentCallback either flags sensitive
 * words or broadcasts the saved comment and hides the layout.
 */
package com.mimevio.seller.reconstract.common.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.mimevio.seller.reconstract.base.BroadcastManager;
import com.mimevio.seller.reconstract.common.SimpleActivityLifecycleCallbacks;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.seller.reconstract.msg.CommentObjectType;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.util.DeviceUtil;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.web.model.WebPageEvent;

/**
 * 类描述:底部评论浮层的控制器，负责评论浮层的显示和发送业务请求
 */
public class CommentController implements CommentLayout.SendCommentTaskCallback {
    /**
     * Shared instance; it is replaced whenever getInstance is called with a different Context, and
     * cleared when the owning Activity is destroyed.
     */
    private static CommentController commentController = null;

    private CommentLayout mCommentLayout;
    /**
     * Static so getInstance can compare the caller's Context against the one the current instance
     * was built for.
     */
    private static Context mContext;
    private View rootView;

    private CommentActionType commentActionType;//评论行为类型
    private CommentObjectType commentObjectType;//评论对象类型
    private String commentObjectId;//评论对象id
    private String replyCommentId;//接口请求参数--回复评论id
    String commentContent;//接口请求参数--评论内容

    int[] location = new int[2];
    int x, y;

    public static CommentController getInstance(Context c) {
        // A new controller (and a new CommentLayout) is built when none exists or the Context
        // changed, so each Activity gets its own overlay instead of reusing a view attached to
        // another window.
        if (null == commentController || mContext != c) {
            commentController = new CommentController(c);
        }
        return commentController;
    }

    private CommentController(Context c) {
        mContext = c;
        mCommentLayout = new CommentLayout(mContext);
        // The cast requires an Activity Context; android.R.id.content is the container that holds
        // the Activity's own layout.
        rootView = ((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content);
        // Only when the content view is a FrameLayout is the bar attached and the tap-to-dismiss
        // listener installed; otherwise the layout is never added to the window.
        if (rootView instanceof FrameLayout) {
            //固定显示在屏幕底部
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM;
            ((FrameLayout) rootView).addView(mCommentLayout, lp);
            // Attached hidden; showCommentWidget makes it visible later.
            mCommentLayout.setVisibility(View.GONE);
            //根界面添加触摸监听
            setTouchToDismiss(true);
        }

        // The layout watches this view's global layout to detect soft keyboard height changes.
        mCommentLayout.setParentLayout(rootView);
        mCommentLayout.setSendCommentCallback(this);

        // The shared references are dropped once the owning Activity is destroyed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // The lifecycle callback is registered on the Application, so it sees every Activity
            // and must filter for the one that built this controller.
            final Activity activity = (Activity) mContext;
            activity.getApplication().registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
                @Override
                public void onActivityDestroyed(Activity a) {
                    if (a != activity) {
                        return;
                    }
                    // Unregisters itself first so the callback runs once for this Activity.
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    // The identity checks keep a newer controller or Context, created for another
                    // Activity in the meantime, from being cleared.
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

    /**
     * 设置评论浮层显示属性并显示评论浮层
     */
    public void showCommentWidget(CommentActionType actionType, CommentObjectType objectType, String commentObjId, String replyCommentId) {
        // The target values are stored before the login check, so a later send uses whatever was
        // passed here last.
        commentActionType = actionType;
        commentObjectType = objectType;
        commentObjectId = commentObjId;
        this.replyCommentId = replyCommentId;
        if (AccountService.getInstance().isLogined()) {
            mCommentLayout.showCommentLayout();
            // Diary comments get a plain comment hint; other object types keep the current hint,
            // for example one set by setCommentToUserName.
            if (objectType == CommentObjectType.DIARY) {
                mCommentLayout.getmContentET().setHint("评论");
            }
        } else {
            // Not logged in: the bar is not shown, and the user must open it again after logging
            // in.
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    public void setCommentToUserName(String name) {
        // An empty or null name leaves the existing hint unchanged.
        if (!TextUtils.isEmpty(name)) {
            mCommentLayout.getmContentET().setHint("回复" + name);
        }
    }

    /**
     * 隐藏评论浮层的回调
     */
    public void hideCommentWidget(boolean clearCache) {
        mCommentLayout.hideCommentLayout(clearCache);
    }

    public CommentLayout getmCommentLayout() {
        return mCommentLayout;
    }

    /**
     * Returns 0 when the layout is absent, which makes moveToTargetPosition treat the bar as
     * having no height.
     */
    public int getCustomeHeight() {
        return mCommentLayout != null ? mCommentLayout.getCustomeHeight() : 0;
    }

    /**
     * 类描述：自定义触摸事件监听器，功能是键盘显示情况下轻触background可dismiss掉键盘
     */
    class CustomTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // While the bar is visible, a touch on the background hides it and consumes the event;
            // the typed text is kept (clearCache false). When the bar is hidden the touch passes
            // through.
            if (mCommentLayout != null && mCommentLayout.getVisibility() == View.VISIBLE) {
                mCommentLayout.hideCommentLayout(false);
                return true;
            }
            return false;
        }
    }

    /**
     * Passing false does not remove a listener that was set earlier.
     */
    public void setTouchToDismiss(boolean dismiss) {
        if (dismiss) {
            rootView.setOnTouchListener(new CustomTouchListener());
        }
    }

    /**
     * 设置background监听器
     */
    public void setBackgroundView(View view) {
        setBackgroundView(view, null);
    }

    public void setBackgroundView(View view, View clickedView) {
        // The touch listener is installed for any view type; scrolling only happens for a ListView
        // with a clicked view.
        view.setOnTouchListener(new CustomTouchListener());
        if (view instanceof ListView) {
            if (clickedView != null) {
                moveToTargetPosition((ListView) view, clickedView);
            }
        } else if (view instanceof ScrollView) {

        }
    }

    /**
     * 在listview场景下点击的view,调整listview的位置让view位于评论框的上方
     * (该方法的调用场景为：listview的item某view被点击了，同时弹出评论输入框)
     *
     * @param scrollView
     * @param targetView
     */
    public void moveToTargetPosition(final ListView scrollView, final View targetView) {
        targetView.getLocationOnScreen(location);
        x = location[0];
        y = location[1];

        // Distance needed to bring the clicked view's bottom 10 pixels above the bar plus
        // keyboard. Example: screen 1920, bar height 800, view height 100, view top y 1300 gives
        // 1300 - (1920 - 800 - 100 - 10) = 290, so the list scrolls 290 pixels.
        int scrollDes = y - (DeviceUtil.getScreenHeight(mContext) - getCustomeHeight()
                - targetView.getHeight() - 10);
        // A negative result scrolls the list the other way.
        scrollView.smoothScrollBy(scrollDes, 200);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Follows later height changes of the input box, for example when it grows by a line,
            // so the clicked item stays above the bar. The listener is removed in
            // hideCommentLayout.
            mCommentLayout.setOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                @Override
                public void onLayoutChange(View v, int left, int top, int right,
                                           int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    //添加了评论框初始高度判断，过滤了第一次不相干的布局调用事件
                    if (oldBottom != 0 && bottom != oldBottom) {
                        // Example: bottom grows from 600 to 640, so the list scrolls by a further
                        // 40 pixels.
                        scrollView.smoothScrollBy(bottom - oldBottom, 300);
                    }
                }
            });

        }
    }

    /**
     * 评论浮层上的发送按钮被点击了
     *
     * @param str
     */
    @Override
    public void dispatchSendContentTask(String str) {
        commentContent = str;

        // The branch follows the action stored by showCommentWidget. Only REPLY sends
        // replyCommentId.
        switch (commentActionType) {
            case ADD:
                // Both branches send 1 for anonymous and 0 otherwise; the two expressions give the
                // same value.
                MessageManager.getInstance().addComment(commentObjectId, commentContent, commentObjectType,
                        mCommentLayout.isAnonymous ? 1 : 0, new CommentCallback());
                break;
            case REPLY:
                MessageManager.getInstance().replyComment(commentObjectId, replyCommentId, commentContent, commentObjectType,
                        !mCommentLayout.isAnonymous ? 0 : 1, new CommentCallback());
                break;
        }
    }

    private void notification(CommentDataItem commentData) {
        // Local broadcast carrying the saved comment. CommentDataItem is Serializable, which lets
        // it be put into the Intent.
        Intent intent = new Intent("Actioncomment_send_success");
        intent.putExtra("bc_intent_data", commentData);
        BroadcastManager.sendLocalBroadcast(intent);
    }

    /**
     * 设置点击消息发送后会否自动隐藏键盘 默认为false
     *
     * @param autoHideKeyboard
     */
    public void setAutoHideKeyboard(boolean autoHideKeyboard) {
        if (mCommentLayout != null) {
            mCommentLayout.setAutoHideKeyboard(autoHideKeyboard);
        }
    }

    /**
     * 提交评论的回调
     */
    class CommentCallback extends YMTApiCallback {
        @Override
        public void onSuccess(Object data) {
            super.onSuccess(data);

            // The cast assumes the add and reply requests both deliver an AddCommentDataResult.
            AddCommentDataResult addCommentDataResult = (AddCommentDataResult) data;
            CommentDataItem comment = addCommentDataResult.Result;
            // A response flagged as invalid keeps the bar open with its text, marks the forbidden
            // words in the input and lists them in a toast so the user can edit and resend.
            if (!comment.IsValid) {
                mCommentLayout.getmContentET().bindSensitiveWords(comment.ForbiddenWords);
                GlobalUtil.shortToast("您输入的内容中包含不宜发布的内容(" + MsgUtils.formatSensitive(comment.ForbiddenWords) + "),请修改后再提交。");
            } else {
                // Listeners are notified before the bar is cleared and hidden.
                notification(comment);
                hideCommentWidget(true);
                // The web layer gets the object type and the comment with status 1 on success;
                // onFailed reports 0 with empty values.
                WebPageEvent.getInstance().sendCommentEvent(comment.ObjectType, comment, 1);
            }

        }

        @Override
        public void onFailed(YMTAPIStatus status) {
            super.onFailed(status);
            GlobalUtil.shortToast(status.Msg);
            // On failure the typed text is discarded as well, because clearCache is true.
            hideCommentWidget(true);
            WebPageEvent.getInstance().sendCommentEvent(0, "", 0);
        }
    }
}
