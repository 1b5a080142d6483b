/*
 * Handles the action buttons on a live item. getActions builds the button list from the item's
 * ActivityState, and onInteraction dispatches a tapped LiveAction to edit, add product, share,
 * close, end or delete. Each dispatch first stores the action type and the LiveEntity from the
 * action's payload in fields that every later step and callback reads. Close, end and delete ask
 * for confirmation and then send their request behind a loading dialog. On success the subclass's
 * onActionHander gets the stored type and entity, while a failure only shows a toast. Share first
 * asks the server whether sharing is allowed.
 */
package com.mimevio.seller.reconstract.live.manager;

import android.content.Context;
import android.view.View;

import com.mimevio.seller.models.IsShareModel;
import com.mimevio.seller.models.IsShareResult;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.share.ShareManager;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.LiveEvent;
import com.mimevio.seller.reconstract.live.LiveYlog;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.live.ui.EditLiveActivity;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 直播事件事件处理器<br/>
 */
public abstract class LiveItemStateButtonViewController implements OnInteractionListener<LiveAction> {
    private Context mContext = null;
    private LoadingDialog mLoadingDialog = null;
    /**
     * Close and end both call closeLiveing, so this stored type is what tells onActionHander which
     * of the two succeeded.
     */
    private int currentActionType = -1;
    /**
     * Read by the request callbacks when they run, not captured at tap time, so it holds the
     * entity of the most recent dispatch.
     */
    private LiveEntity currentLiveEntity;

    public LiveItemStateButtonViewController(Context context) {
        mContext = context;
        mLoadingDialog = new LoadingDialog(context);
    }


    @Override
    public void onInteraction(LiveAction data) {
        // A null action is ignored before any state changes. A non-null action replaces both
        // fields even if its type matches no case below.
        if (data != null) {
            currentActionType = data.operationtype;
            // The type is inferred as LiveEntity, so a payload of any other type throws
            // ClassCastException here, and a missing payload leaves the field null.
            currentLiveEntity = data.getData();
        } else {
            return;
        }
        // LIVE_BROWSER (3) has no case, so it is stored but does nothing.
        switch (data.operationtype) {
            case LiveAction.EDIT_LIVE://编辑
                editLive();
                break;
            case LiveAction.ADD_PRODUCT://添加商品
                addProduct();
                break;
            case LiveAction.CLOSE_LIVE://关闭直播
                // The word passed here appears in the dialog text and also selects the log event;
                // close and end then send the same request.
                showFinishLiveingWindow("关闭");
                break;
            case LiveAction.SHARE_LIVE://分享直播
                shareLive();
                break;
            case LiveAction.END_LIVE://结束直播
                showFinishLiveingWindow("结束");
                break;
            case LiveAction.DELETE_LIVE://删除
                showdeleteLiveingWindow();
                break;
        }
    }


    //编辑事件处理：编辑直播
    public void editLive() {
        UmentEventUtil.onEvent(mContext, "s_btn_edit_f_ll_click");
        EditLiveActivity.open(mContext, currentLiveEntity);

    }

    //增加商品
    public void addProduct() {
        // States -1 and 0 log different analytics events; any other state logs none but still
        // opens the add-product flow.
        if (currentLiveEntity.ActivityState == -1) {
            UmentEventUtil.onEvent(mContext, "s_btn_addgoods_f_ll_click");
        } else if (currentLiveEntity.ActivityState == 0) {
            UmentEventUtil.onEvent(mContext, UmengEventType.S_BTN_ADDGOODS1_F_LL_CLICK);
        }
        ProductUtils.addLiveProduct(mContext, currentLiveEntity);
    }

    //关闭直播
    public void closeLiveing() {
        UmentEventUtil.onEvent(mContext, "s_btn_end_f_ld_click");
        mLoadingDialog.show();
        AboutLiveRequest.closeLiveing(currentLiveEntity.ActivityId, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                mLoadingDialog.dismiss();
                // The list event is posted before the subclass callback runs.
                EventBus.getDefault().post(new LiveEvent(1, currentLiveEntity.ActivityId));//通知列表关闭
                //通知列表页面操作成功
                onActionHander(currentActionType, currentLiveEntity);
            }

            @Override
            public void onFailed(String failMsg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(failMsg);
            }
        });
    }


    //分享直播
    public void shareLive() {
        UmentEventUtil.onEvent(mContext, UmengEventType.S_BTN_SHARELIVE_F_LD_CLICK);
        // Logged as soon as share is tapped, before the server says whether sharing is allowed.
        LiveYlog.clickEvent("fenxiang", "zhiboliebiaoye", "", currentLiveEntity.ActivityId, "");//数据统计
        //创建分享实体
        shareLiveing();
    }

    //删除直播
    public void deleteLive() {
        mLoadingDialog.show();
        AboutLiveRequest.deleteLiveing(currentLiveEntity.ActivityId, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                mLoadingDialog.dismiss();
                // Unlike close, delete posts no list event; only the subclass is told.
                onActionHander(currentActionType, currentLiveEntity);
            }

            @Override
            public void onFailed(String failMsg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(failMsg);
            }
        });
    }

