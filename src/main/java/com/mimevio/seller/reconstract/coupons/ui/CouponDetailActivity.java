/*
 * Shows one coupon's details. onCreate inflates the layout and injects the views, then reads the
 * coupon id from the Intent and sets up the progress bars and retry handler. It then fetches the
 * detail and binds each value to a text view or progress bar. The loading layout moves from the
 * loading state to the content page on success, or to a failure page with the error message. The
 * failure page's retry repeats the same request. Views must be injected before initView and
 * requestData because both dereference injected fields.
 */
package com.mimevio.seller.reconstract.coupons.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.coupons.manager.CouponsHttpManager;
import com.mimevio.seller.reconstract.coupons.model.CouponDetailEntity;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.workspace.utils.WorkUtils;
import com.mimevio.seller.util.MimevioTime;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * Description：优惠券详情页面
 */
public class CouponDetailActivity extends BaseActivity{

    /**
     * Each annotated field is filled by id through the view injector, so the fields stay
     * package-private for it to assign.
     */
    @InjectView(R.id.name_view)
    TextView nameView;

    @InjectView(R.id.price_view)
    TextView priceView;

    @InjectView(R.id.date_view)
    TextView dateView;

    @InjectView(R.id.limit_price_view)
    TextView limitPriceView;

    @InjectView(R.id.limit_count_view)
    TextView limitCountView;

    @InjectView(R.id.coupon_count_view)
    TextView couponCountView;

    @InjectView(R.id.coupon_type_view)
    TextView couponTypeView;

    @InjectView(R.id.platform_scope_view)
    TextView platformScopeView;

    @InjectView(R.id.used_count_view)
    TextView usedCountView;

    @InjectView(R.id.total_count_view)
    TextView totalCountView;

    @InjectView(R.id.grant_count_view)
    TextView sendedCountView;

    @InjectView(R.id.can_send_count_view)
    TextView canSendCountView;

    @InjectView(R.id.spike_rate_view)
    TextView spikeRateView;

    @InjectView(R.id.spike_progressbar)
    ProgressBar spikeProgressbar;

    @InjectView(R.id.used_rate_view)
    TextView usedRateView;

    @InjectView(R.id.used_progressbar)
    ProgressBar usedProgressbar;

    @InjectView(R.id.coupon_id_view)
    TextView couponIdView;

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private String mCouponId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must precede ButterKnife.inject, and injection must precede initView.
        // Reordering them fails on a missing view or a null field.
        setContentView(R.layout.activity_coupons_details_layout);
        ButterKnife.inject(this);
        initParams();
        initView();
        requestData();
        // Page-view analytics event, logged once per activity creation.
        UmentEventUtil.onEvent(this, "s_pg_coupon_detail");
    }

    private void initParams() {
        mCouponId = getIntent().getStringExtra("data://coup_id");
    }

    private void initView() {
        // A max of 1000 keeps one decimal of a percentage: a SendRate of 37.5 becomes progress
        // 375.
        spikeProgressbar.setMax(1000);//最大值是1000
        usedProgressbar.setMax(1000);
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    private void requestData() {
        // Shows the loading state. Each retry calls start again before issuing a new request.
        loadingLayout.start();
        CouponsHttpManager.getConponInfo(mCouponId, new ResultCallback<CouponDetailEntity>() {
            @Override
            public void onSuccess(CouponDetailEntity data) {
                loadingLayout.showContentPager();
                bindData(data);
            }

            @Override
            public void onError(String msg) {
                loadingLayout.showFailedPager(msg);
            }
        });
    }

    private void bindData(CouponDetailEntity data) {
        if (data != null) {
            nameView.setText(data.CouponName);
            // Face value and minimum spend go through formatPrice with a "￥" prefix and a "满…元使用"
            // wrapper.
            priceView.setText("￥" + WorkUtils.formatPrice(data.CouponValue));
            limitPriceView.setText("满" + WorkUtils.formatPrice(data.MinOrderAmount) + "元使用");
            // The start is shown with minutes and the end as a date only, for example "2020-03-01
            // 10:00 - 2020-03-31".
            dateView.setText(MimevioTime.formatDate(data.StartTime, "yyyy-MM-dd HH:mm")
                             + " - "
                             + MimevioTime.formatDate(data.EndTime, "yyyy-MM-dd"));
            limitCountView.setText(data.Restriction + "张");
            couponCountView.setText(data.MaxSendNum + "张");
            couponIdView.setText(data.CouponId);
            couponTypeView.setText(data.CouponTypeDesc);
            platformScopeView.setText(data.PlatformTypeDesc);
            // UsedAmount and TotalAmount are concatenated as raw doubles, so 10 shows as "10.0",
            // unlike the formatPrice values above.
            usedCountView.setText(data.UsedCount + "张 (合计￥" + data.UsedAmount + ")");
            // The total line uses MaxSendNum as its count, paired with TotalAmount.
            totalCountView.setText(data.MaxSendNum + "张 (合计￥" + data.TotalAmount + ")");
            sendedCountView.setText(data.SendedCount + "张");
            canSendCountView.setText(data.CanSendCount + "张");
            spikeRateView.setText(WorkUtils.format(data.SendRate) + "%");
            usedRateView.setText(WorkUtils.format(data.UserRate) + "%");
            // The cast truncates: a rate of 37.56 gives 375.6, which becomes 375. Only the
            // secondary progress is set, and the primary stays at its default.
            spikeProgressbar.setSecondaryProgress((int)(data.SendRate * 10));//百分比乘以10，对应最大值1000
            usedProgressbar.setSecondaryProgress((int)(data.UserRate * 10));//百分比乘以10，对应最大值1000
        }
    }

    /**
     * Wired to back_button through the injector and also reached by the system back key.
     * BaseActivity's back handling runs first, and the return event is logged after it.
     */
    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UmentEventUtil.onEvent(this, "s_btn_return_f_c_d_click");
    }
}
