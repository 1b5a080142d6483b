/*
 * Shows a list of interactive live sessions and turns taps on a row into navigation, confirmation
 * dialogs or server calls. getView recycles a row whose tag is a ViewHolder and hands it to
 * initItem. initItem styles the row by LiveStatus, wires the main button and the share button, and
 * restarts a per-row countdown timer that it keeps in a view tag. Action-bar taps come back
 * through onItemClick, which reads the entity from the tag set during binding and passes it to
 * handleAction. handleAction opens screens or dialogs, and only a confirmed dialog leads to
 * deleteLive or closeLive, which share one loading dialog.
 */
package com.mimevio.seller.reconstract.live.interactivelive.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.share.ShareManager;
import com.mimevio.seller.reconstract.common.web.manager.WebPageLoader;
import com.mimevio.seller.reconstract.live.interactivelive.Views.InteractiveLiveActionBar;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveHttpManager;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveLiveAction;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveLiveEvent;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveLiveUtils;
import com.mimevio.seller.reconstract.live.interactivelive.manager.LiveStreamStatus;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveEntity;
import com.mimevio.seller.reconstract.live.interactivelive.ui.CreateOrEditInteractiveLiveActivity;
import com.mimevio.seller.reconstract.live.interactivelive.ui.ManageInteractiveProductActivity;
import com.mimevio.seller.reconstract.txlive.RecordLiveActivity;
import com.mimevio.seller.reconstract.ui.PlayVideoActivity;
import com.mimevio.seller.reconstract.widgets.ImageTextView;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.MimevioTime;
import com.tortanix.framework.ui.progress.LoadingDialog;

import de.greenrobot.event.EventBus;

public class InteractiveLiveAdapter extends BasicAdapter<InteractiveLiveEntity> implements AdapterView.OnItemClickListener {

    /**
     * Shown before each delete or close request and dismissed in both the success and the error
     * callback.
     */
    LoadingDialog mLoadingDialog;

    public InteractiveLiveAdapter(Context context, LoadingDialog loadingDialog) {
        super(context);
        this.mLoadingDialog = loadingDialog;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A recycled view is reused only when its tag is a ViewHolder. The blank fallback view
        // returned below has no such tag, so when it is recycled a fresh row is inflated instead.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            view = inflate(R.layout.item_interactive_live_info_layout);
            holder = new ViewHolder(view);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // If binding throws, the row is replaced by an empty View. The list then shows a blank
        // entry instead of crashing, and the error is logged with its position.
        try {
            initItem(holder, getItem(position));
        } catch (Exception e) {
            Log.e("InteractiveLiveAdapter", "failed to bind live item at " + position, e);
            view = new View(mContext);
        }
        return view;
    }

