/*
 * Drives a comment detail screen for one object: it loads pages of comments into a
 * CommentObjectAdapter whose row 0 is a header, and lets the user reply either to every new
 * comment or to one tapped comment from a bottom input area. Pull gestures and LOAD_MORE taps call
 * requestData, whose callback feeds bindData; bindData removes duplicate rows, advances the
 * commentListPager cursor and refreshes the header state. Shared state includes the pager cursor,
 * totalMessageCount, and the send button, whose click listener and tag switch between reply-all
 * mode and single-reply mode. The refresh view's context must be an Activity. bottomInputLayout
 * and emojiconLayout should be set through their setters before the user interacts, because the
 * click handlers and the layout listener read them.
 */
package com.mimevio.seller.reconstract.msg.controller;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BroadcastManager;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.msg.CommentActionEvent;
import com.mimevio.seller.reconstract.msg.CommentObjectType;
import com.mimevio.seller.reconstract.msg.MsgEvent;
import com.mimevio.seller.reconstract.msg.MsgRequest;
import com.mimevio.seller.reconstract.msg.MsgType;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.adapter.CommentObjectAdapter;
import com.mimevio.seller.reconstract.msg.model.CommentObjectModel;
import com.mimevio.seller.reconstract.msg.model.CommentObjectStruct;
import com.mimevio.seller.reconstract.msg.model.CommentsEntity;
import com.mimevio.seller.reconstract.msg.model.ProductInforModel;
import com.mimevio.seller.reconstract.msg.view.CommentProductDetailHeader;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.mimevio.seller.util.YmtRequest;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 消息详情
 */
