package com.mimevio.seller.reconstract.purchase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.purchase.model.PurchaseModel;

/**
 * Products of the purchase assistant: picture, title and how many of the ordered pieces are
 * already bought.
 */
public class PurchaseAdapter extends BasicAdapter<PurchaseModel.PurchaseItem> {

    public PurchaseAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(mContext);
            convertView = holder.root;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PurchaseModel.PurchaseItem item = getItem(position);
        YMTImageLoader.imageloader(item.ProductPic, holder.picture);
        holder.title.setText(item.ProductTitle);
        holder.amount.setText("已采购 " + item.IsBuyAmount + "/" + item.ProductAmount);
        return convertView;
    }

    static class ViewHolder {
        final LinearLayout root;
        final ImageView picture;
        final TextView title;
        final TextView amount;

        ViewHolder(Context context) {
            root = new LinearLayout(context);
            root.setPadding(20, 20, 20, 20);
            picture = new ImageView(context);
            root.addView(picture, new LinearLayout.LayoutParams(160, 160));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(20, 0, 0, 0);
            title = new TextView(context);
            amount = new TextView(context);
            texts.addView(title);
            texts.addView(amount);
            root.addView(texts);
        }
    }
}
