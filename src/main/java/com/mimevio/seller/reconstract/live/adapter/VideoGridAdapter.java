/*
 * Shows local videos in a grid of square cells whose side comes from setItemSize, where checking
 * one video clears the others. getView reuses tagged rows, binds them through initItem and resizes
 * each cell to the current size. Tapping a check box runs checked on the entity id and redraws;
 * tapping the image opens the video editor for that file. getSelectItem and cancelSelect read and
 * clear the same isCheck flags.
 */
package com.mimevio.seller.reconstract.live.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.live.LiveUtils;
import com.mimevio.seller.reconstract.live.models.VideoEntity;
import com.mimevio.seller.reconstract.live.ui.EditLiveVideoActivity;

import java.io.File;

public class VideoGridAdapter extends BasicAdapter<VideoEntity> {

    /**
     * Starts as -1 by -1, the match-parent size, until setItemSize supplies a column width.
     */
    private AbsListView.LayoutParams mItemLayoutParams = new AbsListView.LayoutParams(-1, -1);

    /**
     * Zero until setItemSize is called; getView compares each cell's height against it.
     */
    private int mItemSize;

    public VideoGridAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = inflate(R.layout.item_video_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // If binding throws, a blank untagged View is returned instead. If it is later reused,
        // it has no holder, so a fresh row is inflated in its place.
        try {
            initItem(viewHolder, getItem(position));
        } catch (Exception e) {
            convertView = new View(mContext);
        }
        // The shared params are reapplied whenever the height differs, so after setItemSize(300)
        // each bound cell becomes 300 by 300; before any call mItemSize is 0 and cells get the -1
        // by -1 params.
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) convertView
                .getLayoutParams();
        // the fallback view created above has no layout params yet
        if (lp == null || lp.height != mItemSize) {
            convertView.setLayoutParams(mItemLayoutParams);
        }
        return convertView;
    }

    public void initItem(ViewHolder viewHolder, final VideoEntity entity) {

        viewHolder.check.setChecked(entity.isCheck());
        viewHolder.check.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The id flips this entity and clears the others; notifyDataSetChanged then
                // redraws every check box from the updated flags.
                checked(entity.id);
                notifyDataSetChanged();
            }
        });

        Uri imgUri = Uri.fromFile(new File(entity.getPath()));
        YMTImageLoader.imageloader(imgUri.toString(), viewHolder.image);
        viewHolder.duration.setText(LiveUtils.timeParse(entity.getDuration()));
        viewHolder.image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // mContext must be an Activity here, since it is cast to open the editor.
                EditLiveVideoActivity.open((Activity) mContext, entity.getPath(), "", 0);
            }
        });

    }

    class ViewHolder {
        @InjectView(R.id.video_image)
        ImageView image;
        @InjectView(R.id.video_check)
        CheckBox check;
        @InjectView(R.id.video_duration)
        TextView duration;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }


    public void setItemSize(int columnWidth) {
        // Only a changed width builds new params and redraws, so repeated calls with the same
        // width do nothing.
        if (mItemSize != columnWidth) {
            mItemSize = columnWidth;
            mItemLayoutParams = new AbsListView.LayoutParams(
                    this.mItemSize, this.mItemSize);
            notifyDataSetChanged();
        }
    }


    /**
     * Walks the list once: the entity with this id is flipped and every entity before it is
     * cleared. Entities after it are cleared too, unless the flip turned a checked entity off,
     * which returns at once. With ids 1, 2, 3 and 2 checked, checked(3) leaves only 3 checked,
     * while checked(2) clears 1 and 2. An id of -1 changes nothing, and no redraw happens here.
     */
    public void checked(long id) {
        if (id != -1) {
            for (VideoEntity entity : mList) {
                if (entity.id == id) {
                    boolean isCheck = entity.isCheck;
                    entity.isCheck = !isCheck;
                    if (isCheck)
                        return;
                } else {
                    entity.isCheck = false;
                }
            }
        }
    }

    /**
     * @return 选中的item
     */
    public VideoEntity getSelectItem() {
        // Returns the first checked entity in list order, or null when none is checked.
        for (VideoEntity entity : getList()) {
            if (entity.isCheck()) {
                return entity;
            }
        }
        return null;
    }

    public void cancelSelect() {
        for (VideoEntity entity : getList()) {
            if (entity.isCheck()) {
                entity.isCheck = false;
            }
        }
        notifyDataSetChanged();
    }
}
