/*
 * Shows selectable live themes, each row with an icon, a title, a description and a background
 * that marks selection. A tap makes the tapped theme the only selected one by its isSelected
 * flags, then redraws the list. It then tells the hosting DiaryThemeActivity, or opens the
 * create-live screen for that theme when the host is another activity.
 */
package com.mimevio.seller.reconstract.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.diary.ui.activity.DiaryThemeActivity;
import com.mimevio.seller.reconstract.live.models.LiveThemeEntity;
import com.mimevio.seller.reconstract.live.ui.CreateLiveActivity;

/**
 * 主题布局
 */
public class LivesThemeAdapter extends BasicAdapter<LiveThemeEntity> {

    public LivesThemeAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // A recycled row is assumed to carry the ViewHolder it set as its tag.
        if (convertView == null) {
            convertView = inflate(R.layout.item_live_theme_layout);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        LiveThemeEntity data = getItem(position);
        initItem(viewHolder, data);

        return convertView;
    }

    private void initItem(ViewHolder holder, final LiveThemeEntity data) {
        YMTImageLoader.imageloader(data.ThemeUrl, holder.themeIcon);
        holder.themeTitle.setText(data.ThemeName);
        holder.themeDes.setText(data.ThemeDesc);
        // A selected theme gets the red outline, and an unselected one gets the gray outline.
        holder.themeLayout.setBackgroundResource(!data.isSelected ? R.drawable.gray_white_rectangle_shape : R.drawable.red_white_rectangle_shape);

        holder.themeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 实现互斥
                data.isSelected = true;
                // After the tapped theme is marked selected, every item whose ThemeId differs is
                // cleared. For example, tapping theme 3 when theme 1 was selected leaves only 3
                // selected.
                for (LiveThemeEntity itemData : getList()) {
                    if (itemData.ThemeId != data.ThemeId) {
                        itemData.isSelected = false;
                    }
                }
                // The refresh redraws every row's background from the updated flags.
                LivesThemeAdapter.this.notifyDataSetChanged();

                // The host type decides the outcome: a DiaryThemeActivity is notified in place.
                // Otherwise the context is cast to Activity, which the constructor's parameter
                // type guarantees, and the create-live screen opens.
                if (mContext instanceof DiaryThemeActivity) {
                    DiaryThemeActivity activity = (DiaryThemeActivity) mContext;
                    activity.notifyChange(data);
                } else {
                    CreateLiveActivity.open((Activity) mContext, data);
                }
            }
        });
    }

    class ViewHolder {
        @InjectView(R.id.theme_icon)
        ImageView themeIcon; // icon
        @InjectView(R.id.theme_title)
        TextView themeTitle; // 标题
        @InjectView(R.id.theme_des)
        TextView themeDes; // 描述
        @InjectView(R.id.theme_layout)
        LinearLayout themeLayout; // 布局
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
}
