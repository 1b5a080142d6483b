/*
 * Adds click handlers and event-bus handling to the action-bar overflow view on web pages.
 * setContext stores the title-bar parameters and the page bridge, and each listen* method attaches
 * a click handler for one action item that reads those fields. The view registers with the default
 * EventBus for sticky delivery. Bus messages either fetch the post detail again into the bridge's
 * container, or copy the detail already held there into the diary field; the edit handler also
 * re-syncs that field before it uses it. setContext must be called before the home, message or
 * share handlers run, because they read bridge and params directly.
 */
package com.mimevio.seller.reconstract.common.web.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.mimevio.seller.reconstract.UIFrameHelper;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.share.YMTShareManager;
import com.mimevio.seller.reconstract.common.web.handler.HandlerBridge;
import com.mimevio.seller.reconstract.common.web.handler.WebShareProvider;
import com.mimevio.seller.reconstract.common.web.model.WebPageType;
import com.mimevio.seller.reconstract.diary.diaryutils.DiaryUtils;
import com.mimevio.seller.reconstract.diary.manager.DiaryManager;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.diary.model.DiaryDetailModel;
import com.mimevio.seller.reconstract.widgets.actionbar_more.ABItemSourceEnum;
import com.mimevio.seller.reconstract.widgets.actionbar_more.ActionBarMoreView;
import com.mimevio.seller.reconstract.ylog.YLogNote;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.web.bridge.params.JShare;
import com.tortanix.framework.web.bridge.params.JTitleBar;
import com.tortanix.framework.web.model.WebBusItem;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 带事件分发
 */
public class WebMoreView extends ActionBarMoreView {
    /**
     * Post used by the edit action. It stays null until syncDiary finds a detail model in the
     * bridge's container, and goes back to null when that model is null.
     */
    private Diary diary;
    /**
     * Title-bar settings from the page: the share icon supplies every share field, and the home
     * icon sets tabHome.
     */
    private JTitleBar params;
    /**
     * Link to the hosting web container, through which the handlers read the page type, the note
     * id and the cached post detail.
     */
    private HandlerBridge bridge;

    public WebMoreView(Context context) {
        super(context);
        init(context);
    }

    public WebMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WebMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Sticky registration delivers the last sticky event posted for a subscribed type straight
     * away, so a WebBusItem posted before this view existed is still handled.
     */
    private void init(Context context) {
        EventBus.getDefault().registerSticky(this);
    }

    /**
     * Copies noteId from the container's web params into the inherited field that the report
     * handler sends, so a report targets the note the container held when this was called.
     */
    public void setContext(JTitleBar params, HandlerBridge bridge) {
        this.params = params;
        this.bridge = bridge;
        tabHome = params.homeIcon;
        WebPageType.getByCode(params.winType);
        noteId = bridge.getContainer().webParams.noteId;
    }

    /**
     * A null or empty list hides the container with INVISIBLE, so it keeps its layout space, and
     * returns without calling setActionItems.
     */
    public void setWebActionItems(List<ABItemSourceEnum> actionItems) {
        if (actionItems == null || actionItems.size() == 0) {
            container.setVisibility(View.INVISIBLE);
            return;
        } else {
            container.setVisibility(View.VISIBLE);
        }
        setActionItems(actionItems);
    }

    @Override
    public void setWhiteIconStyle() {
        super.setWhiteIconStyle();
        vMoreBg.setVisibility(VISIBLE);
    }

    @Override
    public void setGrayIconStyle() {
        super.setGrayIconStyle();
        vMoreBg.setVisibility(INVISIBLE);
    }

