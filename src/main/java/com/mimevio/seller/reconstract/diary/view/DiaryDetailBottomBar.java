/*
 * Provides the comment footer of a diary detail page. It inflates its own layout into itself and
 * takes the diary id from a HandlerBridge when showBottom is called. A tap on the comment view
 * then either opens the comment widget for that diary or sends the user to login. Until showBottom
 * runs, the diary id passed to the widget is null.
 */
package com.mimevio.seller.reconstract.diary.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.comment.CommentActionType;
import com.mimevio.seller.reconstract.common.comment.CommentController;
import com.mimevio.seller.reconstract.common.web.handler.HandlerBridge;
import com.mimevio.seller.reconstract.msg.CommentObjectType;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.bottombar.BaseBottomView;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

/**
 * 点评详情页页脚
 * <p/>
 * <p/>
 */
public class DiaryDetailBottomBar extends BaseBottomView {

    @InjectView(R.id.comment_label)
    TextView commentLabel;
    @InjectView(R.id.bottom)
    LinearLayout bottom;

    private String diaryId = null;
    private String diaryVersion = null;
    private CommentController commentController = null;
    private Context context;
    private HandlerBridge bridge;

    public DiaryDetailBottomBar(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public DiaryDetailBottomBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DiaryDetailBottomBar(final Context context) {
        super(context);

        initViews(context);
    }

    @Override
    public void init(final Activity activity) {

    }

    private void initViews(final Context context) {
        this.context = context;
        this.commentController = CommentController.getInstance(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.diary_detail_bottom_bar, null);
        // Binding searches contentView directly, because contentView is not yet added to this view
        // when inject runs.
        ButterKnife.inject(this, contentView);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(contentView, lp);
    }

    /**
     * Reads the note id and version from the bridge's web params, then shows the footer.
     */
    public void showBottom(HandlerBridge bridge) {
        this.bridge = bridge;
        this.diaryId = bridge.container.webParams.noteId;
        this.diaryVersion = bridge.container.webParams.noteVersion;
        changeVisible(VISIBLE);
    }

    /**
     * The visibility is applied to the parent, not to this view; with no parent the call does
     * nothing.
     */
    private void changeVisible(int visibility) {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null)
            parent.setVisibility(visibility);
    }

    @OnClick(R.id.comment)
    public void addComment() {
        if (checkLogin()) {
            commentController.showCommentWidget(CommentActionType.ADD, CommentObjectType.DIARY, this.diaryId, null);
        }
    }

    /**
     * Returns true only when an account is logged in. Otherwise it opens the login screen and
     * returns false, so addComment does nothing on that tap.
     */
    private boolean checkLogin() {

        boolean result = false;

        if (!AccountService.getInstance().isLogined()) {
            //跳出登录界面
            AccountService.getInstance().goLogin(context, false);
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public void onMessageReceive(String channel, String event, Serializable data) {
        // Only the comment-sent channel shows a toast; the event and data arguments are not read.
        if (TextUtils.equals("Actioncomment_send_success", channel)) {
            GlobalUtil.shortToast("评论成功");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters from the default EventBus on detach, so a removed footer gets no further
        // posts.
        EventBus.getDefault().unregister(this);
    }
}
