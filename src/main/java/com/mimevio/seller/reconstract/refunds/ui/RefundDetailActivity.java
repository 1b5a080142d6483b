/*
 * Shows one refund's detail: its log entries in a list, an action bar run by a controller, a
 * status line and a processing countdown. The refund id comes from the launching intent. init
 * reads it, builds the controller and adapter, then fetches the detail, and bindData fills the
 * views from the result. Countdown expiry and any type 1 RefundEvent, from the event bus or from
 * the operation bar, both lead back to requestData, so the screen reloads in place. The timer and
 * the bus registration are released on back press or on destruction.
 */
package com.mimevio.seller.reconstract.refunds.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.refunds.RefundEvent;
import com.mimevio.seller.reconstract.refunds.RefundRequest;
import com.mimevio.seller.reconstract.refunds.RefundUtils;
import com.mimevio.seller.reconstract.refunds.adapter.RefundDetailAdapter;
import com.mimevio.seller.reconstract.refunds.controller.RefundOperationBarController;
import com.mimevio.seller.reconstract.refunds.model.RefundDetailModel;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.actionbar_more.ABItemSourceEnum;
import com.mimevio.seller.reconstract.widgets.actionbar_more.ActionBarMoreView;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 退款，退货详情
 * </pre>
 * 
 */
public class RefundDetailActivity extends BaseActivity implements OnInteractionListener<RefundEvent> {

    /**
     * Intent extra key under which open stores, and initParams reads, the refund id string.
     */
    private static final String ARG_TYPE = "ARG_TYPE";

    @InjectView(R.id.list_view)
    ListView listView;
    @InjectView(R.id.operation_bar)
    LinearLayout operationBar;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.menu_more)
    ActionBarMoreView menuMore;
    @InjectView(R.id.count_view)
    TextView countDownView;
    @InjectView(R.id.status_view)
    TextView statusView;

    private RefundDetailAdapter adapter = null;
    private RefundOperationBarController operationBarController = null;
    /**
     * Holds at most one countdown; downTimer72Hour cancels the old one before replacing it, and
     * leaving the screen cancels it too.
     */
    private CountDownTimer downTimer72Hour = null;
    private String refundId = null;
    /**
     * Latest intent; onNewIntent swaps it in so a reused activity loads the newly requested
     * refund.
     */
    private Intent mIntent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail_layout);
        ButterKnife.inject(this);
        // Registered here and dropped in onBackPressed() or onDestroy(). While registered,
        // onEventMainThread receives RefundEvent posts on the main thread.
        EventBus.getDefault().register(this);
        UmentEventUtil.onEvent(this, "s_pg_return_detail");
        mIntent = getIntent();
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.mIntent = intent;
        init();
    }

    /**
     * Order matters: initParams sets refundId before initView hands it to the controller, and the
     * adapter and controller must exist before requestData's callback reaches bindData.
     */
    private void init() {
        initParams();
        initView();
        requestData();
    }

    private void initView() {
        initMoreAction();
        operationBarController = new RefundOperationBarController(operationBar, refundId);
        operationBarController.setOnInteractionListener(this);
        adapter = new RefundDetailAdapter(this);
        listView.setAdapter(adapter);
    }

    private void initParams() {
        refundId = mIntent.getStringExtra(ARG_TYPE);
    }

    private void requestData() {
        RefundRequest.getRefundDetail(refundId, loadingLayout, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                bindData((RefundDetailModel) data);
            }
        });
    }

    /**
     * Skips the whole update when the response or its Result is null, leaving the previous content
     * in place. Otherwise the list is rebuilt from scratch. The countdown view is hidden first, so
     * it shows again only when the new countdown is positive.
     */
    private void bindData(RefundDetailModel data) {

        if (data == null || data.Result == null) {
            return;
        }

        adapter.clear();
        countDownView.setVisibility(View.GONE);

        RefundDetailModel.RefundDetailEntity detailEntity = data.Result;
        downTimer72Hour(detailEntity.RInfo.Countdown);
        operationBarController.build(detailEntity);
        adapter.setRefundEntity(detailEntity.RInfo);
        if (detailEntity.Logs != null) {
            adapter.addList(detailEntity.Logs);
        }
        // With no rows the empty pager is shown; otherwise content is shown and the list scrolls
        // to its last entry.
        if (adapter.getCount() == 0) {
            loadingLayout.showEmptyPager();
        }
        else {
            loadingLayout.showContentPager();
            autoScrollBottom();
        }

        statusView.setText("当前状态：" + detailEntity.RInfo.ActionDesc);
    }

    public void initMoreAction() {
        List<ABItemSourceEnum> items = new ArrayList<ABItemSourceEnum>();
        items.add(ABItemSourceEnum.MSG);
        items.add(ABItemSourceEnum.YGJ);
        menuMore.setActionItems(items);
    }

    /** 自动滚动到底部 */
    private void autoScrollBottom() {
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.setSelection(adapter.getCount() - 1);
            }
        }, 200);
    }

    /**
     * Time is in milliseconds, as CountDownTimer expects. For 3000 the timer ticks about once a
     * second, each tick refreshing the text and the adapter, and onFinish runs after about three
     * seconds. Zero or a negative value starts nothing and leaves the view hidden, though any
     * older timer is still cancelled.
     */
    private void downTimer72Hour(long time) {
        if (downTimer72Hour != null) {
            downTimer72Hour.cancel();
        }
        if (time > 0) {
            countDownView.setVisibility(View.VISIBLE);
            downTimer72Hour = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    countDownView.setText("，处理时间还剩" + RefundUtils.formatCountDownTimer(millisUntilFinished));
                    adapter.countDownTimer(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    countDownView.setVisibility(View.GONE);
                    requestData();
                    EventBus.getDefault().post(new RefundEvent(2, refundId));
                }
            };
            downTimer72Hour.start();
        }
    }

    /**
     * Operation bar actions reuse the bus handler, so only type 1 events cause a reload.
     */
    @Override
    public void onInteraction(RefundEvent event) {
        onEventMainThread(event);
    }

    public void onEventMainThread(RefundEvent event) {
        if (event != null && event.type == 1) {
            requestData();
        }
    }

    /**
     * An empty or null id starts nothing.
     */
    public static void open(Context context, String refundId) {
        if (TextUtils.isEmpty(refundId)) {
            return;
        }
        Intent intent = new Intent(context, RefundDetailActivity.class);
        intent.putExtra(ARG_TYPE, refundId);
        context.startActivity(intent);
    }

    /**
     * Also bound to the back button. Unregistering here means onDestroy may find the activity
     * already off the bus, which is why it checks isRegistered first.
     */
    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
        if (downTimer72Hour != null) {
            downTimer72Hour.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        if (downTimer72Hour != null) {
            downTimer72Hour.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
