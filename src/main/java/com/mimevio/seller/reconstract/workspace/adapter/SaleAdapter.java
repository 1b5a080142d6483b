/*
 * Backs a ListView of sales summaries, one row per period, each with a detail block that can be
 * expanded and collapsed. getView either inflates a new row or reuses a recycled one, resetting
 * its texts first. It then sets the expand state and click toggle through initItemView and fills
 * in the figures through initItemData and fixData. Each ViewHolder binds its widgets and stores
 * itself as the row's tag, which is how a recycled row finds its holder again. setList swaps the
 * shared list and asks the list view to redraw.
 */
package com.mimevio.seller.reconstract.workspace.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.workspace.model.SaleDetailModel;
import com.mimevio.seller.util.StringUtil;
import com.mimevio.seller.util.Utils;

import java.util.List;

public class SaleAdapter extends BaseAdapter {

    /**
     * This may still be null after the one-argument constructor, and getCount and getItem call it
     * directly, so setList must run before the adapter is asked for rows.
     */
    private List<SaleDetailModel.ResultEntity.SalesListEntity> list;

    private Context context;

    public SaleAdapter(Context context) {
        this.context = context;
    }

    public SaleAdapter(Context context, List<SaleDetailModel.ResultEntity.SalesListEntity> list) {
        this.list = list;
        this.context = context;
    }

    public List<SaleDetailModel.ResultEntity.SalesListEntity> getList() {
        return list;
    }

