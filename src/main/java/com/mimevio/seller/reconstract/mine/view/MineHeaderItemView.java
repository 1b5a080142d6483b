/*
 * One tab of the personal page's tab strip, made of a title and an indicator. setHeaderData shows
 * the tab's title. setIsSelected switches the title color and shows or hides the indicator.
 */
package com.mimevio.seller.reconstract.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.mine.model.TabDataItem;

/**
 * 我的页面 TabLayout View
 */
public class MineHeaderItemView extends LinearLayout {

    @InjectView(R.id.tv_favorite_name)
    TextView favoriteTitle_TV;

    @InjectView(R.id.view_favorite_tab_indicator)
    View tabIndicator_VIEW;

    protected Context mContext;

    public MineHeaderItemView(Context context) {
        super(context);
        initViews(context);
    }

    public MineHeaderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context c) {
        mContext = c;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.activity_mine_header_item, null);
        // Added without layout params, the content gets LinearLayout's default wrap-content size.
        addView(contentView);

        // inject(this) searches this view's hierarchy. It finds the ids only because contentView
        // was added just above, so moving it before addView would break the required lookups.
        ButterKnife.inject(this);
    }

    public void setHeaderData(TabDataItem dataItem) {
        // dataItem must not be null, since its title is read directly.
        favoriteTitle_TV.setText(dataItem.title);
    }

    public void setIsSelected(boolean isSelected) {
        favoriteTitle_TV.setTextColor(getResources().getColor(isSelected?R.color.color_c9:R.color.color_c7));
        // INVISIBLE rather than GONE keeps the indicator's space, so the tab's height stays the
        // same when the selection moves.
        tabIndicator_VIEW.setVisibility(isSelected?View.VISIBLE:View.INVISIBLE);
    }
}
