/*
 * Adapts a list of ItemEntity records into rows of a refund-detail screen, choosing among six row
 * layouts by each item's ViewType. getView wraps every row built by getSwitchView in a
 * RefundDetail_GeneralItemView and hands it the item and the shared refundEntity. Several row
 * types read refundEntity directly, so setRefundEntity must supply a non-null entity before those
 * rows render. The adapter also keeps the countdown label of the last refund-detail row it built.
 * countDownTimer and setRefundEntity then update that label without rebuilding the list.
 */
package com.mimevio.seller.reconstract.refunds.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.browse_pictures.BrowsePicturesActivity;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.order.PriceUtils;
import com.mimevio.seller.reconstract.order.ui.activity.OrderDetailActivity;
import com.mimevio.seller.reconstract.refunds.RefundUtils;
import com.mimevio.seller.reconstract.refunds.model.ItemEntity;
import com.mimevio.seller.reconstract.refunds.model.RefundDetailModel;
import com.mimevio.seller.reconstract.refunds.view.RefundDetail_GeneralItemView;
import com.mimevio.seller.reconstract.refunds.view.RefundProductCards;
import com.mimevio.seller.util.StringUtil;
import com.tortanix.framework.utils.UIUtil;
import com.tortanix.framework.utils.UmentEventUtil;

import it.sephiroth.android.library.widget.HListView;

import java.util.List;

/**
 * 退货详情数据适配器
 */
public class RefundDetailAdapter extends BasicAdapter<ItemEntity>{
    /**
     * This Activity inflates layouts, starts the order, chat and picture-preview screens, and is
     * passed to the analytics events.
     */
    private Activity mContext = null;
    /**
     * Holds the latest formatted countdown text, so a freshly built refund-detail row can show it
     * at once.
     */
    private String time = null;
    /**
     * Holds the refund record shared by all rows. Refund-detail, accept-application and
     * refund-complete rows read it without a null check.
     */
    public RefundDetailModel.RInfoEntity refundEntity = null;
    /**
     * Only the most recently built refund-detail row's label is kept. If that row is rebuilt, this
     * reference moves to the new label.
     */
    private TextView refundCountDownView = null;
    
    /**
     * The six type values run from 0 to 5. getViewTypeCount returns 6 so that each value is a
     * valid view-type index.
     */
    private final int GENERAL_TYPE = 0;
    private final int REFUND_DETAIL_TYPE = 1;
    private final int COUNT_DOWN_TIME_TYPE = 2;
    private final int ACCEPT_APPLAY_TYPE = 3;
    private final int REFUND_COMPLETE_TYPE = 4;
    private final int LEAVE_MSG_TYPE = 5;
    
    public RefundDetailAdapter(Activity context) {
        mContext = context;
    }
    
    @Override
    public int getViewTypeCount() {
        return 6;
    }
    
    @Override
    public int getItemViewType(int position) {
        return getViewType(getItem(position));
    }
    
    /**
     * Values of 6 or more fall back to GENERAL_TYPE. For example, ViewType 7 becomes 0, while 4
     * stays 4.
     */
    private int getViewType(ItemEntity data) {
        return data.ViewType < getViewTypeCount() ? data.ViewType : GENERAL_TYPE;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is never reused. Each call builds a new wrapper and inner row, so no view
        // state carries over between calls for a position.
        final ItemEntity data = getItem(position);
        //应该切换的view
        final RefundDetail_GeneralItemView viewEntity = new RefundDetail_GeneralItemView(mContext);
        View curView = getSwitchView(data);
        //apply前景
        viewEntity.applyForeground(curView, refundEntity, data);
        return viewEntity;
    }
    
