/*
 * Shows the products of a refund as list rows: getView inflates or recycles a row, and
 * initItemView copies one ProductEntity into it. A new row's ViewHolder binds its widgets and
 * stores itself as the row's tag, which is how a recycled row gets its holder back.
 */
package com.mimevio.seller.reconstract.refunds.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.refunds.model.ProductEntity;
import com.mimevio.seller.reconstract.widgets.ImageTextView;

public class RefundProductCardsAdapter extends BasicAdapter<ProductEntity> {

    private Context context = null;

    public RefundProductCardsAdapter(Context context) {
        this.context = context;
    }


    /**
     * Recycled rows skip inflation and reuse the holder stored in their tag. Every call still
     * rebinds all fields, so a reused row never shows the previous product.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_refund_product_layout, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        initItemView(holder, getItem(position));
        return convertView;
    }


    private void initItemView(ViewHolder holder, ProductEntity data) {
        YMTImageLoader.loaderRoundImage(data.ProductPic, holder.productImg);
        holder.productDescription.setImageTexts(data.getWrappedTitles());
        holder.productStyle.setText(data.getProductStyle());
        // ActuallyPrice is appended after the yuan sign as it stands, so 12.5 displays as ￥12.5.
        // The count line wraps ProductsNum the same way, so 2 gives 退2件.
        holder.originalPrice.setText("￥" + data.ActuallyPrice);
        holder.productNum.setText("退" + data.ProductsNum + "件");
        // PriceType 0 hides the discount image and any other value shows it. Both branches set
        // visibility, so a recycled row cannot keep a stale state.
        holder.discountPrice.setVisibility((data.PriceType == 0) ? View.GONE : View.VISIBLE);
    }

    static class ViewHolder {

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }

        @InjectView(R.id.product_img)
        ImageView productImg;
        @InjectView(R.id.product_description)
        ImageTextView productDescription;
        @InjectView(R.id.product_style)
        TextView productStyle;
        @InjectView(R.id.original_price)
        TextView originalPrice;
        @InjectView(R.id.discount_price)
        ImageView discountPrice;
        @InjectView(R.id.product_num)
        TextView productNum;
    }
}
