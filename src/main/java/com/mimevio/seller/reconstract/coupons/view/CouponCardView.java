/*
 * Coupon summary card that inflates its own layout and fills it from either a coupon list entry or
 * coupon usage data. Both bindData overloads write the face value, the minimum order, and the
 * issued, sent and used counts. getWrapedLabel builds each count line as HTML and appends a red
 * total unless it is given -1. The list-entry version also picks a background by status and shows
 * the validity period; the usage version hides the period. A null argument leaves every view
 * unchanged.
 */
package com.mimevio.seller.reconstract.coupons.view;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.coupons.model.CouponListResult;
import com.mimevio.seller.reconstract.coupons.model.CouponUseData;
import com.mimevio.seller.reconstract.workspace.utils.WorkUtils;
import com.mimevio.seller.util.MimevioTime;

/**
 * 功能描述：优惠券卡
 */
public class CouponCardView extends FrameLayout {
    /**
     * The start of the validity period shows date and time, while the end shows only the date.
     */
    static final String PATTERN = "yyyy.MM.dd";
    static final String START_PATTERN = "yyyy-MM-dd HH:mm";

    @InjectView(R.id.price_view)
    TextView priceView;
    @InjectView(R.id.condition_view)
    TextView conditionView;
    @InjectView(R.id.total_count_view)
    TextView totalCountView;
    @InjectView(R.id.send_count_view)
    TextView sendCountView;
    @InjectView(R.id.used_count_view)
    TextView usedCountView;
    @InjectView(R.id.indate_view)
    TextView indateView;
    @InjectView(R.id.coupon_view)
    LinearLayout couponView;

    /**
     * Both constructors need an AttributeSet, so the card is built from XML or with explicit
     * attributes.
     */
    public CouponCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.coupons_infor_card_layout, this);
        // Target and source are both the card itself; inflating first ensures the seven views
        // exist for injection.
        ButterKnife.inject(this, this);
    }

    public void bindData(CouponListResult.CouponEntity data) {
        if (data != null) {
            // Status 4 selects the c4 background and every other status selects c9.
            couponView.setBackgroundResource(data.Status == 4 ? R.drawable.coupon_card_c4_bg : R.drawable.coupon_card_c9_bg);
            priceView.setText(WorkUtils.formatPrice(data.CouponValue));
            conditionView.setText("满￥" + WorkUtils.formatPrice(data.MinOrderAmount)+"可用");
            totalCountView.setText(getWrapedLabel("总发行", data.MaxSendNum, data.TotalAmount));
            // Passing -1 omits the total, so the sent line shows only the count.
            sendCountView.setText(getWrapedLabel("已发放", data.SendedCount, -1));
            usedCountView.setText(getWrapedLabel("已使用", data.UsedCount, data.UsedAmount));
            indateView.setText("有效期:"+MimevioTime.formatDate(data.StartTime, START_PATTERN) + " - " + MimevioTime.formatDate(data.EndTime, PATTERN));

        }

    }

    public void bindData(CouponUseData.UseData data) {
        if (data != null) {
            // Unlike the list-entry overload, values are printed raw with String.valueOf and no
            // formatPrice.
            priceView.setText(String.valueOf(data.CouponValue));
            conditionView.setText("满￥" + data.MinOrderAmount+"可用");
            totalCountView.setText(getWrapedLabel("总发行", data.MaxSendNum, data.TotalAmount));
            sendCountView.setText(getWrapedLabel("已发放", data.SendedCount, -1));
            usedCountView.setText(getWrapedLabel("已使用", data.UsedCount, data.UsedAmount));
            indateView.setVisibility(View.GONE);
        }
    }

    /**
     * Example: title "已使用", count 3 and price 12.5 give the title, a full-width space, "3张", then
     * " (合计" with a red "￥" plus formatPrice(12.5) and ")". Only an exact -1 skips the total;
     * other negative amounts are still shown.
     */
    private Spanned getWrapedLabel(String title, int count, double price) {
        String spanned = title + "　" + count + "张";
        if (price != -1){
            spanned = spanned + " (合计<font color='#cc3333'>￥"+ WorkUtils.formatPrice(price)+"</font>)";
        }
        // Html.fromHtml turns the font tag into a colour span, which is why a Spanned is returned
        // rather than a String.
        return Html.fromHtml(spanned);
    }
}
