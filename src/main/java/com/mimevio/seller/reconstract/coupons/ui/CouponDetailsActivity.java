/*
 * Shows the details and usage statistics of one coupon. onCreate sets the layout, binds views with
 * ButterKnife, reads the coupon id from the launching intent, and requests the coupon from
 * CouponsHttpUtils. On success, initView fills the text views and two progress bars. couponId is
 * the state shared between these steps: initParam sets it before initData sends it, and it stays
 * null if the bundle or item is missing. Analytics events are logged when the page opens and when
 * the back or message control is tapped.
 */
package com.mimevio.seller.reconstract.coupons.ui;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.coupons.manager.CouponsHttpUtils;
import com.mimevio.seller.reconstract.coupons.model.CouponInfo;
import com.mimevio.seller.reconstract.coupons.model.CouponsManagerModel;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.util.StringUtil;
import com.mimevio.seller.util.Utils;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * 优惠券详情
 */
public class CouponDetailsActivity extends BaseActivity {

    @InjectView(R.id.coupon_name)
    TextView coupon_name;//优惠券名称

    @InjectView(R.id.coupon_des)
    TextView coupon_des;//优惠券说明

    @InjectView(R.id.coupon_value)
    TextView coupon_value;//优惠券的面值

    @InjectView(R.id.coupon_amount)
    TextView coupon_amount;//优惠券的使用门槛金额

    @InjectView(R.id.coupons_validity)
    TextView coupons_validity;//优惠券的有效期

    @InjectView(R.id.coupon_restriction)
    TextView coupon_restriction;//单个用户可以获得的优惠券张数

    @InjectView(R.id.coupon_maxsend)
    TextView coupon_maxsend;//优惠券可以发放的张数

    @InjectView(R.id.coupon_id)
    TextView coupon_id;//优惠劵编号

    @InjectView(R.id.coupon_code)
    TextView coupon_code;//优惠券码

    @InjectView(R.id.coupon_typedes)
    TextView coupon_typedes;//优惠券类型

    @InjectView(R.id.coupon_platformtype)
    TextView coupon_platformtype;//优惠券适用平台

    @InjectView(R.id.coupon_used)
    TextView coupon_used;//已使用 多少张（合计）

    @InjectView(R.id.coupon_used_price)
    TextView coupon_used_price;//已使用 多少金额

    @InjectView(R.id.coupon_max_send)
    TextView coupon_max_send;//总发行 多少张（合计）

    @InjectView(R.id.coupon_max_price)
    TextView coupon_max_price;//总发行 多少金额

    @InjectView(R.id.coupon_sent)
    TextView coupon_sent;//已发放 多少张 可发放 多少张

    @InjectView(R.id.send_rate)
    TextView send_rate;

    @InjectView(R.id.use_rate)
    TextView use_rate;

    @InjectView(R.id.coupon_grant_progressbar)
    ProgressBar grant_bar;

    @InjectView(R.id.coupon_use_progressbar)
    ProgressBar use_bar;

    private String couponId;
    private CouponsHttpUtils couponsHttpUtils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons_details_layout);
        // inject must follow setContentView so the views exist, and precede init because initView
        // writes to the bound fields.
        ButterKnife.inject(this);
        init();
    }

    private void init(){
        // Order matters: initParam must set couponId before initData sends it in the request.
        initParam();
        initData();
        UmentEventUtil.onEvent(this,"s_pg_coupon_detail");
    }

    private void initParam(){
        // These extra keys must match the ones the launching screen uses, otherwise bundle or item
        // is null and couponId stays null.
        Bundle bundle = getIntent().getBundleExtra("trans_buddle_data");
        if (bundle != null) {
            // The cast throws ClassCastException if some other Serializable is stored under this
            // key.
            CouponsManagerModel.CouponsEntity.CouPonsItem couPonsItem = (CouponsManagerModel.CouponsEntity.CouPonsItem) bundle.getSerializable("data://coup_item_data");
            if (couPonsItem != null) {
                couponId = couPonsItem.CouponId;
            }
        }
    }

    private void initData(){
        couponsHttpUtils = new CouponsHttpUtils();
        // The request is sent even when couponId is null.
        couponsHttpUtils.getConponInfo(couponId, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // The cast assumes getConponInfo delivers a CouponInfo; a null result skips the
                // view update, and a null Result is handled in initView.
                CouponInfo couponInfo = (CouponInfo)data;
                if(couponInfo!= null){
                    CouponDetailsActivity.this.initView(couponInfo.Result);
                }
            }

            @Override
            public void onFailed(String failMsg) {
                super.onFailed(failMsg);
            }
        });
    }

    private void initView(CouponInfo.Info data){
        // With null data every view keeps its layout default.
        if(data != null){
            coupon_name.setText(data.CouponName);
            coupon_des.setText("优惠券说明："+data.Desc);
            // Face value and threshold both go through formartMoneyToInt, while the used and total
            // amounts below use priceDoubleNoDot.
            coupon_value.setText("￥"+ StringUtil.formartMoneyToInt(data.CouponValue));
            coupon_amount.setText("满"+StringUtil.formartMoneyToInt(data.MinOrderAmount)+"元使用");
            coupons_validity.setText("有效时间："+data.StartTime+" - "+data.EndTime);
            // Restriction and MaxSendNum are concatenated as-is, so a null value shows as "null张".
            coupon_restriction.setText(data.Restriction+"张");
            coupon_maxsend.setText(data.MaxSendNum+"张");
            coupon_id.setText(data.CouponId);
            coupon_code.setText(data.CouponCode);
            coupon_typedes.setText(data.CouponTypeDesc);
            coupon_platformtype.setText(data.PlatformTypeDesc);
            // The label ends with an open "( 合计"; the matching amount is shown separately in
            // coupon_used_price.
            coupon_used.setText("已使用 "+data.UsedCount+"张 ( 合计");
            coupon_used_price.setText("￥"+StringUtil.priceDoubleNoDot(data.UsedAmount));
            coupon_max_send.setText("总发行 "+data.MaxSendNum+"张 ( 合计");
            coupon_max_price.setText("￥"+StringUtil.priceDoubleNoDot(data.TotalAmount));
            coupon_sent.setText("已发放 "+data.SendedCount+"张  可发放 "+data.CanSendCount+"张");
            // The rate is turned into a string first because formatDoubleString takes a string;
            // "%" is appended afterwards.
            send_rate.setText(Utils.formatDoubleString(data.SendRate+"")+"%");
            use_rate.setText(Utils.formatDoubleString(data.UserRate+"")+"%");
            // Only the secondary progress is set, from the same rates shown as text, and the
            // primary progress is left untouched.
            grant_bar.setSecondaryProgress(StringUtil.formartMoneyToInt(data.SendRate));
            use_bar.setSecondaryProgress(StringUtil.formartMoneyToInt(data.UserRate));
        }
    }

    /**
     * Bound both to the back button click and to the system back key, so both paths log the same
     * event after the default back handling.
     */
    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UmentEventUtil.onEvent(this,"s_btn_return_f_c_d_click");
    }

    /**
     * Only logs an analytics event; tapping the message view does nothing else.
     */
    @OnClick(R.id.coup_detail_msg)
    public void msgPressed(){
        UmentEventUtil.onEvent(this,"s_btn_messages_f_c_d_click");
    }
}
