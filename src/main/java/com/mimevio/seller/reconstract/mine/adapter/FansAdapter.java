/*
 * Fills each fan row with the buyer's picture, loaded into the round avatar by YMTImageLoader, and
 * the buyer's name. Any exception here makes BaseFansAdapter show a blank row.
 */
package com.mimevio.seller.reconstract.mine.adapter;

import android.app.Activity;

import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.mine.model.FansEntity;

public class FansAdapter extends BaseFansAdapter<FansEntity> {
    public FansAdapter(Activity context) {
        super(context);
    }

    @Override
    public void initItemView(ViewHolder holder, FansEntity item) throws Exception {
        YMTImageLoader.imageloader(item.BuyerPic, holder.fans_avert_icon);
        holder.fans_buyer_name.setText(item.BuyerName);
    }
}