    /**
     * Every mContext cast to Activity in the listeners below requires the adapter to be built with
     * an Activity context.
     */
    public void initItem(ViewHolder holder, final InteractiveLiveEntity entity) {
        holder.liveDes.setText(entity.LiveTitle);
        holder.productNumber.setText("商品数：" + entity.LiveProductNum);
        holder.liveState.setText(entity.LiveStatusText);
        // The countdown text is visible only for PAUSED, and only the PAUSED branch below starts a
        // timer for it.
        holder.countDownPlay.setVisibility(entity.LiveStatus == LiveStreamStatus.PAUSED ? View.VISIBLE : View.GONE);
        // A recycled row may still have the timer of the entity it showed before. That timer is
        // cancelled so it cannot keep rewriting this row's text or hide it with its onFinish.
        if (holder.countDownPlay.getTag() instanceof CountDownTimer) {
            ((CountDownTimer) holder.countDownPlay.getTag()).cancel();
            holder.countDownPlay.setTag(null);
        }
        // END_LIVE rows get no main button, and END_LIVE is also the only status that hides the
        // duration and date range below.
        holder.actionView.setVisibility(entity.LiveStatus == LiveStreamStatus.END_LIVE ? View.GONE : View.VISIBLE);
        //计算直播时长
        holder.diffTimeView.setText("共" + InteractiveLiveUtils.formatDiffTime(entity.StartTime, entity.EndTime));
        YMTImageLoader.imageloader(entity.LiveCover, holder.liveCover);
        holder.dateIntervalView.setText(entity.StartTime + " 至 " + entity.EndTime);
        // Each status sets the badge background and text colour and the main button's image. A
        // status matching none of these branches leaves those views styled as they were.
        if (entity.LiveStatus == LiveStreamStatus.ONGOING) {
            holder.liveState.setBackground(mContext.getResources().getDrawable(R.drawable.red_transparent_red_rectangle_shape));
            holder.liveState.setTextColor(mContext.getResources().getColor(R.color.c9));
            holder.actionView.setBackgroundResource(R.drawable.disable_join_live);
            setTimeStatus(true, holder);
        } else if (entity.LiveStatus == LiveStreamStatus.READY) {
            holder.liveState.setBackground(mContext.getResources().getDrawable(R.drawable.green_transparent_green_rectangle_shape));
            holder.liveState.setTextColor(Color.parseColor("#60B722"));
            holder.actionView.setBackgroundResource(R.drawable.start_play);
            setTimeStatus(true, holder);
        } else if (entity.LiveStatus == LiveStreamStatus.NOT_STARTED) {
            holder.liveState.setBackground(mContext.getResources().getDrawable(R.drawable.blue_transparent_blue_rectangle_shape));
            holder.liveState.setTextColor(Color.parseColor("#229DBC"));
            holder.actionView.setBackgroundResource(R.drawable.disable_start_live);
            setTimeStatus(true, holder);
        } else if (entity.LiveStatus == LiveStreamStatus.PAUSED) {
            holder.liveState.setBackground(mContext.getResources().getDrawable(R.drawable.red_transparent_red_rectangle_shape));
            holder.liveState.setTextColor(mContext.getResources().getColor(R.color.c9));
            holder.actionView.setBackgroundResource(R.drawable.join_live);
            setCountDownText(holder.countDownPlay, entity);
            setTimeStatus(true, holder);
        } else if (entity.LiveStatus == LiveStreamStatus.CLOSE || entity.LiveStatus == LiveStreamStatus.FORCE_CLOSE) {
            holder.liveState.setBackground(mContext.getResources().getDrawable(R.drawable.c5_transparent_rectangle_shape));
            holder.liveState.setTextColor(mContext.getResources().getColor(R.color.c5));
            holder.actionView.setBackgroundResource(R.drawable.play_replay);
            //show total time
            setTimeStatus(true, holder);
        } else if (entity.LiveStatus == LiveStreamStatus.END_LIVE) {
            holder.liveState.setBackground(mContext.getResources().getDrawable(R.drawable.c5_transparent_rectangle_shape));
            holder.liveState.setTextColor(mContext.getResources().getColor(R.color.c5));
            setTimeStatus(false, holder);
        }

        //直播开始或结束
        holder.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.LiveStatus == LiveStreamStatus.PAUSED || entity.LiveStatus == LiveStreamStatus.READY) {
                    RecordLiveActivity.open((Activity) mContext, entity.Id);
                } else if (entity.LiveStatus == LiveStreamStatus.CLOSE || entity.LiveStatus == LiveStreamStatus.FORCE_CLOSE) {
                    if (TextUtils.isEmpty(entity.HistoryPlayUrl)) {
                        GlobalUtil.shortToast("回播地址未生成，请稍后再试");
                    } else {
                        PlayVideoActivity.open((Activity) mContext, entity.LiveTitle, entity.LiveCover, entity.HistoryPlayUrl, v);
                    }
                } else if (entity.LiveStatus == LiveStreamStatus.ONGOING) {
                    forceGoToRoom(entity);
                }
            }
        });

        //显示分享按钮
        holder.shareView.setVisibility(
                (entity.LiveStatus == LiveStreamStatus.ONGOING || entity.LiveStatus == LiveStreamStatus.PAUSED)
                        && MimevioEnvironment.canShareLive() ? View.VISIBLE : View.GONE);
        holder.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareManager.shareInteractiveLive(mContext, entity);
            }
        });

        // The tag must hold the entity, because onItemClick recovers the row's entity from the tag
        // of the AdapterView it is given.
        holder.actionBar.setTag(entity);
        holder.actionBar.buildActions(entity);
        holder.actionBar.setOnItemClickListener(this);
    }

    /**
     * Shows or hides the duration and the start-to-end date range together.
     */
    private void setTimeStatus(boolean showDiffTime, ViewHolder holder) {
        holder.diffTimeView.setVisibility(showDiffTime ? View.VISIBLE : View.GONE);
        holder.dateIntervalView.setVisibility(showDiffTime ? View.VISIBLE : View.GONE);
    }

    /**
     * The timer starts with the time left until EndTime and ticks every 60 000 ms, so the text
     * updates once a minute. Example: an EndTime 90 minutes ahead gives a timeDiff of 5 400 000,
     * the text is refreshed each minute, and the view is hidden when the time runs out. If EndTime
     * is already past, timeDiff is zero or negative and Android's CountDownTimer calls onFinish as
     * soon as it starts, hiding the view.
     */
    private void setCountDownText(final TextView textView, InteractiveLiveEntity entity) {
        long timeDiff = MimevioTime.dateToTimeMillis(entity.EndTime) - MimevioTime.getCurrentTime();
        // The text is set at once because the first onTick callback does not arrive synchronously.
        textView.setText(InteractiveLiveUtils.formatCountDownTimer(timeDiff) + "之后自动结束");
        CountDownTimer countDownTimer = new CountDownTimer(timeDiff, 1000 * 60) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(InteractiveLiveUtils.formatCountDownTimer(millisUntilFinished) + "之后自动结束");
            }

            @Override
            public void onFinish() {
                textView.setVisibility(View.GONE);
            }
        };
        // The timer is kept in the tag so that the next initItem on this row can find and cancel
        // it.
        textView.setTag(countDownTimer);
        countDownTimer.start();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped item comes from the action bar's own adapter and is assumed to be an
        // InteractiveLiveAction.
        Object object = parent.getAdapter().getItem(position);

        InteractiveLiveAction action = (InteractiveLiveAction) object;
        InteractiveLiveEntity entity = (InteractiveLiveEntity) parent.getTag();
        handleAction(action, entity);
    }

    /**
     * operationtype selects the handler, and values not listed here are ignored. Ending (5) and
     * closing (7) share one dialog and differ only in the closeType sent with the request: 2 for
     * end, 1 for close.
     */
    public void handleAction(InteractiveLiveAction action, final InteractiveLiveEntity entity) {
        if (action.operationtype == 2) {    //管理商品
            ManageInteractiveProductActivity.open(mContext, entity.Id, entity.LiveStatus);
        } else if (action.operationtype == 1) {  //编辑
            CreateOrEditInteractiveLiveActivity.open((Activity) mContext, entity);
        } else if (action.operationtype == 3) {// 分享，此处不处理

        } else if (action.operationtype == 5) {// 手动结束直播
            showCloseDialog(entity, 2);
        } else if (action.operationtype == 8) { // 删除
            showDeleteDialog(entity);
        } else if (action.operationtype == 7) {//关闭直播
            showCloseDialog(entity, 1);
        } else if (action.operationtype == 10) {
            // The data page URL is taken from the environment, and each "%@" in it is replaced
            // with the live Id. Nothing opens when that URL is empty.
            if (!TextUtils.isEmpty(MimevioEnvironment.getShareLiveInteractiveDataUrl())) {
                String url = MimevioEnvironment.getShareLiveInteractiveDataUrl().replace("%@", entity.Id);
                WebPageLoader.openWebPage(mContext, url);
            }
        }
    }

    /**
     * On success the entity is removed from the local list, so the row goes away without
     * reloading. On failure the server message is shown as a toast and the list is left as it was.
     */
    public void deleteLive(final InteractiveLiveEntity entity) {
        mLoadingDialog.show();
        InteractiveHttpManager.deleteInteractiveLive(entity.Id, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                mLoadingDialog.dismiss();
                remove(entity);
            }

            @Override
            public void onError(String message) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(message);
            }
        });
    }

    /**
     * Unlike deleteLive, success does not change the local list. It only posts an
     * InteractiveLiveEvent with code 0 on the default EventBus for whatever refreshes the screen.
     */
    public void closeLive(final InteractiveLiveEntity entity, int closeType) {
        mLoadingDialog.show();
        InteractiveHttpManager.closeInteractiveLive(entity.Id, closeType, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                mLoadingDialog.dismiss();
                // 刷新界面
                EventBus.getDefault().post(new InteractiveLiveEvent(0));
            }

            @Override
            public void onError(String message) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(message);
            }
        });
    }

    private void showDeleteDialog(final InteractiveLiveEntity entity) {
        MimevioDialog.createBuilder(mContext)
                .setMessage("确认删除直播吗？删除后将不可恢复。")
                .setSubmitName("删除直播").setListener(new MimevioDialog.Listener() {
            @Override
            public void onClick(View view, MimevioDialog.ClickType type) {
                if (type == MimevioDialog.ClickType.CONFIRM) {
                    deleteLive(entity);
                }
            }
        }).show();
    }

    private void showCloseDialog(final InteractiveLiveEntity entity, final int closeType) {

        // closeType 1 gets the close wording; any other value gets the wording for ending a
        // running live.
        String mes = (closeType == 1 ? "确认关闭直播吗？关闭后将不可恢复。" : "直播正在进行中，确认要结束吗？结束后买家将无法继续观看直播，且结束操作不可恢复。");
        String confirmName = (closeType == 1 ? "关闭直播" : "结束直播");
        MimevioDialog.createBuilder(mContext)
                .setMessage(mes)
                .setSubmitName(confirmName).setListener(new MimevioDialog.Listener() {
            @Override
            public void onClick(View view, MimevioDialog.ClickType type) {
                // Only CONFIRM sends the request; any other click type just dismisses the dialog.
                if (type == MimevioDialog.ClickType.CONFIRM) { // end or close
                    closeLive(entity, closeType);
                }
            }
        }).show();
    }

    // 有主播正在直播时，确认后强制进入直播间
    private void forceGoToRoom(final InteractiveLiveEntity entity) {
        // Confirming opens the recorder for this live. Per the message shown, the anchor who is
        // currently streaming is then taken offline.
        MimevioDialog.createBuilder(mContext)
                .setMessage("当前有主播正在直播中。您进入视频后，当前正在直播的主播将会被自动下线，买家将看到您的直播内容。请确认是否仍进行该操作？")
                .setListener(new MimevioDialog.Listener() {
            @Override
            public void onClick(View view, MimevioDialog.ClickType type) {
                if (type == MimevioDialog.ClickType.CONFIRM) {
                    RecordLiveActivity.open((Activity) mContext, entity.Id);
                }
            }
        }).show();
    }

    /**
     * Holds the row's widgets after they have been found once, so a recycled row skips the
     * lookups.
     */
    class ViewHolder {
        @InjectView(R.id.live_desc)
        ImageTextView liveDes;
        @InjectView(R.id.live_state)
        TextView liveState;
        @InjectView(R.id.live_diff_time_view)
        TextView diffTimeView;
        @InjectView(R.id.live_cover)
        ImageView liveCover;
        @InjectView(R.id.product_number)
        TextView productNumber;
        @InjectView(R.id.count_down_play)
        TextView countDownPlay;
        @InjectView(R.id.action_view)
        InteractiveLiveActionBar actionBar;
        @InjectView(R.id.live_action_button)
        ImageView actionView;
        @InjectView(R.id.shareLiveButton)    //分享按钮
        ImageView shareView;
        @InjectView(R.id.live_date_interval_view)
        TextView dateIntervalView;

        /**
         * Tagging the row with its holder is what lets getView recognise and reuse it.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
}
