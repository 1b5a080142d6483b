/*
 * Shows a list of image URL strings, one row per picture, each loaded into an image view with
 * YMTImageLoader and labelled with its position over the total count.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;

public class PicturesAdapter extends BasicAdapter<String> {

    public PicturesAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflate(R.layout.item_product_pic);
        ImageView imageView = (ImageView) view.findViewById(R.id.product_pic);
        YMTImageLoader.imageloader(getItem(position), imageView);
        TextView textView = (TextView) view.findViewById(R.id.product_pic_index);
        // Position is zero-based, so one is added: the third of five pictures reads 3/5.
        textView.setText((position + 1) + "/" + getCount());
        return view;
    }

}