public class CommentObjectDetailController implements PullToRefreshBase.OnRefreshListener2<ListView>,
        AdapterView.OnItemClickListener, OnInteractionListener {

    /** 消息详情列表Adapter */
    protected CommentObjectAdapter commentObjectAdapter = null;
    /** 当前Activity */
    private Activity context = null;
    /** 发送按钮 */
    private TextView sendButton = null;
    /** 发送评论提示消息 */
    private TextView hintTxt = null;
    /** 表情按钮 */
    private View emojiconLayout = null;
    /** 输入框 */
    private EmojiconEditText chatContent = null;
    /** 刷新列表 */
    private PullToRefreshBase<ListView> refreshView = null;
    /** 评论翻页ID */
    private String commentListPager = "0";
    /** 评论对象ENUM */
    private CommentObjectType commentObjectType = null;
    /** 对象ID */
    private String objectId = null;
    /** 需要定位的评论ID */
    private String commentId = null;
    /** 结果集合排序方式 */
    private String commentSort = "0";
    /** 分页大小 */
    private int pageCount = 50;
    /** 底部评论输入布局View */
    private View bottomInputLayout = null;
    /** 是否隐藏输入法 */
    private boolean isHideSoftInput = false;
    /** 评论列表回调函数 */
    private DataCallBack commentCallBack = new DataCallBack() {
        // Runs when a comment page arrives. The pull-to-refresh spinner is stopped first, so a
        // response with no Result still ends the refresh. Only a non-null Result reaches bindData.
        @Override
        public void onSuccess(Object data) {
            onRefreshComplete();
            CommentObjectModel commentObjectData = (CommentObjectModel) data;
            if (commentObjectData != null && commentObjectData.Result != null) {
                bindData(commentObjectData.Result);
            }
        }

        @Override
        public void onFailed(String failMsg) {
            onRefreshComplete();
            GlobalUtil.longToast(failMsg);
        }
    };
    /** 评论对象详情回调函数 */
    private DataCallBack detailCallBack = new DataCallBack() {
        // Even a missing Result calls addHeaderData(null), so a header row is always inserted at
        // index 0 and the comment rows keep starting at index 1.
        @Override
        public void onSuccess(Object data) {
            ProductInforModel pim = (ProductInforModel) data;
            if (pim != null && pim.Result != null) {
                addHeaderData(pim.Result);
            } else {
                addHeaderData(null);
            }
        }

        @Override
        public void onFailed(String failMsg) {
            addHeaderData(null);
            GlobalUtil.longToast(failMsg);
        }
    };
    /** 回复所有评论命令类 */
    private View.OnClickListener replayAllCommentListener = new View.OnClickListener() {
        // Reply-all handler. It gathers every comment row whose isIgnore is 0, which the code
        // treats as a new, unreplied comment. Index k of commentIds and of toUserIds belongs to
        // the same comment.
        @Override
        public void onClick(View v) {
            umengEventSend();
            String comment = chatContent.getText().toString();
            JSONArray commentIds = new JSONArray();
            JSONArray toUserIds = new JSONArray();
            for (CommentObjectStruct struct : commentObjectAdapter.getList()) {
                if (struct.type == CommentObjectStruct.COMMENT_DATA) {
                    CommentsEntity entity = (CommentsEntity) struct.data;
                    if (entity != null && entity.isIgnore == 0) {
                        commentIds.put(entity.commentId);
                        toUserIds.put(entity.userId);
                    }
                }
            }
            // Having no new comment is checked before empty text. For example, with two new
            // comments and the text "  ", the user gets the empty-content toast; with no new
            // comments, the user gets the "nothing to reply" toast whatever was typed.
            if (commentIds.length() == 0) {
                GlobalUtil.shortToast("没有新评论可回复哦！");
            } else if (TextUtils.isEmpty(comment.trim())) {
                GlobalUtil.shortToast("回复内容不能为空哦！");
            } else {
                // A null entity tells ReplayCommentBack that this was a reply-all, so on success
                // it marks every new comment as replied.
                MsgRequest.replyAllComment(objectId, commentIds, toUserIds, comment, commentObjectType, 0, new ReplayCommentBack(
                        null));
                // The button stays disabled until ReplayCommentBack re-enables it in onSuccess or
                // onError, which blocks double submission.
                sendButton.setEnabled(false);
            }
        }
    };

    /**
     * 构造方法
     * 
     * @param refreshView 下拉刷新View
     * @param sendButton 发送按钮
     * @param chatContent 输入框
     * @param commentObjectType 评论对象类型
     * @param objectId 对象ID
     * @param checkstatus 表情切换按钮
     */
    public CommentObjectDetailController(PullToRefreshBase<ListView> refreshView, TextView sendButton, EmojiconEditText chatContent,
            CommentObjectType commentObjectType, String objectId,ToggleButton checkstatus) {
        // The cast requires the refresh view to be hosted directly by an Activity; any other
        // context type throws ClassCastException here.
        this.context = (Activity) refreshView.getContext();
        this.refreshView = refreshView;
        this.sendButton = sendButton;
        this.chatContent = chatContent;
        this.commentObjectType = commentObjectType;
        this.objectId = objectId;
        this.emojCheck = checkstatus;
        // The adapter reports row actions back through onInteraction. The send button starts in
        // reply-all mode until a comment row is tapped.
        commentObjectAdapter = new CommentObjectAdapter(context, objectId, commentObjectType);
        commentObjectAdapter.setOnInteractionListener(this);
        sendButton.setOnClickListener(replayAllCommentListener);
        // Registers the keyboard listener on the Activity's decor view; it stays registered for
        // the lifetime of that view.
        addOnSoftKeyBoardVisibleListener(context);
        this.totalMessageCount=0;
        // The "no data" footer is inflated once and reused. bindData adds or removes this same
        // instance, so the footer count checks stay consistent.
        footview=LayoutInflater.from(this.context).inflate(R.layout.comment_no_data_page, null);
    }

    /**
     * 请求评论列表及Header
     * @param init
     *            是否需要初始化Header
     */
    boolean initHeader;
    /**
     * Only the initial load (init true) passes loadingLayout to the request and fetches the
     * header; refreshes and paging pass null and keep the existing header. The value is stored in
     * initHeader, which later decides whether updateHeaderStatus pushes status into the adapter.
     */
    public void requestData(boolean init) {
        this.initHeader = init;
        if(initHeader){
            MsgRequest.getCommentList(commentObjectType, objectId, commentListPager, pageCount + "", commentSort, commentCallBack,
                    loadingLayout);
        }else{
            MsgRequest.getCommentList(commentObjectType, objectId, commentListPager, pageCount + "", commentSort, commentCallBack,null);
        }

        if (initHeader) {
            requestHeaderData();
        }
    }

    /**
     * 绑定评论数据 功能描述：<br />
     * 加载更多页的时候，清除重复的数据<br />
     * 
     * @return void
     */
    private void bindData(final CommentObjectModel.Data data) {
        // commentListPager still holds the cursor that was sent with this request, so "0"
        // identifies a response to a first-page or pull-down request.
        totalMessageCount = data.CommentCount;
        final boolean isFirstPager = "0".equals(commentListPager);
        if (isFirstPager) {
            // Only comment and LOAD_MORE rows are cleared, so the header at index 0 survives a
            // refresh.
            clearCommentData();
        }
        List<CommentsEntity> list = data.CommentList;
        // The empty footer is attached only when the first page reports zero comments and no
        // footer exists yet. This keeps it from being added twice on repeated empty refreshes.
        if(isFirstPager && totalMessageCount == 0 && refreshView.getRefreshableView().getFooterViewsCount() == 0){
            refreshView.getRefreshableView().addFooterView(footview);
        }
        // Any positive total removes the footer, including when a reply raised the count after an
        // earlier empty load.
        if(totalMessageCount > 0 && refreshView.getRefreshableView().getFooterViewsCount() > 0){
            refreshView.getRefreshableView().removeFooterView(footview);
        }
        // 处理每条评论
        initDataStruct(list);
        // Selection is delayed 200 ms, presumably to let the ListView lay out the newly added rows
        // before jumping to one.
        refreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                selectionNewComment(isFirstPager);
            }
        }, 200);

        // 设置是否是最后一页
        refreshView.setLastPage(list.size() < pageCount);
        // A count of 1 or less means only the header (or nothing) is present. In that case the
        // send button is shown as selected and made unclickable.
        sendButton.setSelected(commentObjectAdapter.getCount() <= 1);
        sendButton.setClickable(sendButton.isSelected() ? false : true);
        nextPager(list);
        updateHeaderStatus();
    }

    /**
     * 初始化数据结构 功能描述：<br />
     * 过滤重复评论<br />
     * 
     * @param commentsEntities
     * @return void
     */
    private void initDataStruct(List<CommentsEntity> commentsEntities) {
        // Each incoming comment is appended to the end. Any older row with the same commentId is
        // removed first. The backward scan covers only the trailing run of comment rows and stops
        // at the first header, LOAD_MORE or null row. For example, with [header, c1, c2] and
        // incoming c2, the old c2 is removed and the new c2 is added, giving [header, c1, c2].
        for (CommentsEntity commentsEntity : commentsEntities) {
            for (int i = commentObjectAdapter.getCount() - 1; i >= 0; i--) {
                CommentObjectStruct commentObjectStruct = commentObjectAdapter.getItem(i);
                if (commentObjectStruct != null) {
                    if (commentObjectStruct.type == CommentObjectStruct.COMMENT_DATA) {
                        CommentsEntity data = (CommentsEntity) commentObjectStruct.data;
                        // The break after a match assumes at most one existing row per commentId,
                        // which this add-after-remove scheme maintains.
                        if (data != null && data.commentId.equals(commentsEntity.commentId)) {
                            commentObjectAdapter.remove(commentObjectStruct);
                            break;
                        }
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
            commentObjectAdapter.add(new CommentObjectStruct(CommentObjectStruct.COMMENT_DATA, commentsEntity));
        }
    }

    /**
     * 查找特定的评论 功能描述：<br />
     * 如果没有指定评论，则查找新评论<br />
     * 
     * @param isFirstPager
     *            true代表当前页是第一页<br />
     *            false代表加载下一页<br />
     * @return void
     */
    private void selectionNewComment(boolean isFirstPager) {
        // Only a first-page load moves the list, so loading older pages never jumps the user's
        // scroll position.
        if (isFirstPager) {
            for (int i = 0; i < commentObjectAdapter.getCount(); i++) {
                CommentObjectStruct commentObjectStruct = commentObjectAdapter.getItem(i);
                if (commentObjectStruct != null) {
                    if (commentObjectStruct.type == CommentObjectStruct.COMMENT_DATA) {
                        CommentsEntity data = (CommentsEntity) commentObjectStruct.data;
                        // Without a target commentId, the first unreplied comment (isIgnore 0) is
                        // selected. With a target, the list jumps to the row whose id matches
                        // exactly. If nothing matches, the scroll position is unchanged.
                        boolean isPointComment = TextUtils.isEmpty(commentId) ? data.isIgnore == 0// 查找新评论
                                : commentId.equals(data.commentId);// 需要查找特定评论
                        if (isPointComment) {
                            refreshView.getRefreshableView().setSelection(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 清除评论列表数据 功能描述：<br />
     * 清除评论详情结构<br />
     * 
     * @return void
     */
    private void clearCommentData() {
        List<CommentObjectStruct> list = commentObjectAdapter.getList();
        // Iterating from the end lets rows be removed without shifting the indices still to be
        // visited.
        for (int i = list.size() - 1; i >= 0; i--) {
            CommentObjectStruct entity = list.get(i);
            if (entity.type == CommentObjectStruct.COMMENT_DATA || entity.type == CommentObjectStruct.LOAD_MORE) {
                commentObjectAdapter.remove(entity);
            }
        }
    }

    /**
     * 请求Header数据 功能描述：<br />
     * 用于首次加载Header<br />
     * 
     * @return void
     */
    private void requestHeaderData() {
        // The object id is always sent as ProductId, whatever commentObjectType is.
        Map<String, String> params = new HashMap<String, String>();
        params.put("ProductId", objectId);
        YmtRequest.get("api/Product/GetProductInfo", params, ProductInforModel.class, detailCallBack);
    }

    /**
     * 添加Header Data信息 功能描述：<br />
     * 该方法只添加或更新数据，不刷新<br />
     * 
     * @param data
     *            Header Data数据
     * @return void
     */
    public void addHeaderData(Object data) {
        // Row 0 is replaced only when its type equals the object type's key, that is, when it is
        // an existing header. Otherwise the new header is inserted above the current rows.
        if (commentObjectAdapter.getCount() > 0) {
            CommentObjectStruct struct = commentObjectAdapter.getItem(0);
            if (struct != null && struct.type == commentObjectType.getKey()) {
                commentObjectAdapter.remove(struct);
            }
        }
        commentObjectAdapter.add(0, new CommentObjectStruct(commentObjectType.getKey(), data));
        // Same rule as in bindData: when only the header row exists, the send button is selected
        // and not clickable.
        sendButton.setSelected(commentObjectAdapter.getCount() <= 1);
        sendButton.setClickable(sendButton.isSelected() ? false : true);
        updateHeaderStatus();
    }

    /** 向下翻拉动触发该方法，加载最新数据 */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting the cursor to "0" makes bindData treat the response as a first page and clear
        // the old comment rows.
        commentListPager = "0";
        requestData(false);
    }

    /** 向上翻拉动触发该方法，加载历史数据 */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Keeps the cursor that nextPager left, so the request continues after the last comment
        // loaded.
        requestData(false);
    }

    /** 通知列表刷新完成 */
    private void onRefreshComplete() {
        if (refreshView != null) {
            refreshView.onRefreshComplete();
        }
    }

    /**
     * Total number of comments on the object. It comes from the server's CommentCount and is
     * increased locally by each successful reply, so the header can show the new count without
     * reloading.
     */
    private int totalMessageCount;
    /**
     * 获取下一页索引值的方法 功能描述：<br />
     * 这里求出每页最后一条记录的消息ID<br />
     * 
     * @param commentList
     *            每页内容集合<br />
     * @return void
     */
    private void nextPager(List<CommentsEntity> commentList) {
        // An empty page leaves the cursor unchanged. Otherwise the cursor becomes the last
        // comment's id; for example, a page ending in comment id 9876 makes the next request use
        // "9876".
        int count = commentList.size();
        if (count > 0) {
            commentListPager = commentList.get(count - 1).commentId + "";
        }
    }

    /** ListView 点击事件处理 */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past the adapter count belong to views the adapter does not own, such as
        // the inflated footer. Tapping them only refreshes the list.
        if (position >= commentObjectAdapter.getCount()) {
            commentObjectAdapter.notifyDataSetChanged();
        } else {
            CommentObjectStruct struct = commentObjectAdapter.getItem(position);
            if (struct.type == CommentObjectStruct.COMMENT_DATA) {
                umengEventItemClick();
                CommentsEntity entity = (CommentsEntity) struct.data;
                // 点击自己的评论，不回复
                if (AccountService.getInstance().getUserId().equals(entity.userId) &&(TextUtils.isEmpty(entity.toUserId) || "0".equals(entity.toUserId))) {
                    hideBottomLayout();
                    return;
                }
                // checkBottomLayout toggles the input area. If it was already open, this tap
                // closes it, and the single-reply listener below is installed only when the tap
                // opened it.
                checkBottomLayout();
                if (bottomInputLayout.getVisibility() == View.VISIBLE) {
                    // The tag holds the previously tapped entity. Typed text is cleared only when
                    // the reply target name changes, so a draft survives re-tapping the same
                    // person's comments.
                    CommentsEntity old = (CommentsEntity) sendButton.getTag();
                    if ((old != null)
                            && !MsgUtils.getRelyUserName(old).equals(MsgUtils.getRelyUserName(entity))) {
                        chatContent.setText("");
                    }
                    sendButton.setOnClickListener(new ReplaySingleCommentListener(entity));
                    sendButton.setTag(entity);
                    if (hintTxt != null) {
                        hintTxt.setHint("");
                    }
                }
            } else if (struct.type == CommentObjectStruct.LOAD_MORE) {
                // LOAD_MORE rows fetch the next page with the current cursor, like a pull-up.
                requestData(false);
            } else {
                hideBottomLayout();
            }
            // While the input is open, the tapped row is scrolled to 1 px below the top of the
            // list so it stays visible above the input area.
            if (bottomInputLayout.getVisibility() == View.VISIBLE) {
                refreshView.getRefreshableView().setSelectionFromTop(position, 1);
            }
        }
    }

    private void umengEventItemClick() {
        // Product comments and all other object types report to different analytics event ids.
        String action = ((CommentObjectType.PRODUCT == commentObjectType) ? UmengEventType.S_BTN_SINGLE_F_G_D_CLICK
                : UmengEventType.S_BTN_SINGLE_F_M_D_CLICK);
        UmentEventUtil.onEvent(context, action);
    }

    private void umengEventSend() {
        String action = ((CommentObjectType.PRODUCT == commentObjectType) ? UmengEventType.S_BTN_SEND_F_G_D_CLICK
                : UmengEventType.S_BTN_SEND_F_M_D_CLICK);
        UmentEventUtil.onEvent(context, action);
    }
    private ToggleButton emojCheck;
    /**
     * The emoji toggle decides the input mode. When checked, the emoji panel is shown and the
     * keyboard is left as it is; otherwise the keyboard is shown and the panel is hidden.
     */
    private void showInput() {
        if (emojCheck.isChecked()) {
            if (emojiconLayout != null) {
                emojiconLayout.setVisibility(View.VISIBLE);
            }
        }else{
            MsgUtils.showInputMethod(context,chatContent);
            if(emojiconLayout != null){
                emojiconLayout.setVisibility(View.GONE);
            }
        }
    }

    private void hideInput() {
        // Both the keyboard and the emoji panel are closed, so nothing stays covering the list.
        MsgUtils.hideInputMethod(context,chatContent);
        if (emojiconLayout != null) {
            emojiconLayout.setVisibility(View.GONE);
        }
    }

    // --------------------------------------------------------------[类内部对象]--------------------------------------------------------------//

    /**
     * 单独回复某条评论 >功能描述： <br/>
     * >用于每次点击列表条目回复该评论
     * 
     */
    private class ReplaySingleCommentListener implements View.OnClickListener {

        private CommentsEntity entity = null;
        private String userName = null;

        /**
         * Builds the reply target name and shows it in the input hint right away. When the user's
         * own comment was addressed to someone, the hint names that addressee (toUserName) instead
         * of the user.
         */
        public ReplaySingleCommentListener(CommentsEntity entity) {
            this.entity = entity;
            this.userName = entity.userName;
            if (!TextUtils.isEmpty(entity.userId) && entity.userId.equals(AccountService.getInstance().getUserId())) {
                if (!TextUtils.isEmpty(entity.toUserId) && !entity.toUserId.equals("0")) {
                    this.userName = entity.toUserName;
                }
            }
            chatContent.setHint("回复 " + userName);
        }

        @Override
        public void onClick(View v) {
            umengEventSend();
            String comment = chatContent.getText().toString();
            String commentId = entity.commentId;
            // A reply to the user's own addressed comment is sent against masterCommentId, which
            // goes into the same thread. An own comment without an addressee is refused.
            if (!TextUtils.isEmpty(entity.userId) && entity.userId.equals(AccountService.getInstance().getUserId())) {
                if (TextUtils.isEmpty(entity.toUserId) || entity.toUserId.equals("0")) {
                    GlobalUtil.shortToast("不能回复自己哦！");
                    return;
                }
                commentId = entity.masterCommentId;
            }
            if (TextUtils.isEmpty(comment.trim())) {
                GlobalUtil.shortToast("回复内容不能为空哦！");
            } else {
                // Passes the tapped entity so that, on success, only that comment is marked as
                // replied.
                MsgRequest.replyComment(objectId, commentId, comment, commentObjectType, 0, new ReplayCommentBack(entity));
                sendButton.setEnabled(false);
            }
        }

    };

    /**
     * 回复评论回调函数类
     */
    private class ReplayCommentBack extends ResultCallback<CommentsEntity> {
        private CommentsEntity entity = null;

        public ReplayCommentBack(CommentsEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onSuccess(CommentsEntity newEntity) {
            // The send button is re-enabled first, so it comes back even when the server rejects
            // the text.
            sendButton.setEnabled(true);
            if (newEntity != null) {
                // An invalid result carries forbidden words. They are passed to the edit text and
                // listed in the toast, and the text is kept so the user can edit it.
                if (!newEntity.IsValid) {
                    chatContent.bindSensitiveWords(newEntity.ForbiddenWords);
                    GlobalUtil.shortToast("您输入的内容中包含不宜发布的内容(" + MsgUtils.formatSensitive(newEntity.ForbiddenWords) + "),请修改后再提交。");
                } else {
                    totalMessageCount++;
                    // A single reply updates only its target, and only if it was still new. A
                    // reply-all (entity null) updates every new comment. Each updated comment
                    // lowers the push badge by 1, posts one MsgEvent for this object, and sets
                    // isIgnore to 2 so it is no longer counted as new.
                    if (entity != null) {
                        if (entity.isIgnore == 0) {
                            PushHelper.getInstance().minusCount(MsgType.COMMENT, 1);
                            EventBus.getDefault().post(new MsgEvent(0, objectId));
                            entity.isIgnore = 2;
                        }
                    } else {
                        for (CommentObjectStruct struct : commentObjectAdapter.getList()) {
                            if (struct.type == CommentObjectStruct.COMMENT_DATA) {
                                CommentsEntity entityTmp = (CommentsEntity) struct.data;
                                if (entityTmp != null && entityTmp.isIgnore == 0) {
                                    PushHelper.getInstance().minusCount(MsgType.COMMENT, 1);
			                        EventBus.getDefault().post(new MsgEvent(0, objectId));
			                        entityTmp.isIgnore = 2;
                                }
                            }
                        }
                    }
                    chatContent.setText("");
                    // The new reply is inserted at index 1, just below the header, instead of
                    // being appended.
                    commentObjectAdapter.add(1, new CommentObjectStruct(CommentObjectStruct.COMMENT_DATA, newEntity));
                    // The input area is visible at this point, so this toggle closes it along with
                    // the keyboard.
                    checkBottomLayout();
                    updateHeaderStatus();
                }
            }
        }

        @Override
        public void onError(String failMsg) {
            sendButton.setEnabled(true);
            GlobalUtil.shortToast(failMsg);
        }
    }

    /**
     * Stores the flag only; nothing in this class reads it.
     */
    public void setIsHideSoftInput(boolean isHideSoftInput) {
        this.isHideSoftInput = isHideSoftInput;
    }

    public void setHintTxt(TextView hintTxt) {
        this.hintTxt = hintTxt;
    }

    /**
     * Target comment id that selectionNewComment scrolls to on the first page. Leave it empty to
     * select the first new comment instead.
     */
    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setEmojiconLayout(View emojiconLayout) {
        this.emojiconLayout = emojiconLayout;
    }

    /**
     * The area toggled by checkBottomLayout and hidden by the keyboard listener. It must be set
     * before the user taps rows or the keyboard changes.
     */
    public void setBottomInputLayout(View InputLayout) {
        this.bottomInputLayout = InputLayout;
    }

    LoadingLayout loadingLayout;
    public void setLoadingLayout(LoadingLayout layout) {
        this.loadingLayout = layout;
    }

    public CommentObjectAdapter getCommentObjectAdapter() {
        return commentObjectAdapter;
    }

    /**
     * Toggles the input area: if visible, it is hidden with the bottom-out animation; if hidden or
     * gone, it slides in, takes focus and opens the keyboard or emoji panel. A null layout makes
     * this a no-op.
     */
    public void checkBottomLayout() {
        if (bottomInputLayout != null) {
            if (bottomInputLayout.getVisibility() == View.VISIBLE) {
                hideBottomLayout();
            } else {
                Animation fadin = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in);
                bottomInputLayout.startAnimation(fadin);
                bottomInputLayout.setVisibility(View.VISIBLE);
                chatContent.requestFocus();
                showInput();
            }
        }
    }

    public void hideBottomLayout() {
        // The GONE check avoids replaying the fade-out animation on an area that is already
        // closed.
        if (bottomInputLayout != null && bottomInputLayout.getVisibility() != View.GONE) {
            Animation fadout = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out);
            bottomInputLayout.startAnimation(fadout);
            chatContent.clearFocus();
            bottomInputLayout.setVisibility(View.GONE);
            hideInput();
        }
    }

    /**
     * Height of the window covered by the keyboard at the previous layout pass, in pixels, used to
     * detect the keyboard closing.
     */
    int previousHeightDiffrence = 0;
    View footview;

    public void addOnSoftKeyBoardVisibleListener(final Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                // rect receives the coordinates of the area that is still visible
                decorView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = decorView.getHeight();
                // The window height minus the bottom of the visible frame gives the height covered
                // by the keyboard, which is about 0 when the keyboard is closed.
                int heightDifference = screenHeight - rect.bottom;
                // While the emoji panel is open, the method returns before updating the stored
                // height, so swapping the keyboard for the panel is not mistaken for closing the
                // input.
                if (emojiconLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                // soft keyboard was closed: hide the input layout
                int diff = previousHeightDiffrence - (heightDifference);
                // A drop of more than 50 px is treated as the keyboard closing. For example, a
                // previous value of 800 and a current value of 0 give a diff of 800, so the input
                // area is hidden. Small resizes and keyboard openings (negative diff) are ignored.
                if (diff > 50) {
                    bottomInputLayout.setVisibility(View.GONE);
                }
                previousHeightDiffrence = heightDifference;
            }
        });
    }

    /**
     * Counts the new comments (isIgnore 0) that a reply-all would cover. The adapter header is
     * updated only after an initial load; a local broadcast always carries the total and whether
     * reply-all is possible.
     */
    public void updateHeaderStatus() {
        int canReplaySize = 0;
        for (CommentObjectStruct struct : commentObjectAdapter.getList()) {
            if (struct.type == CommentObjectStruct.COMMENT_DATA) {
                CommentsEntity entity = (CommentsEntity) struct.data;
                if (entity != null && entity.isIgnore == 0) {
                    canReplaySize++;
                }
            }
        }
        if (initHeader) {
            commentObjectAdapter.initHeadStatus(totalMessageCount, canReplaySize > 0);
        }
        Intent intent = new Intent("ActionACTION_UPDATE_COMMENT_HEAD");
        intent.putExtra(CommentProductDetailHeader.TOTAL_MESSAGE_COUNT, totalMessageCount);
        intent.putExtra(CommentProductDetailHeader.SEND_BUTTON_STATUS, canReplaySize > 0 ? true : false);
        BroadcastManager.sendLocalBroadcast(intent);
    }

    @Override
    public void onInteraction(Object arg) {
        // Event 0 switches to reply-all mode: it toggles the input area, restores the reply-all
        // listener and hint, and clears the tag so the next single reply starts fresh. Event 1
        // closes the input area.
        CommentActionEvent event = (CommentActionEvent) arg;
        if (event != null) {
            if (event.event == 0) {
                checkBottomLayout();
                sendButton.setOnClickListener(replayAllCommentListener);
                chatContent.setHint("回复 所有新评论");
                if (hintTxt != null) {
                    hintTxt.setHint("发送后，将回复所有新评论");
                }
                sendButton.setTag(null);
            } else if (event.event == 1) {
                hideBottomLayout();
            }
        }
    }
}
