/*
 * Shows picture paths in a grid of square images. In edit mode, while fewer pictures than the
 * maximum are present, one extra cell is appended after the real items and drawn with a fixed
 * drawable instead of a picture. Browse mode shows only the real items. getCount includes that
 * extra cell and getRealCount does not.
 */
package com.mimevio.seller.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.widgets.SquareImageView;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;

public class TipOffPictureAdapter extends BasicAdapter<String> {

    private boolean isBrowseMode = false;
    private int MAX_NUM;

    public TipOffPictureAdapter(Context context, boolean isBrowseMode, int maxPic) {
        super(context);
        this.isBrowseMode = isBrowseMode;
        MAX_NUM = maxPic;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_tip_off_picture_layout);
        }
        SquareImageView imageView = (SquareImageView) convertView.findViewById(R.id.picture);
        if (!isBrowseMode) {
            // Only the last position, in edit mode with room left, is the extra cell; for example
            // a maximum of 3 with 2 pictures gives 3 cells, and position 2 is the extra one.
            if (position == getCount() - 1 && getRealCount() < MAX_NUM) {
                YMTImageLoader.imageloader("drawable://2130839085", imageView);
            } else {
                YMTImageLoader.imageloader(getItem(position), imageView);
            }
        } else {
            YMTImageLoader.imageloader(getItem(position), imageView);
        }

        return convertView;
    }

    @Override
    public int getCount() {
        // With 3 pictures and a maximum of 3 the extra cell is dropped and the count stays 3.
        return !isBrowseMode && getRealCount() < MAX_NUM ? getRealCount() + 1 : getRealCount();
    }

    public int getRealCount() {
        return super.getCount();
    }

    /**
     * Asks for confirmation and passes the position to remove only when the user confirms.
     */
    public void showDeleteDialog(final int positon) {
        MimevioDialog.createBuilder(mContext, 0)
                .setTitle("哈尼，是否删除该图片？")
                .setSubmitName("确定")
                .setCancelName("取消")
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType type) {
                        if (type == MimevioDialog.ClickType.CONFIRM) {
                            remove(positon);
                        }
                    }
                }).show();
    }

}
