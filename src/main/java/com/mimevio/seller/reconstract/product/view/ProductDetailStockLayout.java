/*
 * Shows a product's stock breakdown: total, usable and activity stock, plus a collapsible list of
 * the activities that hold stock. The constructor inflates the layout into this FrameLayout and
 * binds the fields through ButterKnife, so they are ready before bindData runs. bindData fills in
 * the numbers and sets a fresh adapter on the activity list. Tapping the activity stock row calls
 * expend, which shows or hides the list and swaps the arrow, using the row's tag as its state.
 */
package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.widgets.CalListView;

import java.util.List;

/**
 * Describe:商品详情 库存部分
 */
public class ProductDetailStockLayout extends FrameLayout {

    @InjectView(R.id.activities_view)
    CalListView activitiesView;
    @InjectView(R.id.product_activity_layout)
    View activityLayout;
    @InjectView(R.id.total_stock_view)
    TextView totalStockView;
    @InjectView(R.id.total_stock_layout)
    View totalStockLayout;
    @InjectView(R.id.usable_stock_view)
    TextView usableStockView;
    @InjectView(R.id.usable_stock_layout)
    View usableStockLayout;
    @InjectView(R.id.activity_stock_view)
    TextView activityStockView;
    @InjectView(R.id.activity_stock_layout)
    View activityStockLayout;
    @InjectView(R.id.arrow_icon)
    ImageView arrowIcon;

    /**
     * This constructor is used when the view is inflated from XML, and it delegates so that both
     * paths run initView.
     */
    public ProductDetailStockLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ProductDetailStockLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's children directly under this
        // FrameLayout. It must come before inject, which finds the views by id in that hierarchy.
        inflate(getContext(), R.layout.product_detail_stock_layout, this);
        ButterKnife.inject(this);
    }

    // The view's tag marks whether the activity list is currently expanded
    @OnClick(R.id.activity_stock_layout)
    public void expend(View view) {
        // A null tag means the list is collapsed, so this tap expands it. On the first tap the tag
        // is null, isShown is true, the list becomes VISIBLE, the arrow points up and the tag is
        // set. The next tap finds a tag, hides the list, shows the down arrow and clears the tag.
        boolean isShown = view.getTag() == null;
        activityLayout.setVisibility(isShown ? View.VISIBLE : View.GONE);
        arrowIcon.setBackgroundResource(isShown ? R.drawable.arrow_up_icon_18x12 : R.drawable.arrow_down_icon_18x12);
        view.setTag(isShown ? "isShown" : null);
    }

    public void bindData(Product data) {
        if (data != null) {
            long activityStock = data.getActivityStock();
            // The total is the activity stock plus the usable StockNum; for example 5 in
            // activities and 20 usable shows 25.
            long totalStock = activityStock + data.StockNum;
            // With zero activity stock the total row and the activity row are both hidden, leaving
            // only the usable figure. Their texts are still set. Hiding the activity row also
            // removes the only way to trigger expend.
            totalStockLayout.setVisibility(activityStock == 0 ? GONE : VISIBLE);
            totalStockView.setText(String.valueOf(totalStock));
            activityStockLayout.setVisibility(activityStock == 0 ? GONE : VISIBLE);
            usableStockView.setText(String.valueOf(data.StockNum));
            activityStockView.setText(String.valueOf(activityStock));
            List<Product.ActivityEntity> list = data.getActivities();
            // Each call replaces the adapter with a new one over the product's current activity
            // list.
            activitiesView.setAdapter(new BasicAdapter<Product.ActivityEntity>(getContext(), list) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // A new row is inflated for every position and convertView is not reused.
                    View view = inflate(R.layout.item_product_detail_activity_stock_layout);
                    Product.ActivityEntity data = getItem(position);
                    bindItemActivityData(data, view);
                    return view;
                }
            });
        }
    }

    /**
     * If either the entity or the row is null, the row is returned unfilled.
     */
    private void bindItemActivityData(Product.ActivityEntity data, View convertView) {
        if (data != null && convertView != null) {
            TextView view = (TextView) convertView.findViewById(R.id.activity_id_view);
            view.setText(data.ActivityId);
            view = (TextView) convertView.findViewById(R.id.activity_name_view);
            view.setText(data.ActivityName);
            view = (TextView) convertView.findViewById(R.id.activity_stock_view);
            view.setText(String.valueOf(data.StockNum));
        }
    }
}