//-----------------------------内部接口----------------------------------------

    /**
     * 直播事件处理接口<br/>
     * <h2>已处理状态说明。</h2>
     * <p>
     * <pre>
     * LiveAction.END_LIVE:结束直播成功
     * LiveAction.CLOSE_LIVE:关闭直播成功
     * LiveAction.DELETE_LIVE:删除直播成功
     * <pre/>
     *
     * @param actionType 事件类型
     */
    public abstract void onActionHander(int actionType, LiveEntity liveEntity);


//-----------------------------内部使用方法-----------------------------

    //类似关闭弹窗
    private void showFinishLiveingWindow(final String closeText) {
        // Dialog style 2 with confirm and cancel buttons; only a CONFIRM click goes on to log and
        // close.
        MimevioDialog.createBuilder(mContext, 2).
                setTitle("确认要" + closeText + "吗？")
                .setMessage(closeText + "后无法恢复，请谨慎操作！")
                .setSubmitName("是哒")
                .setCancelName("不，点错了")
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType type) {
                        if (type == MimevioDialog.ClickType.CONFIRM) {//确定关闭
                            // Compared with the literal passed by onInteraction, so the two must
                            // match exactly; any other text logs the end event.
                            if (closeText.equals("关闭")) {
                                LiveYlog.clickEvent("guanbizhibo", "zhiboliebiaoye", "queren", currentLiveEntity.ActivityId, "");//确认关闭直播
                            } else {
                                LiveYlog.clickEvent("jieshuzhibo", "zhiboliebiaoye", "queren", currentLiveEntity.ActivityId, "");//确认结束直播
                            }

                            closeLiveing();//关闭直播
                        }
                    }
                }).show();
    }

    //删除弹窗
    private void showdeleteLiveingWindow() {
        MimevioDialog.createBuilder(mContext, 2).
                setTitle("确认要删除吗？")
                .setMessage("删除后无法恢复，请谨慎操作！")
                .setSubmitName("是哒")
                .setCancelName("不，点错了")
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType type) {
                        // Only a confirm click logs the event and sends the delete request.
                        if (type == MimevioDialog.ClickType.CONFIRM) {
                            LiveYlog.clickEvent("shanchuzhibo", "zhiboliebiaoye", "queren", currentLiveEntity.ActivityId, "");//确认删除直播
                            deleteLive();//删除
                        }
                    }
                }).show();
    }


    //分享正在直播的直播
    private void shareLiveing() {
        mLoadingDialog.show();
        AboutLiveRequest.liveShare(currentLiveEntity.ActivityId, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                mLoadingDialog.dismiss();
                // The callback is untyped; data is cast to IsShareResult and its Result is read
                // directly, so a non-null Result is assumed.
                IsShareResult temp = (IsShareResult) data;
                IsShareModel model = temp.Result;
                // If IsShare is false, an explanatory dialog is shown instead of the share flow,
                // and the share analytics event is not logged.
                if (model.IsShare) {
                    ShareManager.shareLive(mContext, currentLiveEntity);
                    UmentEventUtil.onEvent(mContext, UmengEventType.S_PG_SHARELIVE);
                } else {
                    // Built directly with style 3 and a single acknowledge button.
                    MimevioDialog mApplicationDlg = new MimevioDialog(mContext, 3);
                    mApplicationDlg.setTitle("哈尼，扫货开始后，且在神器展示后才能分享");
                    mApplicationDlg.setSubmitName("我知道了");
                    mApplicationDlg.show();
                }
            }

            @Override
            public void onFailed(String failMsg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(failMsg);
            }
        });
    }


    /**
     * 根据直播状态构建对应操作事件列表
     */
    public static List<LiveAction> getActions(LiveEntity liveEntity) {
        // Example: state 0 gives edit, add product, share and end. State -1 or 2 gives edit, add
        // product and close. State 3 or 1 gives delete only. Null or any other state gives an
        // empty list. New actions are made on each call with no payload, so callers must attach
        // the entity with setData before dispatch.
        List<LiveAction> actions;
        if (liveEntity == null) {
            actions = new ArrayList<>();
        } else {
            LiveAction editLive = LiveAction.creatLiveAction("编辑", LiveAction.EDIT_LIVE);
            LiveAction addProduct = LiveAction.creatLiveAction("添加商品", LiveAction.ADD_PRODUCT);
            LiveAction closeLive = LiveAction.creatLiveAction("关闭", LiveAction.CLOSE_LIVE);
            LiveAction shareLive = LiveAction.creatLiveAction("分享", LiveAction.SHARE_LIVE);
            LiveAction endLive = LiveAction.creatLiveAction("结束", LiveAction.END_LIVE);
            LiveAction deleteLive = LiveAction.creatLiveAction("删除", LiveAction.DELETE_LIVE);
            if (liveEntity.ActivityState == -1 || liveEntity.ActivityState == 2) {
                //关闭
                actions = buildActions(editLive, addProduct, closeLive);
            } else if (liveEntity.ActivityState == 3 || liveEntity.ActivityState == 1) {
                actions = buildActions(deleteLive);
            } else if (liveEntity.ActivityState == 0) {
                actions = buildActions(editLive, addProduct, shareLive, endLive);
            } else {
                actions = new ArrayList<>();
            }
        }
        return actions;
    }

    private static List<LiveAction> buildActions(LiveAction... liveActions) {
        List<LiveAction> actions = new ArrayList<>();
        // Copied into an ArrayList so the result can grow, unlike the fixed-size list that
        // Arrays.asList returns.
        actions.addAll(Arrays.asList(liveActions));
        return actions;
    }
}
