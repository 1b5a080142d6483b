/*
 * Shows the seller's coupons in a list whose rows have a name, a status, a card view and action
 * buttons. getView reuses rows through a ViewHolder stored in the view tag, and bindData fills
 * each row and wires its stop and receive-toggle buttons. Each button opens a confirmation
 * MimevioDialog, and only a confirm click calls CouponsHttpManager. A successful call changes the
 * adapter's own data, either removing the entry or flipping IsOpenReceive, and the list then
 * redraws. mCallable, set through setCallable, runs when a stop empties the list.
 */
package com.mimevio.seller.reconstract.coupons.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.Callable;
import com.mimevio.seller.reconstract.common.http.callback.SimpleCallBack;
import com.mimevio.seller.reconstract.coupons.manager.CouponsHttpManager;
import com.mimevio.seller.reconstract.coupons.model.CouponListResult.CouponEntity;
import com.mimevio.seller.reconstract.coupons.view.CouponCardView;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.utils.UmentEventUtil;

public class CouponListAdapter extends BasicAdapter<CouponEntity> {

    /**
     * Optional hook that runs when a successful stop leaves no items; when it is null, nothing is
     * notified.
     */
    private Callable mCallable = null;

    public CouponListAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when there is no recycled view to reuse. The ViewHolder
        // constructor stores itself as the view's tag, and the else branch reads it back from
        // there.
        if (convertView == null) {
            convertView = inflate(R.layout.item_coupons_manager_layout);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindData(viewHolder, getItem(position));
        return convertView;
    }

    private void bindData(final ViewHolder viewHolder, final CouponEntity data) {
        // On a null item the recycled row keeps showing whatever it was last bound to.
        if (data == null || viewHolder == null) return;

        viewHolder.couponsTitleView.setText(data.CouponName);
        viewHolder.couponStatusView.setText(data.StatusDesc);
        viewHolder.couponCardView.bindData(data);
        // The bar is visible only when Status is 1 and the coupon is not a share coupon. For
        // example, Status 1 with IsShareCoupon true hides it, and so does any other Status.
        viewHolder.operationBar.setVisibility(data.Status == 1 ? (data.IsShareCoupon ? View.GONE : View.VISIBLE) : View.GONE);
        viewHolder.tipsView.setVisibility(data.IsShareCoupon ? View.VISIBLE : View.GONE);
        // The tips text is set only for share coupons, because the view is hidden for all others.
        if (data.IsShareCoupon) {
            viewHolder.tipsView.setText("该券当前为可领取状态，如需调整请至店铺设置模块中修改");
        }
        // Listeners are replaced on every bind, so a recycled row acts on the item it now shows
        // rather than the first item it held.
        viewHolder.stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopConfirm(data);
            }
        });
        // The label follows the current IsOpenReceive value and is refreshed when
        // setOpenReceiveStatus calls notifyDataSetChanged.
        viewHolder.noLimitsView.setText(data.IsOpenReceive ? "关闭领取" : "开启领取");
        viewHolder.noLimitsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOpenReceive(data);
            }
        });
    }

    private void stopConfirm(final CouponEntity data) {
        MimevioDialog.createBuilder(mContext, 2)
                .setTitle("确认要停止发放吗？")
                .setMessage("终止发放后，该优惠券将不能再被领取，之前已被领取的仍可正常使用。确认要终止发放该优惠券吗？")
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View mDialog, MimevioDialog.ClickType clickType) {
                        // Only CONFIRM starts the stop request; any other click type sends
                        // nothing.
                        if (clickType == MimevioDialog.ClickType.CONFIRM) {
                            stopSender(data);
                        }
                    }
                }).show();
    }

    private void setOpenReceive(final CouponEntity data) {
        // The dialog message describes the opposite of the current state, which is the change that
        // confirming will request.
        String message = data.IsOpenReceive ? "关闭领取后，买家将无法在您的店铺及商品中查看到该优惠券。确认关闭吗?" :
                "开启领取后，买家在浏览您的店铺或商品时，可查看并领用该优惠券。确认开启吗？";
        MimevioDialog.createBuilder(mContext, 2)
                .setMessage(message)
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View mDialog, MimevioDialog.ClickType clickType) {
                        if (clickType == MimevioDialog.ClickType.CONFIRM) {
                            setOpenReceiveStatus(data);
                        }
                    }
                }).show();
    }

    private void stopSender(final CouponEntity data) {
        // The analytics event is logged before the request, whether or not the request succeeds.
        UmentEventUtil.onEvent(mContext, "s_btn_stop_f_c_m_click");
        CouponsHttpManager.stopConpon(data.CouponId, new SimpleCallBack() {
            @Override
            public void onError(String errMsg) {
                GlobalUtil.shortToast(errMsg);
            }

            @Override
            public void onSuccess(Void result) {
                // The entry is removed from the local data instead of reloading the list. If that
                // leaves a count of 0, mCallable lets the owner react to the empty list.
                remove(data);
                GlobalUtil.shortToast("停止发放成功");
                if (mCallable != null && getCount() == 0) {
                    mCallable.call();
                }
            }
        });
    }

    private void setOpenReceiveStatus(final CouponEntity data) {
        // Sends the inverted flag keyed by BatchId; for example, IsOpenReceive true requests
        // false. The local flag changes only in onSuccess, so a failed request leaves the row and
        // its label unchanged.
        CouponsHttpManager.setCouponReceiveSwitch(data.BatchId, !data.IsOpenReceive, new SimpleCallBack() {
            @Override
            public void onError(String errMsg) {
                GlobalUtil.shortToast(errMsg);
            }

            @Override
            public void onSuccess(Void result) {
                data.IsOpenReceive = !data.IsOpenReceive;
                notifyDataSetChanged();
            }
        });
    }

    public void setCallable(Callable mCallable) {
        this.mCallable = mCallable;
    }

    /**
     * Holds one row's views, filled by ButterKnife.inject through the matching injector class, and
     * is kept as the row's tag so getView can reuse it.
     */
    static class ViewHolder {
        @InjectView(R.id.coupons_title_view)
        TextView couponsTitleView;

        @InjectView(R.id.coupon_status_view)
        TextView couponStatusView;

        @InjectView(R.id.coupon_card_view)
        CouponCardView couponCardView;

        @InjectView(R.id.stop_button)
        TextView stopButton;

        @InjectView(R.id.op_coupon_bar)
        View operationBar;

        @InjectView(R.id.tips_view)
        TextView tipsView;

        @InjectView(R.id.no_limits_button)
        TextView noLimitsView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
}
