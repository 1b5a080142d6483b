/*
 * Supplies a list widget with one row per sales period; each row shows totals and a breakdown by
 * payment state. getView inflates a new row or reuses an old one, and the ViewHolder caches the
 * row's views in the view tag. On reuse, resetView clears the old values first. initItemView then
 * sets the collapsed or expanded state from the position and wires the click handlers.
 * initItemData and fixData write the period label and the formatted figures. Tapping the title
 * toggles between an expanded detail panel and a one-line summary.
 */
package com.mimevio.seller.reconstract.workspace.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.SimpleTextTip;
import com.mimevio.seller.reconstract.workspace.model.TradeDetailsEntity;
import com.mimevio.seller.reconstract.workspace.utils.WorkUtils;

import java.util.List;

public class SaleDetailAdapter extends BaseAdapter {

    /**
     * The list is null after the one-argument constructor. getCount treats null as empty, so no
     * row is requested until a list is set.
     */
    private List<TradeDetailsEntity.SalesListEntity> list;
    private Context context;

    public SaleDetailAdapter(Context context) {
        this.context = context;
    }

    public SaleDetailAdapter(Context context, List<TradeDetailsEntity.SalesListEntity> list) {
        this.list = list;
        this.context = context;
    }

    public List<TradeDetailsEntity.SalesListEntity> getList() {
        return list;
    }

    /**
     * Replaces the list reference rather than appending to it, then asks the widget to redraw. The
     * caller's list object is kept, not copied.
     */
    public void addtList(List<TradeDetailsEntity.SalesListEntity> datelist) {
        this.list = datelist;
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public TradeDetailsEntity.SalesListEntity getItem(int i) {
        // There is no null check here. The widget only asks for positions below getCount, and
        // getCount is 0 while the list is null.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay tied to an item when the list is
        // replaced.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated without a parent, and the ViewHolder constructor stores itself as
        // the view's tag. A recycled row gets its holder back from that tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.activity_sale_detail_item, null);
            viewHolder = new ViewHolder(view);
        } else{
            viewHolder = (ViewHolder) view.getTag();
            // A reused row still shows the previous item's figures, so they are cleared first. If
            // data turns out to be null below, the row keeps these cleared values.
            viewHolder.resetView();
        }
        // This runs before the null check, so even a row with no data gets its expand state and
        // click handlers.
        this.initItemView(viewHolder, i);
        TradeDetailsEntity.SalesListEntity data = list.get(i);
        if (data == null) {
            return view;
        }
        this.initItemData(viewHolder, data);
        return view;
    }


