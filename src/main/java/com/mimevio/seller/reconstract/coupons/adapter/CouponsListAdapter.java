/*
 * Shows one row per coupon in a seller's coupon list and wires each row's buttons. getView reuses
 * rows through the ViewHolder stored as the view tag. initItemView then fills text, colours and
 * visibility from the item and attaches fresh click listeners. The type passed at construction
 * picks one of two layouts for the whole list: type 1 for coupons that have not expired, any other
 * value for expired ones. Stopping a coupon goes through a confirmation dialog, then a request via
 * CouponsHttpUtils, and on success the owning CouponsListFragment is asked to reload.
 */
package com.mimevio.seller.reconstract.coupons.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.models.CommonModel;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.coupons.manager.CouponsHttpUtils;
import com.mimevio.seller.reconstract.coupons.model.CouponsManagerModel;
import com.mimevio.seller.reconstract.coupons.ui.CouponsListFragment;
import com.mimevio.seller.reconstract.coupons.view.CouponsInforCard;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.DateUtil;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.StringUtil;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.utils.UmentEventUtil;

public class CouponsListAdapter extends
        BasicAdapter<CouponsManagerModel.CouponsEntity.CouPonsItem> {

    private Context context = null;
    private int type;
    private CouponsListFragment clf;
    private CouponsHttpUtils couponsHttpUtils;

    /**
     * An Activity is needed because the context is later used to build dialogs; clf is the
     * fragment asked to reload after a coupon is stopped.
     */
    public CouponsListAdapter(Activity context, int type, CouponsListFragment clf) {
        this.context = context;
        this.type = type;
        this.clf = clf;
        couponsHttpUtils = new CouponsHttpUtils();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row creates its ViewHolder, whose constructor binds the views and sets itself as
        // the tag that the else branch reads back on recycled rows.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.coupons_manager_item_layout,
                    null);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every bind rewrites all the state the row depends on, because a recycled view still
        // carries the previous item's text, colours and listeners.
        initItemView(viewHolder, getItem(position), position);
        return convertView;
    }

    private void initItemView(ViewHolder viewHolder, final CouponsManagerModel.CouponsEntity.CouPonsItem data, final int postion) {

        initItemData(viewHolder, data);
        stopConfirm(viewHolder, data, postion);
        doBatchCoupon(viewHolder, data);
    }

    /**
     * 优惠券发放功能
     * 
     * @param viewHolder
     * @param data
     */
    private void doBatchCoupon(ViewHolder viewHolder, final CouponsManagerModel.CouponsEntity.CouPonsItem data) {
        // The send button only records an analytics event and shows a notice; no request is made.
        viewHolder.couponsBatchRelease.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UmentEventUtil.onEvent(context, "s_btn_send_f_c_m_click");
                GlobalUtil.shortToast("优惠券发放功能升级中，暂时无法使用，可至PC端完成设置");
            }
        });

    }

    /**
     * 点击停止发放，弹出确认窗口
     * 
     * @param viewHolder
     */
    private void stopConfirm(ViewHolder viewHolder, final CouponsManagerModel.CouponsEntity.CouPonsItem itemdata,
            final int postion) {
        // The listener is replaced on each bind and captures this item, so a recycled row stops
        // the coupon it currently shows.
        viewHolder.couponsStopRelease.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UmentEventUtil.onEvent(context, "s_btn_stop_f_c_m_click");
                MimevioDialog.createBuilder(context, 2)
                        .setTitle("哈尼，确认要停止发放吗？")
                        .setMessage("注意:停止后，优惠券将不能被发放和领用，但已发出的仍可正常使用")
                        .setOnClickListener(new MimevioDialog.OnClickButtonListener() {

                            @Override
                            public void onClick(View v, MimevioDialog.ClickType type) {

                                // Only the confirm button triggers the request; any other click
                                // does nothing here.
                                if (type == MimevioDialog.ClickType.CONFIRM) {
                                    Log.d("stopConfirm", "stopConfirm postion：" + postion);
                                    doStop(itemdata.CouponId);
                                }
                            }
                        }).show();
            }
        });
    }

    private void doStop(String couponId) {
        couponsHttpUtils.stopConpon(couponId, new YMTApiCallback() {

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                CommonModel model = (CommonModel) data;
                // A response without Status 200 gives no toast and no reload; only a confirmed
                // stop refreshes the list through the fragment.
                if (model != null && model.Status == 200) {
                    GlobalUtil.shortToast("停止发放成功");

                    clf.refreshListData();
                }

            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                super.onFailed(status);
                GlobalUtil.shortToast(status.Msg);
            }
        });
    }

    private void initItemData(ViewHolder viewHolder, CouponsManagerModel.CouponsEntity.CouPonsItem data) {
        // The fields set before the branch are shared by both list types; the branch sets the
        // rest.
        String datePattern = "yyyy.MM.dd HH:mm:ss";
        viewHolder.couponsTitle.setText(data.CouponName);
        viewHolder.couponsState.setText(data.StatusDesc);
        viewHolder.couponsCard.getCouponsPrice().setText("￥" + StringUtil.formartMoneyToInt(data.CouponValue));
        viewHolder.couponsCard.getCouponsCount().setText("满" + StringUtil.formartMoneyToInt(data.MinOrderAmount) + "元使用");
        viewHolder.couponsDateValidity.setText("有效期 " + DateUtil.formatDate(data.StartTime, datePattern) + " - " + DateUtil.formatDate(data.EndTime, datePattern));
        viewHolder.couponsCard.getCouponsAmount().setText("已发放 " + data.SendedCount + "张 可发放" + data.CanSendCount + "张");

        if (type == 1) {// //未过期

            // Only an in-progress coupon (status 1) gets the highlighted state colour and the
            // operation bar holding the stop and send buttons.
            if (data.Status == 1)// //进行中
            {
                viewHolder.couponsState.setTextColor(Color.parseColor("#cc3333"));
                viewHolder.operationBar.setVisibility(View.VISIBLE);
            } else {
                viewHolder.couponsState.setTextColor(Color.parseColor("#646464"));
                viewHolder.operationBar.setVisibility(View.GONE);
            }

            // This is true for status 1 or 2. For example, status 2 keeps the unexpired card
            // background but shows a grey state and no operation bar.
            if (data.Status == 1 | data.Status == 2) {// //进行中，未开始
                viewHolder.couponsCard.getcardView().setBackgroundResource(
                        R.drawable.coupons_unexpiry_card);
            } else// /已停止
            {
                viewHolder.couponsCard.getcardView().setBackgroundResource(
                        R.drawable.coupons_stop_card_bg);
            }


            // The stop-time line is shown only for stopped coupons (status 3). Other statuses hide
            // it, so a recycled row doesn't keep an old stop time.
            if (data.Status == 3) {
                viewHolder.couponsInValidity.setVisibility(View.VISIBLE);
                viewHolder.couponsInValidity.setText("停止发放时间：" + data.StopTime);
            } else {

                viewHolder.couponsInValidity.setVisibility(View.GONE);
            }
            String useCount = String.format(StringUtil.getString(R.string.coupons_has_used), data.UsedCount);
            String useAmount = String.format(StringUtil.getString(R.string.coupons_has_used_total), StringUtil.priceDoubleNoDot(data.UsedAmount));
            String amountGrant = String.format(StringUtil.getString(R.string.coupons_issue), data.MaxSendNum);

            // Passing the formatted resource strings through Html.fromHtml and then toString keeps
            // the text but drops any markup before it is set.
            String useCountStr = Html.fromHtml(useCount).toString();
            String useAmountStr = Html.fromHtml(useAmount).toString();
            String amountGrantStr = Html.fromHtml(amountGrant).toString();

            viewHolder.couponsCard.getActualPrice().setText(useCountStr);
            viewHolder.couponsCard.getActualTotalPrice().setText(useAmountStr);
            viewHolder.couponsCard.getIssue().setText(amountGrantStr);

            viewHolder.couponsCard.getIssuePrice().setText("￥"+StringUtil.priceDoubleNoDot(data.TotalAmount));

        } else {// /////已过期

            // Expired rows never show the operation bar, so the stop and send listeners attached
            // earlier in the bind cannot be reached.
            viewHolder.couponsState.setTextColor(Color.parseColor("#646464"));
            viewHolder.couponsCard.getcardView().setBackgroundResource(
                    R.drawable.coupons_expiry_card);
            viewHolder.operationBar.setVisibility(View.GONE);

            // Here the stop time appears whenever the server sent one, whatever the status.
            if (TextUtils.isEmpty(data.StopTime)) {
                viewHolder.couponsInValidity.setVisibility(View.GONE);
            } else {
                viewHolder.couponsInValidity.setVisibility(View.VISIBLE);
                viewHolder.couponsInValidity.setText("停止发放时间：" + data.StopTime);
            }

            // Unlike the unexpired branch, these lines are built inline, and the actual-total and
            // issue-price views are not written. A row never switches branch, because type is
            // fixed for each adapter.
            viewHolder.couponsCard.getActualPrice().setText(
                    "已使用 " + data.UsedCount + "张"
                            + " （合计 ￥" + StringUtil.priceDoubleNoDot(data.UsedAmount));
            viewHolder.couponsCard.getIssue().setText(
                    "总发行 " + data.MaxSendNum + "张"
                            + " (合计 ￥" + StringUtil.priceDoubleNoDot(data.TotalAmount));
        }

    }

    static class ViewHolder {
        @InjectView(R.id.coupons_title)
        TextView couponsTitle;
        @InjectView(R.id.coupons_state)
        TextView couponsState;

        @InjectView(R.id.coupons_card)
        CouponsInforCard couponsCard;
        @InjectView(R.id.coupons_date_validity)
        TextView couponsDateValidity;
        @InjectView(R.id.coupons_invalidity)
        TextView couponsInValidity;

        @InjectView(R.id.coupons_stop_release)
        TextView couponsStopRelease;
        @InjectView(R.id.coupons_batch_release)
        TextView couponsBatchRelease;

        @InjectView(R.id.coupons_operation_bar)
        View operationBar;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);

        }

        public void reset() {

            operationBar.setVisibility(View.GONE);
        }
    }


}
