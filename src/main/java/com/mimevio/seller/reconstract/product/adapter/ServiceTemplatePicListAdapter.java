/*
 * Shows a list of image strings where tapping an image starts a picture picker for that slot and a
 * long press offers to delete it. The tap records the row in selectPosition before calling
 * SelectPictureUtils. A later updateSelectItem call with the picked path then knows which entry to
 * replace. Long presses go through showDeleteDialog, which removes the entry only on confirm.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.selector_pictures.SelectPictureUtils;
import com.mimevio.seller.reconstract.widgets.AspectRatioImageView;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;

public class ServiceTemplatePicListAdapter extends BasicAdapter<String> {

    /**
     * Public and mutable; -1 means no slot is waiting for a picked picture.
     */
    public int selectPosition = -1;

    public ServiceTemplatePicListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflate(R.layout.item_service_pic__layout);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindData(getItem(position), viewHolder, position);
        return convertView;
    }

    /**
     * Both listeners capture position, so they must be set again on each getView, or a recycled
     * view would act on the entry it showed before.
     */
    private void bindData(String url, ViewHolder viewHolder, final int position) {
        YMTImageLoader.imageloader(url, viewHolder.pic);
        viewHolder.pic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectPosition = position;
                // mContext comes from BasicAdapter and must be an Activity here, or the cast
                // throws.
                SelectPictureUtils.selectPicture((Activity) mContext);
            }
        });

        viewHolder.pic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDeleteDialog(position);
                // consume the long press so the click listener does not also fire
                return true;
            }
        });
    }

    /**
     * Overwrites the entry at the remembered slot with the new path, and does nothing while
     * selectPosition is -1. No refresh is requested here, and selectPosition keeps its value
     * afterward.
     */
    public void updateSelectItem(String path) {
        if (selectPosition == -1) {
            return;
        }

        getList().set(selectPosition, path);
    }

    public void showDeleteDialog(final int position) {
        MimevioDialog.createBuilder(mContext, 0).setTitle("哈尼，是否删除该图片？").setSubmitName("确定").setCancelName("取消").setListener(new MimevioDialog.Listener() {

            @Override
            public void onClick(View v, MimevioDialog.ClickType clickType) {
                if (clickType == MimevioDialog.ClickType.CONFIRM) {
                    // position is the one captured when the dialog opened. Removal happens only on
                    // CONFIRM; any other click type keeps the image.
                    remove(position);
                }
            }
        }).show();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    static class ViewHolder {

        @InjectView(R.id.pic)
        AspectRatioImageView pic;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }

}