    /**
     * EventBus calls this on the main thread for each WebBusItem; message types other than the two
     * cases below match no case and are ignored.
     */
    public void onEventMainThread(WebBusItem item) {
        switch (item.msgType) {
            case 1103:
                // 编辑帖子收到的command
                if (bridge != null && item.isPageMessage(bridge.container.params.pageId)) {
                    // A refetch happens only for messages addressed to this page's pageId, and the
                    // bridge check skips events delivered before setContext has run.
                    getDiaryDetail();
                }
                break;
            // Copies whatever detail the container already holds, with no pageId filter and no
            // network request.
            case 1110:
                // 同步缓存的diary
                syncDiary();
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Home opens the main frame pager on every page type, and logs the click with the note id only
     * on note-detail pages.
     */
    public void listenHomeEvent() {
        addActionListeners(ABItemSourceEnum.HOME, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bridge.pageType == WebPageType.noteDetail) {
                    YLogNote.newLog().moreHome(bridge.container.webParams.noteId);
                }
                UIFrameHelper.openUIFramePager(getContext());
            }
        });
    }

    /**
     * Outside note-detail pages this click does nothing, because both opening the messages screen
     * and the log call sit inside the page-type check.
     */
    public void listenMsgEvent() {
        addActionListeners(ABItemSourceEnum.MSG, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bridge.pageType == WebPageType.noteDetail) {
                    UIFrameHelper.openMsg(getContext());
                    YLogNote.newLog().msgClick(bridge.container.webParams.noteId);
                }
            }
        });
    }

    /**
     * Builds a new share provider from params.shareIcon on each click, so it uses the values from
     * the latest setContext; platforms listed in the icon's hide field are hidden in the share
     * manager.
     */
    public void listenShareEvent() {
        addActionListeners(ABItemSourceEnum.SHARE, new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (bridge.pageType == WebPageType.noteDetail) {
                    YLogNote.newLog().shareClick(bridge.container.webParams.noteId);
                }
                YMTShareManager shareManager = new YMTShareManager(bridge.getContext());
                JShare jShare = params.shareIcon;
                WebShareProvider shareListener = new WebShareProvider();
                shareListener.setShareUrl(jShare.linkUrl);
                shareListener.setShareTitle(jShare.title);
                shareListener.setShareText(jShare.content);
                shareListener.setSharePic(jShare.imgUrl);
                shareListener.setMoment(jShare.moment);
                shareListener.setSina(jShare.sina);
                shareManager.addHidePlatforms(jShare.hide);
                shareManager.toShare(shareListener);
            }
        });
    }

    /**
     * The report is sent only after checkLogin passes, and it uses the noteId captured in
     * setContext; a toast appears only on success.
     */
    public void listenReportEvent() {
        addActionListeners(ABItemSourceEnum.REPORT, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin()) {
                    YLogNote.newLog().moreReport(noteId);
                    DiaryManager.getInstance().reportDiary(noteId, new DataCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            GlobalUtil.shortToast(getContext(), "举报成功！");
                        }
                    });
                }
            }
        });
    }

    /**
     * Syncs first so the edit opens the container's current detail. If no detail is cached yet,
     * diary stays null, checkLogin is skipped by the short-circuit and the click does nothing.
     */
    public void listenEditDiaryEvent() {
        addActionListeners(ABItemSourceEnum.EDIT, new OnClickListener() {

            @Override
            public void onClick(View v) {
                syncDiary();
                if (diary != null && checkLogin()) {
                    YLogNote.newLog().moreReEdit(diary.NoteId);
                    DiaryUtils.EditNote(getContext(), diary);
                }
            }
        });
    }

    /**
     * Leaves diary unchanged when the bridge or its container is missing; otherwise diary takes
     * the container's detail Result, which may be null.
     */
    private void syncDiary() {
        if (bridge != null && bridge.container != null) {
            DiaryDetailModel model = bridge.container.diaryDetail;
            if (model == null) {
                diary = null;
            } else {
                diary = model.Result;
            }
        }
    }

    //查询帖子详情
    private void getDiaryDetail() {
        // Requests the detail for the container's noteId and noteVersion. On success it stores the
        // model on the container, where later syncDiary calls read it, and then syncs diary.
        DiaryManager.getInstance().getDiaryDetail(bridge.getContainer().webParams.noteId, bridge.getContainer().webParams.noteVersion, new DataCallBack() {
            @Override
            public void onSuccess(Object obj) {
                DiaryDetailModel model = (DiaryDetailModel) obj;
                bridge.getContainer().diaryDetail = model;
                syncDiary();
            }

            @Override
            public void onFailed(String message) {
                // On failure only the default callback handling runs, so the container's detail
                // and diary keep their earlier values.
                super.onFailed(message);
            }
        });
    }
}
