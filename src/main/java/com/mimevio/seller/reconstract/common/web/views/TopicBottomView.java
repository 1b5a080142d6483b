/*
 * Bottom bar for a topic page with comment and like controls. initViews inflates the layout,
 * injects the child views and adds the content to this view. init, given a bridge whose container
 * has page params with a non-empty topicId, shows the parent view and stores the params and topic
 * id. Tapping the comment text opens the comment widget for that topic once the user is logged in,
 * tapping the comment row posts a position event, and a comment-sent broadcast calls getLikeStatus
 * again.
 */
package com.mimevio.seller.reconstract.common.web.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.comment.CommentActionType;
import com.mimevio.seller.reconstract.common.comment.CommentController;
import com.mimevio.seller.reconstract.common.share.YMTShareManager;
import com.mimevio.seller.reconstract.common.web.handler.HandlerBridge;
import com.mimevio.seller.reconstract.common.web.handler.WebShareProvider;
import com.mimevio.seller.reconstract.common.web.model.PageRequestParams;
import com.mimevio.seller.reconstract.msg.CommentObjectType;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.bottombar.BaseBottomView;
import com.tortanix.framework.web.bridge.params.JShare;
import com.tortanix.framework.web.model.BasePageRequestParams;
import com.tortanix.framework.web.model.WebPageEvent;

import java.io.Serializable;

public class TopicBottomView extends BaseBottomView {
    private JShare share;
    private YMTShareManager shareManager;
    private PageRequestParams params;
    private String topicId;
    @InjectView(R.id.tv_web_comment)
    public TextView tv_web_comment;
    @InjectView(R.id.ll_web_comment)
    public LinearLayout ll_web_comment;
    @InjectView(R.id.iv_web_comment)
    public ImageView iv_web_comment;
    @InjectView(R.id.tv_web_commentNum)
    public TextView tv_web_commentNum;
    @InjectView(R.id.iv_web_like)
    public ImageView iv_web_like;
    @InjectView(R.id.tv_web_likenNum)
    public TextView tv_web_likenNum;
    private int commentNum;
    private int praiseNum;
    private Context context;
    private boolean isPraise;
    private YMTApiCallback statusResultCallback;
    private YMTApiCallback addToLoveResultCallback;
    private int specialType = -1;

    public TopicBottomView(Context context) {
        super(context);
        initViews(context);
    }

    public TopicBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TopicBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(final Context context) {

        this.context = context;
        shareManager = new YMTShareManager(context);

        // Inflating with a null parent drops the root layout parameters of the layout, so the
        // match-parent parameters below apply when the content is added.
        View contentView = LayoutInflater.from(context).inflate(R.layout.inc_web_bottom_view, null);

        // Injection looks up the ids inside the inflated content view before that view is
        // attached.
        ButterKnife.inject(this, contentView);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        addView(contentView, lp);

    }

    public void init(HandlerBridge bridge) {
        PageRequestParams prp = bridge.container.webParams;
        // Without params, or with an empty topicId, nothing changes: the parent keeps its
        // visibility and the fields stay null.
        if (prp != null && !TextUtils.isEmpty(prp.topicId)) {

            // A bar not yet attached has no parent, so the visibility step is skipped.
            View parent = (View) getParent();
            if (parent != null) {
                parent.setVisibility(VISIBLE);
            }

            // The bridge context is cast to Activity, so any other kind of context throws
            // ClassCastException here.
            Activity activity = (Activity) bridge.getContext();
            initParams(activity.getIntent(), prp);
            initView();
        }

    }

    private void initParams(Intent intent, BasePageRequestParams prp) {

        // The cast assumes the page params are a PageRequestParams.
        params = (PageRequestParams) prp;
        topicId = params.topicId;
    }

    private void initView() {
        // Both callbacks are created anew each time init succeeds, replacing any earlier ones.
        statusResultCallback = new StatusAPICallback();
        addToLoveResultCallback = new AddToLovePICallback();
        getLikeStatus();

    }

    @Override
    public void onMessageReceive(String action, String message, Serializable data) {

        // The constant is compared first, so a null action never matches.
        if ("Actioncomment_send_success".equals(action)) {
            getLikeStatus();
        }

    }

    public void getLikeStatus() {

        if (params != null && TextUtils.isEmpty(topicId)) {

        }

    }

    @OnClick(R.id.ll_web_comment)
    public void scrollToCommen() {

        // Posts the #comment anchor through the shared WebPageEvent instance.
        WebPageEvent.getInstance().sendPositionEvent("#comment");


    }


    @OnClick(R.id.tv_web_comment)
    public void showCommentWidget() {
        // A user who is not logged in is sent to login and the widget stays closed, so they must
        // tap again afterwards.
        if (!AccountService.getInstance().isLogined()) {
            AccountService.getInstance().goLogin(context, false);
        } else {

            CommentController commentController = CommentController.getInstance(context);
            // Set before showCommentWidget so it applies to the widget opened next.
            commentController.setAutoHideKeyboard(true);
            // topicId is null if init never stored one.
            commentController.showCommentWidget(CommentActionType.ADD, CommentObjectType.DISSERTATION, topicId, null);
        }
    }

    @OnClick(R.id.ll_web_like)
    public void sendLikeEvent() {
        if (!AccountService.getInstance().isLogined()) {
            AccountService.getInstance().goLogin(context, false);
        }
    }


    private WebShareProvider getShareProvider() {
        WebShareProvider shareProvider = new WebShareProvider();
        // share stays null until setShareParams receives a non-null JShare.
        shareProvider.setShareUrl(share.linkUrl);
        shareProvider.setShareTitle(share.title);
        shareProvider.setShareText(share.content);
        shareProvider.setSharePic(share.imgUrl);
        shareProvider.setMoment(share.moment);
        shareProvider.setSina(share.sina);
        return shareProvider;
    }

    private void setLikenView() {

        if (isPraise) {
            iv_web_like.setImageDrawable(getResources().getDrawable(R.drawable.icon_zhongcao_red_34x34));
        } else {
            iv_web_like.setImageDrawable(getResources().getDrawable(R.drawable.icon_like_gray_34x34));
        }
        // A count of zero shows a fixed label instead of a number; a count of 12 shows "12".
        if (commentNum == 0) {
            tv_web_commentNum.setText("评论");
        } else {
            tv_web_commentNum.setText(commentNum + "");
        }
        // The like count follows the same rule as the comment count.
        if (praiseNum == 0) {
            tv_web_likenNum.setText("喜欢");
        } else {
            tv_web_likenNum.setText(praiseNum + "");
        }
    }

    public void setShareParams(JShare share) {

        // A null share is ignored, and any earlier share is kept.
        if (share != null) {
            this.share = share;
            shareManager.addHidePlatforms(share.hide);
        }

    }

    class StatusAPICallback extends YMTApiCallback {
        @Override
        public void onSuccess(Object o) {

        }

    }

    class AddToLovePICallback extends YMTApiCallback {
        @Override
        public void onSuccess(Object o) {

        }

    }
}
