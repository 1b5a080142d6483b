/*
 * Shows a horizontal row of category name labels, inflating one item layout per CategoryBean.
 * setCategoryData always removes the old labels first. A null or empty list leaves the row empty
 * and keeps the earlier data in mCategories.
 */
package com.mimevio.seller.reconstract.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.category.model.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoryView extends LinearLayout {

    List<CategoryBean>      mCategories    = new ArrayList<>();
    Context mContext;

    public ProductCategoryView(Context context) {
        super(context);
        mContext = context;
        this.setOrientation(LinearLayout.HORIZONTAL);
    }

    public ProductCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        this.setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setCategoryData(List<CategoryBean> CategoryList) {
        removeAllViews();
        // This returns before mCategories is replaced, so the old list survives an empty update.
        if (CategoryList == null || CategoryList.size() == 0) {
            return;
        }
        mCategories.clear();
        mCategories.addAll(CategoryList);

        initViews();
    }

    /**
     * Public and additive: calling it again without removing the views adds a second copy of every
     * label.
     */
    public void initViews() {
        for (int i = 0; i < mCategories.size(); i++) {
            // With a null parent, the item's root layout params from XML are dropped, so lp below
            // sets its size.
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_all_living_kind, null);
            TextView kindName_TV = (TextView) contentView.findViewById(R.id.tvKindName);
            kindName_TV.setText(mCategories.get(i).CategoryName);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
            // setMargins takes pixels, so the gap is 6 px whatever the screen density.
            lp.setMargins(0,0,6,0);
            addView(contentView,lp);
        }

    }
}
