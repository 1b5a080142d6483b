/*
 * Placeholder shown in the personal center list when a section has no data. It inflates a layout
 * 300dp high, binds an image and a text view, and setEmptyType picks the icon and message for the
 * given tab type. A tap on the image goes to pageJump, which switches on the type stored by
 * setEmptyType.
 */
package com.mimevio.seller.reconstract.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.util.DeviceUtil;

/**
 * 个人中心列表无数据时的布局view
 */
public class MineAdapterEmptyView extends LinearLayout {

    @InjectView(R.id.empty_image)
    ImageView emptyImage;

    @InjectView(R.id.empty_des)
    TextView emptyDes;

    private MineHeaderView.MineStickyType mEmptyType;

    private Context mContext;

    public MineAdapterEmptyView(Context context) {
        super(context);
        initViews(context);
    }

    public MineAdapterEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    public void initViews(Context c) {

        mContext = c;

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.adapter_mine_empty_item, null);
        // Binding runs before addView but searches contentView, so the views are found even before
        // they are attached.
        ButterKnife.inject(this, contentView);
        // The fixed 300dp height is converted to pixels for the device's density.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.dip2px(300.0F));
        addView(contentView, lp);

    }

    public void setEmptyType(MineHeaderView.MineStickyType emptyType) {
        mEmptyType = emptyType;
        // emptyType must not be null, since a switch on a null enum throws. Types other than DIARY
        // and SHOW leave the image and text as they were.
        switch (emptyType) {

            case DIARY:
                //笔记
                emptyImage.setBackgroundResource(R.drawable.no_mine_notes_icon);
                emptyDes.setText("暂无任何内容~");
                break;
            case SHOW:
                // 买家秀
                emptyImage.setBackgroundResource(R.drawable.no_mine_notes_show_icon);
                emptyDes.setText("还没有任何买家秀呢~");
                break;

        }

    }

    @OnClick(R.id.empty_image)
    public void pageJump() {
        // setEmptyType must have run before the image is tapped; otherwise mEmptyType is null
        // here.
        switch (mEmptyType) {

        }
    }


}
