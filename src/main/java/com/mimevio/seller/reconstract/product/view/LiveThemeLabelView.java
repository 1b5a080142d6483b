/*
 * A vertical white panel with two text lines that shows the theme chosen for a live session and
 * the product categories that go with it. Each value is highlighted with StringUtil.addRedHTML and
 * shown through Html.fromHtml. The panel starts hidden. setLiveId asks LiveThemeCache for the
 * theme, and bindData makes the panel visible only when a non-null theme arrives.
 */
package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.Call;
import com.mimevio.seller.reconstract.live.models.ActivityTheme;
import com.mimevio.seller.reconstract.product.manager.LiveThemeCache;
import com.mimevio.seller.util.DeviceUtil;
import com.mimevio.seller.util.StringUtil;

/**
 * 活动主题标签视图
 */
public class LiveThemeLabelView extends LinearLayout {

    private TextView mThemeLabel;
    private TextView mCategoryLabel;

    /**
     * Both constructors take an AttributeSet, so the view is built from a layout.
     */
    public LiveThemeLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveThemeLabelView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stays hidden until bindData receives a theme, so no empty white box appears.
        setVisibility(GONE);
        setBackgroundColor(getResources().getColor(R.color.color_white));
        setOrientation(VERTICAL);

        int padding = DeviceUtil.dip2px(10);
        setPadding(padding, padding, padding, padding);

        mThemeLabel = new TextView(context);
        mThemeLabel.setTextSize(14);
        mThemeLabel.setTextColor(getResources().getColor(R.color.c6));
        addView(mThemeLabel);

        mCategoryLabel = new TextView(context);
        mCategoryLabel.setTextSize(14);
        mCategoryLabel.setTextColor(getResources().getColor(R.color.c6));

        // A newly created view has no layout params, so a full-width, wrap-height set is built to
        // carry the 3 dp top margin.
        LayoutParams params = (LayoutParams) mCategoryLabel.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(-1, -2);
        }
        params.topMargin = DeviceUtil.dip2px(3);
        addView(mCategoryLabel, params);
    }

    public void setLiveId(String liveId) {
        // A null or empty id starts no lookup and leaves the view as it is.
        if (!TextUtils.isEmpty(liveId)) {
            LiveThemeCache.getTheme(liveId, new Call<ActivityTheme, Boolean>() {

                @Override
                public Boolean call(ActivityTheme data) {
                    bindData(data);

                    // Returns whether a theme was found; bindData has already run for both
                    // results.
                    return data != null;
                }
            });
        }
    }

    public void bindData(ActivityTheme data) {
        // Null data changes nothing: an unbound view stays hidden, and a bound one keeps its
        // previous text.
        if (data != null) {
            setVisibility(VISIBLE);

            String theme = "本场选择了 " + StringUtil.addRedHTML(data.ThemeName) + " 主题，";
            mThemeLabel.setText(Html.fromHtml(theme));

            String category = "对应的商品类目:" + StringUtil.addRedHTML(data.CategoryText);
            mCategoryLabel.setText(Html.fromHtml(category));
        }
    }
}