    /**
     * The list is kept by reference rather than copied, and notifyDataSetChanged makes the
     * attached list view request its rows again.
     */
    public void setList(List<SaleDetailModel.ResultEntity.SalesListEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SaleDetailModel.ResultEntity.SalesListEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_sale_item, null);
            // The ViewHolder constructor tags the new row, so later calls can get the holder back
            // from convertView.
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // A recycled row still shows the previous item's figures; resetView puts placeholders
            // back so that fields left unset further down do not show stale values.
            viewHolder.resetView();
        }
        // This runs before the null check, so even a row with a null entry gets its expand state
        // and click listener.
        initItemView(viewHolder, position);
        SaleDetailModel.ResultEntity.SalesListEntity data = list.get(position);
        if (data == null) {
            // A null entry keeps the placeholder or freshly inflated texts.
            return convertView;
        }
        initItemData(viewHolder, data);
        return convertView;
    }

    private void initItemView(final ViewHolder viewHolder, int position) {
        // Only the first row starts expanded. For example, position 2 gets its detail hidden and a
        // right arrow. Toggles are not remembered, so a row scrolled back into view returns to
        // this default.
        if (position == 0) {
            viewHolder.bottomView.setVisibility(View.VISIBLE);
            viewHolder.arrow.setBackgroundResource(R.drawable.sale_down_arrow);
        } else {
            viewHolder.bottomView.setVisibility(View.GONE);
            viewHolder.arrow.setBackgroundResource(R.drawable.sale_right_arrow);
        }
        // A new listener replaces the earlier one on every bind, and it captures this row's
        // holder, so a tap toggles only this row.
        viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initClick(viewHolder);
            }
        });
    }

    private void initClick(final ViewHolder viewHolder) {
        // Flips the detail block and keeps the arrow in step with it: down when open, right when
        // closed.
        if (viewHolder.bottomView.getVisibility() == View.VISIBLE) {
            viewHolder.bottomView.setVisibility(View.GONE);
            viewHolder.arrow.setBackgroundResource(R.drawable.sale_right_arrow);
        } else {
            viewHolder.bottomView.setVisibility(View.VISIBLE);
            viewHolder.arrow.setBackgroundResource(R.drawable.sale_down_arrow);
        }
    }

    private void initItemData(ViewHolder viewHolder, SaleDetailModel.ResultEntity.SalesListEntity data) {
        // DType values 1 to 6 map to the labels today, yesterday, this week, this month, this
        // quarter and this year. Any other value leaves the earlier text in place, which is "今天"
        // on a recycled row after resetView.
        switch (data.DType) {
            case 1:
                viewHolder.typeName.setText("今天");
                break;
            case 2:
                viewHolder.typeName.setText("昨天");
                break;
            case 3:
                viewHolder.typeName.setText("本周");
                break;
            case 4:
                viewHolder.typeName.setText("本月");
                break;
            case 5:
                viewHolder.typeName.setText("本季度");
                break;
            case 6:
                viewHolder.typeName.setText("本年");
                break;
        }
        fixData(viewHolder, data);
    }

    private void fixData(ViewHolder viewHolder, SaleDetailModel.ResultEntity.SalesListEntity data) {
        viewHolder.itemDate.setText("(" + data.TxtTime + ")");
        // The total is given a ￥ prefix before formatting, and the TextView itself is passed to
        // Utils.moneyFormat, which writes the text.
        Utils.moneyFormat(context, viewHolder.itemSales, StringUtil.formatDobleMoney("￥" + data.TotalSales), 16);
        // WaitPayment, PartialPayment, PayFullAmount and Cancelled are used without null checks,
        // so each must be present on every entry.
        viewHolder.itemWaitPay.setText(StringUtil.formatMoney(data.WaitPayment.AllSales));
        viewHolder.spreeWaitPay.setText(StringUtil.formatMoney(data.WaitPayment.ShopSpreeSales));
        viewHolder.spotWaitPay.setText(StringUtil.formatMoney(data.WaitPayment.SpotSales));
        viewHolder.itemPartySale.setText(StringUtil.formatMoney(data.PartialPayment.AllSales));
        String payStr = "" + data.PartialPayment.Earnest;
        // The deposit is turned into a string, passed through Utils.getNoPointTextString, and
        // wrapped in parentheses after the "已付订金" label.
        viewHolder.itemPartyBargin.setText("(已付订金" + Utils.getNoPointTextString(payStr) + ")");
        viewHolder.itemFullPay.setText(StringUtil.formatMoney(data.PayFullAmount.AllSales));
        viewHolder.spreeFullPay.setText(StringUtil.formatMoney(data.PayFullAmount.ShopSpreeSales));
        viewHolder.spotFullPay.setText(StringUtil.formatMoney(data.PayFullAmount.SpotSales));
        // 如果value包含有 “-”， 不需要添加在添加
        if (String.valueOf(data.Cancelled.AllSales).contains("-")) {
            viewHolder.itemCancelPay.setText(StringUtil.formatMoney(data.Cancelled.AllSales));
        } else {
            viewHolder.itemCancelPay.setText("-" + StringUtil.formatMoney(data.Cancelled.AllSales));
        }
        viewHolder.spreeCancelPay.setText(StringUtil.formatMoney(data.Cancelled.ShopSpreeSales));
        viewHolder.spotCancelPay.setText(StringUtil.formatMoney(data.Cancelled.SpotSales));
    }

    public class ViewHolder {

        @InjectView(R.id.sale_item_title_view)
        View titleView;
        @InjectView(R.id.sale_item_arrow)
        ImageView arrow;
        @InjectView(R.id.item_bottom_view)
        View bottomView;
        @InjectView(R.id.item_type_name)
        TextView typeName;    // 时间
        @InjectView(R.id.item_date)
        TextView itemDate;    // 时间
        @InjectView(R.id.item_sales)
        TextView itemSales;   // 总销售额
        @InjectView(R.id.item_wait_pay)
        TextView itemWaitPay;   // 等待付款
        @InjectView(R.id.spree_wait_pay)
        TextView spreeWaitPay;  // 秒杀
        @InjectView(R.id.spot_wait_pay)
        TextView spotWaitPay;   // 现货
        @InjectView(R.id.item_party_sale)
        TextView itemPartySale;    // 销售额---已付过订金部分的
        @InjectView(R.id.item_party_bargin)
        TextView itemPartyBargin;  // 已付订金
        @InjectView(R.id.item_full_pay)
        TextView itemFullPay;  // 全款
        @InjectView(R.id.spree_full_pay)
        TextView spreeFullPay;  // 秒杀
        @InjectView(R.id.spot_full_pay)
        TextView spotFullPay;   // 现货
        @InjectView(R.id.item_cancel_pay)
        TextView itemCancelPay;     // 已取消
        @InjectView(R.id.spree_cancel_pay)
        TextView spreeCancelPay;
        @InjectView(R.id.spot_cancel_pay)
        TextView spotCancelPay;

        public ViewHolder(View view) {
            // Tagging the row with its holder is what lets getView cast convertView.getTag() back
            // to a ViewHolder when the row is recycled.
            ButterKnife.inject(this, view);
            view.setTag(this);
        }

        private void resetView() {
            // These are the placeholder texts a recycled row shows until fixData overwrites them,
            // including the "今天" label that stays when DType falls outside 1 to 6.
            typeName.setText("今天");
            itemDate.setText("");
            itemSales.setText("￥0");
            itemWaitPay.setText("0");
            spreeWaitPay.setText("0");
            spotWaitPay.setText("0");
            itemPartySale.setText("0");
            itemPartyBargin.setText("(已付订金0");
            itemFullPay.setText("0");
            spreeFullPay.setText("0");
            spotFullPay.setText("0");
            itemCancelPay.setText("0");
            spreeCancelPay.setText("0");
            spotCancelPay.setText("0");
        }

    }
}