    //切换当前的view
    private View getSwitchView(ItemEntity data){
        View convertView = null;
        // getViewType is applied again here, so an out-of-range ViewType gets the general layout.
        switch (getViewType(data)) {
        case REFUND_DETAIL_TYPE:
            convertView = getRefundDetailView(data);
            break;
        case COUNT_DOWN_TIME_TYPE:
            convertView = getCountDownTimeView(data);
            break;
        case ACCEPT_APPLAY_TYPE:
            convertView = getAcceptApplayView(data);
            break;
        case REFUND_COMPLETE_TYPE:
            convertView = getRefundCompleteView(data);
            break;
        case LEAVE_MSG_TYPE:
            convertView = getLevaeMsgView(data);
            break;
        case GENERAL_TYPE:
        default:
            convertView = getGeneralView(data);
            break;
        }
        return convertView;
    }
    
    //通用类型的View
    private View getGeneralView(ItemEntity data){
        View convertView = getView(R.layout.item_refund_detail_general_layout);
        GeneralViewHolder viewHolder = new GeneralViewHolder(convertView);
        viewHolder.content.setText(data.Remark);
        initCredentialPicture(viewHolder.pictures, data.ImgUrls);
        return convertView;
    }
    
    //退货详情的view
    private View getRefundDetailView(ItemEntity data){
        View convertView = getView(R.layout.item_refund_detail_layout);
        RefundViewHolder viewHolder = new RefundViewHolder(convertView);
        // This dereferences refundEntity and will throw if setRefundEntity has not supplied one
        // yet.
        viewHolder.refundId.setText(refundEntity.Id);
        viewHolder.refundOrderId.setText(refundEntity.OrderId);
        viewHolder.refundType.setText(refundEntity.TypeDesc);
        viewHolder.refundApplyReason.setText(refundEntity.Remark);
        viewHolder.refundCause.setText(refundEntity.Reason);
        // The count comes from the entity. For example, TCount 3 gives "共退3件".
        String count = "共退" + refundEntity.TCount + "件";
        viewHolder.productCountLabel.setText(count);
        //Format : ￥金额 (退运费￥XXX)
        String formatPricePart1 = "￥" + MsgUtils.formatMoney(refundEntity.Amount);
        String formatPricePart2 = " (退运费￥" + MsgUtils.formatMoney(refundEntity.Freight) + ") ";
        // Both parts are joined into one string and passed with a 20dp size, converted to pixels
        // for this Activity, so that PriceUtils can style the text in the price view.
        PriceUtils.formatPriceSpannable(UIUtil.dip2pixel(mContext, 20), formatPricePart1+formatPricePart2, viewHolder.price);
        // The order id is stored in the view's tag, and the listener reads it back from the
        // clicked view.
        viewHolder.orderDetail.setTag(refundEntity.OrderId);
        viewHolder.orderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailActivity.open(mContext, (String)v.getTag());
                UmentEventUtil.onEvent(mContext, "s_btn_o_d_f_return_d_click");
            }
        });
        viewHolder.refundProductCards.setDividerLine();
        viewHolder.refundProductCards.build(refundEntity.Products);
        viewHolder.refundProductCards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        viewHolder.refundUser.setText(data.OName);
        viewHolder.refundState.setText(data.ActionDesc);
        // The label is remembered for countDownTimer, which later writes new text into it without
        // a list refresh.
        refundCountDownView = viewHolder.refundCountDown;
        // time stays null until setRefundEntity or countDownTimer has run. Until then, the label
        // keeps its layout text.
        if(time != null) {
            refundCountDownView.setText(time);
        }
        // The label is hidden when Countdown is 0 or less.
        refundCountDownView.setVisibility(refundEntity.Countdown > 0 ? View.VISIBLE : View.GONE);
        
        // Only items with OType 2 get the contact icon on the state user text. A tap on it opens a
        // chat with the entity's BuyerId.
        if(data.OType == 2) {
            viewHolder.refundUser.setCompoundDrawables(null, null, 
                    MsgUtils.getCompoundDrawable(mContext, R.drawable.contact_red), null);
            viewHolder.refundUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MsgUtils.openChat(mContext, refundEntity.BuyerId);
                    UmentEventUtil.onEvent(mContext, "s_btn_contact_f_return_d_click");
                }
            });
        }
        //加载凭证的图片
        initCredentialPicture(viewHolder.refundProductImgs, refundEntity.Pics);
        return convertView;
    }
    
    private View getLevaeMsgView(ItemEntity data){
        View convertView = getView(R.layout.item_refund_detail_leave_msg_layout);
        LeaveMsgViewHolder viewHolder = new LeaveMsgViewHolder(convertView);
        // For OType 0, the text and the picture container are right-aligned. Other OType values
        // keep the layout's own alignment.
        if(data.OType == 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.RIGHT;
            viewHolder.content.setGravity(Gravity.RIGHT);
            viewHolder.picLayout.setLayoutParams(lp);
        }
        viewHolder.content.setText(data.Remark);
        // An empty or null remark hides the text, so the row shows only its pictures.
        viewHolder.content.setVisibility(TextUtils.isEmpty(data.Remark) ? View.GONE : View.VISIBLE);
        initCredentialPicture(viewHolder.pictures, data.ImgUrls);
        return convertView;
    }
    
    private View getAcceptApplayView(ItemEntity data){
        View convertView = getView(R.layout.item_refund_detail_accept_applay_layout);
        AcceptApplayViewHolder viewHolder = new AcceptApplayViewHolder(convertView);
        viewHolder.refundChatContent.setText(data.Remark);
        // Receiver, phone and address come from refundEntity, while the remark and pictures come
        // from the item.
        viewHolder.refundPersonNeme.setText(refundEntity.Receiver);
        viewHolder.refundPhone.setText(refundEntity.Phone);
        viewHolder.refundAddress.setText(refundEntity.Address);
        initCredentialPicture(viewHolder.pictures, data.ImgUrls);
        return convertView;
    }
    
    private View getRefundCompleteView(ItemEntity data){
        View convertView = getView(R.layout.item_refund_detail_complete_layout);
        RefundCompleteViewHolder viewHolder = new RefundCompleteViewHolder(convertView);
        // The amounts here are joined as raw strings rather than through MsgUtils.formatMoney, so
        // they show however the field's value turns into text.
        viewHolder.redPacket.setText("￥" + refundEntity.RedAmount + " 退回红包账户");
        viewHolder.redPacketLayout.setVisibility(refundEntity.RedAmount > 0 ? View.VISIBLE : View.GONE);
        
        // Two HTML spans are built: the amount in #cc3333, then the grey explanation, and the
        // result is parsed with Html.fromHtml.
        viewHolder.cash.setText(Html.fromHtml(StringUtil.addColorHTML("￥" + refundEntity.CashAmount, "#cc3333") +
                StringUtil.addColorHTML(" 退回支付账户或码头余额", "#9B9B9B")));
        // Each amount line is visible only when its amount is above 0. When both are 0, only the
        // total and remark remain.
        viewHolder.cashLayout.setVisibility(refundEntity.CashAmount>0 ? View.VISIBLE : View.GONE);
        viewHolder.totalPrice.setText("￥" + refundEntity.Amount);
        viewHolder.remark.setText(data.Remark);
        return convertView;
    }
    
    private View getCountDownTimeView(ItemEntity data) {
        View convertView = getView(R.layout.item_refund_detail_count_down_time_layout);
        CountDownViewHolder viewHolder = new CountDownViewHolder(convertView);
        viewHolder.refundDesc.setText(data.Remark);
        return convertView;
    }
    
    //加载凭证的图片
    private void initCredentialPicture(final HListView gridView,List<String> list) {
        // The list is hidden when it is null or empty, but an adapter is still attached with that
        // list.
        boolean hide = list == null || list.size() == 0;
        gridView.setVisibility(hide ? View.GONE : View.VISIBLE);
        final RefundPictureAdapter pictureAdapter = new RefundPictureAdapter(mContext,list);
        gridView.setAdapter(pictureAdapter);
        gridView.setOnItemClickListener(new it.sephiroth.android.library.widget.AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(it.sephiroth.android.library.widget.AdapterView<?> parent, View view, int pos,long id) {
                  //进入大图预览
                  BrowsePicturesActivity.open(mContext, pictureAdapter.getList(), pos,view);
             }
        });
    }
    
    private View getView(int resId) {
        // Inflates with no parent, so the view is returned unattached and the caller places it.
        return View.inflate(mContext, resId, null);
    }
    
    //设置退货记录实体
    public void setRefundEntity(RefundDetailModel.RInfoEntity refundEntity){
        this.refundEntity = refundEntity;
        if(refundEntity != null){
            // The timer text is converted from Countdown. A null entity leaves the previous time
            // and label untouched.
            time = RefundUtils.formatCountDownTimer(refundEntity.Countdown);
        }
        // Only visibility changes here. The label's text updates on the next countDownTimer call
        // or when the row is rebuilt.
        if(refundEntity != null && refundCountDownView != null){
            refundCountDownView.setVisibility(refundEntity.Countdown > 0 ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * 倒计时
     * @param millisUntilFinished
     */
    public void countDownTimer(long millisUntilFinished) {
        // This always shows the label, whatever the remaining value, unlike setRefundEntity, which
        // hides it when Countdown is 0 or less.
        time = RefundUtils.formatCountDownTimer(millisUntilFinished);
        if(refundCountDownView != null) {
            refundCountDownView.setVisibility(View.VISIBLE);
            refundCountDownView.setText(time);
        }
    }
    
    /**
     * Each holder is created fresh for one inflated row. ButterKnife.inject fills its annotated
     * fields through the matching injector class. The fields are left package-visible because that
     * class assigns them directly.
     */
    class GeneralViewHolder {
       @InjectView(R.id.content)
       TextView content;
       
       @InjectView(R.id.pictures)
       HListView pictures;
       
       GeneralViewHolder(View view) {
           ButterKnife.inject(this, view);
       }
    }
    
    class RefundViewHolder {
        @InjectView(R.id.refund_order_id)
        TextView refundOrderId;
        @InjectView(R.id.order_detail)
        TextView orderDetail;
        @InjectView(R.id.refund_product_cards)
        RefundProductCards refundProductCards;
        @InjectView(R.id.refund_type)
        TextView refundType;
        @InjectView(R.id.refund_apply_reason)
        TextView refundApplyReason;
        @InjectView(R.id.refund_cause)
        TextView refundCause;
        @InjectView(R.id.refund_product_imgs)
        HListView refundProductImgs;
        @InjectView(R.id.product_count_label)
        TextView productCountLabel;
        @InjectView(R.id.price)
        TextView price;
        
        @InjectView(R.id.refund_id)
        TextView refundId;
        @InjectView(R.id.refund_state_user)
        TextView refundUser;
        @InjectView(R.id.refund_state)
        TextView refundState;
        @InjectView(R.id.refund_count_down)
        TextView refundCountDown;

        RefundViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
     }
    
    class AcceptApplayViewHolder {
        @InjectView(R.id.refund_chat_content)
        TextView refundChatContent;
        @InjectView(R.id.refund_person_neme)
        TextView refundPersonNeme;
        @InjectView(R.id.refund_phone)
        TextView refundPhone;
        @InjectView(R.id.refund_address)
        TextView refundAddress;
        
        @InjectView(R.id.pictures)
        HListView pictures;
        
        AcceptApplayViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
    
    class RefundCompleteViewHolder {
        @InjectView(R.id.red_packet_layout)
        View redPacketLayout;
        @InjectView(R.id.cash_layout)
        View cashLayout;
        @InjectView(R.id.red_packet)
        TextView redPacket;
        @InjectView(R.id.cash)
        TextView cash;
        @InjectView(R.id.total_price)
        TextView totalPrice;
        @InjectView(R.id.remark)
        TextView remark;
        
        RefundCompleteViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
    
    class LeaveMsgViewHolder {
        @InjectView(R.id.content)
        TextView content;
        
        @InjectView(R.id.pictures)
        HListView pictures;
        @InjectView(R.id.picture_layout)
        LinearLayout picLayout;
        
        LeaveMsgViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
    
    class CountDownViewHolder {
        @InjectView(R.id.refund_desc)
        TextView refundDesc;
        
        CountDownViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
