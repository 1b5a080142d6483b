/*
 * Fills one row of the product detail SKU list from an SKUEntity: spec label, stock, price,
 * new-guest and VIP prices, pre-sale badge and suit sub-list. Each getView inflates a new row,
 * binds its views through a ViewHolder and passes both to initItemView. Two flags change the
 * output. isSnapshot replaces the stock with "--". isMultiLogistics turns each price into a pair,
 * whose second half adds flightBalance for SKUs with two delivery types.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.order.view.ProductSkuView;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.sku.controller.AttrEntity;
import com.mimevio.seller.reconstract.product.sku.controller.SKUEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商品详情sku
 */
public class ProductSKUAdapter extends BasicAdapter<SKUEntity> {

    private boolean isMultiLogistics = false;
    private boolean isSnapshot;
    /**
     * Parsed with Double.valueOf for every multi-delivery price, so it must hold a numeric string
     * before such rows are drawn in multi-logistics mode.
     */
    private String flightBalance;

    public ProductSKUAdapter(Context context, boolean isSnapshot) {
        super(context);
        this.isSnapshot = isSnapshot;
    }

    /**
     * 判断是否有多种物流类型
     * @param is
     */
    public void setIsMutilogistics(boolean is) {
        this.isMultiLogistics = is;
    }


    public void setFlightBalance(String flightBalance) {
        this.flightBalance = flightBalance;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call rather than reusing the passed view, so each row
        // gets its own fresh holder and the layout's default texts.
        view = inflate(R.layout.item_product_detail_sku_layout);
        initItemView(getItem(position), new ViewHolder(view));
        return view;
    }

    private void initItemView(SKUEntity data, ViewHolder viewHolder) {
        if (data != null) {
            viewHolder.skuLabelView.setText(data.Suit != null && !data.Suit.isEmpty() ? "(套装)" + getSKULabel(data.getSpecGroup()) : getSKULabel(data.getSpecGroup()));
            viewHolder.stockCountView.setText(isSnapshot ? "--" : data.StockNum);

            // An empty result hides the new-guest row here and skips setting its text below.
            String newGuestPrice = ProductUtils.safeNumberValue(data.NewGuestPrice);
            viewHolder.customPriceView.setVisibility(TextUtils.isEmpty(newGuestPrice) ? View.GONE : View.VISIBLE);

            String vipPirce = ProductUtils.safeNumberValue(data.VipPrice);
            viewHolder.vipPriceView.setVisibility(TextUtils.isEmpty(vipPirce) ? View.GONE : View.VISIBLE);

            viewHolder.skuPresale.setVisibility(data.IsPreSale ? View.VISIBLE : View.GONE);

            if (isMultiLogistics) {
                // Only a list of exactly two delivery types gives the summed second half; any
                // other size shows 无.
                boolean isMuliti = data.getDeliveryTypes().size() == 2 ? true : false;
                if (!TextUtils.isEmpty(data.Price)) {
                    // BigDecimal.valueOf(double) keeps one decimal, so Price "100" with
                    // flightBalance "20" shows "100/120.0". An empty Price leaves the layout's own
                    // text in place.
                    viewHolder.priceView.setText(data.Price + "/" + (isMuliti ? BigDecimal.valueOf(Double.valueOf(data.Price)).add(BigDecimal.valueOf(Double.valueOf(flightBalance))) : "无"));
                }
                if (!TextUtils.isEmpty(newGuestPrice)) {
                    viewHolder.customPriceView.setText(newGuestPrice + "/" + (isMuliti ? BigDecimal.valueOf(Double.valueOf(newGuestPrice)).add(BigDecimal.valueOf(Double.valueOf(flightBalance))) : "无"));
                }
                if (!TextUtils.isEmpty(vipPirce)) {
                    viewHolder.vipPriceView.setText(vipPirce + "/" + (isMuliti ? BigDecimal.valueOf(Double.valueOf(vipPirce)).add(BigDecimal.valueOf(Double.valueOf(flightBalance))) : "无"));
                }
            } else {
                viewHolder.priceView.setText(data.Price);
                viewHolder.customPriceView.setText(newGuestPrice);
                viewHolder.vipPriceView.setText(vipPirce);
            }

            if (data.Suit == null || data.Suit.isEmpty())
                viewHolder.subSkuView.setVisibility(View.GONE);
            else
                viewHolder.subSkuView.bindData(data.Suit);
        }
    }

    /**
     * Joins the Attr values with "/" by appending a slash after each one and then deleting the
     * last character: Red, XL gives "Red/XL/" and then "Red/XL". Expects at least one entry, since
     * on an empty list the delete starts at -1 and throws StringIndexOutOfBoundsException.
     */
    public String getSKULabel(List<AttrEntity> list) {
        StringBuffer buffer = new StringBuffer();
        String label = "/";
        for (AttrEntity e : list) {
            buffer.append(e.Attr);
            buffer.append(label);
        }
        int len = buffer.length();
        buffer.delete(len - 1, len);
        return buffer.toString();
    }

    static class ViewHolder {

        @InjectView(R.id.sku_label_view)
        TextView skuLabelView;

        @InjectView(R.id.stock_count_view)
        TextView stockCountView;

        @InjectView(R.id.price_view)
        TextView priceView;

        @InjectView(R.id.custom_price_view)
        TextView customPriceView;

        @InjectView(R.id.vip_price_view)
        TextView vipPriceView;

        @InjectView(R.id.sku_pre_sale)
        ImageView skuPresale;

        @InjectView(R.id.sub_sku_View)
        ProductSkuView subSkuView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