    /**
     * Position 0 starts expanded: detail panel shown, summary hidden, down arrow. Every other
     * position starts collapsed, with a right arrow. The state is set again on every bind, so a
     * row toggled by hand goes back to its default when it is rebound.
     */
    private void initItemView(final ViewHolder viewHolder, int i) {
        if (i == 0) {
            viewHolder.bottomView.setVisibility(View.VISIBLE);
            viewHolder.saleItemTitleSummary.setVisibility(View.GONE);
            viewHolder.arrow.setBackgroundResource(R.drawable.sale_down_arrow);
        } else {
            viewHolder.bottomView.setVisibility(View.GONE);
            viewHolder.saleItemTitleSummary.setVisibility(View.VISIBLE);
            viewHolder.arrow.setBackgroundResource(R.drawable.sale_right_arrow);
        }
        // The listeners are replaced on each bind. Each closure captures the holder of this
        // recycled view, so a tap always toggles the row it sits on.
        viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initClick(viewHolder);
            }
        });
        viewHolder.itemSalesExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleTextTip.show(view, "成交额：指定时间范围内，完成支付的订单（含支付后取消的订单）的金额汇总(商品成交价*商品数量+运费)");
            }
        });
        viewHolder.itemSalesAmountExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleTextTip.show(view, "成交量：当前所选日期（北京时间当天0点-24点），买家完成支付的订单数量，含支付后取消的订单。");
            }
        });
    }


    /**
     * bottomView's visibility is the only record of the expanded state. If it is visible, a tap
     * hides it, shows the summary line and switches to the right arrow; otherwise the reverse
     * happens.
     */
    private void initClick(ViewHolder viewHolder) {
        if (viewHolder.bottomView.getVisibility() == View.VISIBLE) {
            viewHolder.bottomView.setVisibility(View.GONE);
            viewHolder.arrow.setBackgroundResource(R.drawable.sale_right_arrow);
            viewHolder.saleItemTitleSummary.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bottomView.setVisibility(View.VISIBLE);
            viewHolder.saleItemTitleSummary.setVisibility(View.GONE);
            viewHolder.arrow.setBackgroundResource(R.drawable.sale_down_arrow);
        }
    }


    private void initItemData(final ViewHolder viewHolder, TradeDetailsEntity.SalesListEntity data) {
        // DateType values 1 to 4 map to today, yesterday, this week and this month. Any other
        // value has no case, so typeName keeps the text it already had, such as the reset label on
        // a reused row.
        final int type = data.DateType;
        switch (type) {
            case 1:
                viewHolder.typeName.setText("今日");
                break;
            case 2:
                viewHolder.typeName.setText("昨日");
                break;
            case 3:
                viewHolder.typeName.setText("本周");
                break;
            case 4:
                viewHolder.typeName.setText("本月");
        }
        this.fixData(viewHolder, data);
    }


    /**
     * The detail panel and the collapsed summary are both filled from TotalSales and TotalNum, so
     * they always agree. For example, TotalNum 12 makes both count views read formatNumber(12)
     * followed by the order suffix.
     */
    private void fixData(ViewHolder viewHolder, TradeDetailsEntity.SalesListEntity data) {
        viewHolder.itemDate.setText("(" + data.DateDesc + ")");
        viewHolder.itemSales.setText("￥"+WorkUtils.formatPrice(data.TotalSales));
        viewHolder.salesAmount.setText(WorkUtils.formatNumber(data.TotalNum) + "单");

        // Each breakdown pair writes a price to one view and a count to the view beside it. These
        // prices carry no currency sign, unlike the totals. TradeAmountDetail and all four of its
        // groups must be non-null for the row to bind.
        viewHolder.itemWaitPay.setText(WorkUtils.formatPrice(data.TradeAmountDetail.WaitPayment.AllSales));
        viewHolder.waitPaidAmount.setText(WorkUtils.formatNumber(data.TradeAmountDetail.WaitPayment.AllNum));

        // The itemPartySale and partialPaidAmount views show the CancelledOfNoPay group. The
        // CancelledOfPaid group further down goes to the cancel views.
        viewHolder.itemPartySale.setText(WorkUtils.formatPrice(data.TradeAmountDetail.CancelledOfNoPay.AllSales));
        viewHolder.partialPaidAmount.setText(WorkUtils.formatNumber(data.TradeAmountDetail.CancelledOfNoPay.AllNum));

        viewHolder.itemFullPay.setText(WorkUtils.formatPrice(data.TradeAmountDetail.Payment.AllSales));
        viewHolder.fullPaidAmount.setText(WorkUtils.formatNumber(data.TradeAmountDetail.Payment.AllNum));

        viewHolder.itemCancelPay.setText(WorkUtils.formatPrice(data.TradeAmountDetail.CancelledOfPaid.AllSales));
        viewHolder.cancelPaidAmount.setText(WorkUtils.formatNumber(data.TradeAmountDetail.CancelledOfPaid.AllNum));

        viewHolder.saleItemTitleContent.setText("￥" + WorkUtils.formatPrice(data.TotalSales));
        viewHolder.saleItemTitleAmoutContent.setText(WorkUtils.formatNumber(data.TotalNum) + "单");
    }

    /**
     * This is an inner, non-static class, so each holder also keeps a reference to the adapter.
     * Its fields are package-private so that the injector can assign them.
     */
    public class ViewHolder {

        @InjectView(R.id.sale_item_title_view)
        View titleView;
        @InjectView(R.id.sale_item_arrow)
        ImageView arrow;
        @InjectView(R.id.item_bottom_view)
        View bottomView;
        @InjectView(R.id.item_type_name)
        TextView typeName;
        @InjectView(R.id.item_date)
        TextView itemDate;
        @InjectView(R.id.item_sales)
        TextView itemSales;
        @InjectView(R.id.item_wait_pay)
        TextView itemWaitPay;
        @InjectView(R.id.item_party_sale)
        TextView itemPartySale;
        @InjectView(R.id.item_full_pay)
        TextView itemFullPay;
        @InjectView(R.id.item_cancel_pay)
        TextView itemCancelPay;
        //成交量
        @InjectView(R.id.item_sales_amount)
        TextView salesAmount;
        @InjectView(R.id.wait_paid_amount)
        TextView waitPaidAmount;
        @InjectView(R.id.partial_paid_amount)
        TextView partialPaidAmount;
        @InjectView(R.id.full_paid_amount)
        TextView fullPaidAmount;
        @InjectView(R.id.cancel_paid_amount)
        TextView cancelPaidAmount;

        @InjectView(R.id.sale_item_title_content)
        TextView saleItemTitleContent;
        @InjectView(R.id.sale_item_title_amount_content)
        TextView saleItemTitleAmoutContent;
        @InjectView(R.id.sale_item_title_summary)
        LinearLayout saleItemTitleSummary;

        @InjectView(R.id.item_sales_explain)
        ImageView itemSalesExplain;
        @InjectView(R.id.item_sales_amount_explain)
        ImageView itemSalesAmountExplain;



        /**
         * setTag is what lets getView find this holder again when the view is recycled.
         */
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }

        /**
         * Sets every text view back to a zero or empty value before rebinding. It does not touch
         * visibility or the arrow; initItemView sets those.
         */
        private void resetView(){
            typeName.setText("今天");
            itemDate.setText("");
            itemSales.setText("￥0");
            salesAmount.setText("0");
            itemWaitPay.setText("0");
            waitPaidAmount.setText("0");
            itemPartySale.setText("0");
            partialPaidAmount.setText("0");
            itemFullPay.setText("0");
            fullPaidAmount.setText("0");
            itemCancelPay.setText("0");
            cancelPaidAmount.setText("0");
            saleItemTitleContent.setText("￥0");
            saleItemTitleAmoutContent.setText("0单");
        }

    }

}
