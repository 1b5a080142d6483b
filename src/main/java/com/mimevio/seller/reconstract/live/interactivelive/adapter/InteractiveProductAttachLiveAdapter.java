/*
 * Lists products with checkboxes so the user can choose which ones to attach to a live session.
 * Each checkbox tap writes its state into the product's isChecked and reports it to an optional
 * listener. chooseAllProduct checks or unchecks every product that is not already IsSelected.
 * getChooseProducts then collects the Ids of products that are checked but not IsSelected.
 */
package com.mimevio.seller.reconstract.live.interactivelive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.live.interactivelive.Views.InteractiveLiveProductView;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveProduct;
import com.mimevio.seller.reconstract.live.manager.ProductAction;

import java.util.ArrayList;
import java.util.List;

public class InteractiveProductAttachLiveAdapter extends BasicAdapter<InteractiveLiveProduct> {

    /**
     * Records the last choose-all request only; single checkbox taps never update it.
     */
    public boolean isChooseAll;
    private OnInteractionListener<ProductAction> mOnInteractionListener = null;

    public InteractiveProductAttachLiveAdapter(Context contex) {
        super(contex);
    }

    public void setOnInteractionListener(OnInteractionListener listener) {
        mOnInteractionListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // Any non-null convertView is assumed to be a row built here, with its ViewHolder in the
        // tag.
        if (convertView == null) {
            view = inflate(R.layout.item_interactive_product_list_layout, null);
            holder = new ViewHolder(view);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        bindData(getItem(position), holder, position);
        return view;
    }

    private void bindData(final InteractiveLiveProduct product, ViewHolder holder, final int position) {

        holder.productView.bindData(product, false, true);
        // The listener is replaced on every bind, so a tap always updates the product bound to the
        // row at that moment.
        holder.productView.checkProductView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                // The product's isChecked follows the checkbox, so the state survives when the row
                // is recycled and rebound.
                product.isChecked = checkBox.isChecked();

                // The action's data carries the new checked state. It is only sent when a listener
                // has been set.
                ProductAction productAction = ProductAction.instance(ProductAction.TO_SELECTED_PRODUCT);
                productAction.data = product.isChecked;
                if (mOnInteractionListener != null) {
                    mOnInteractionListener.onInteraction(productAction);
                }

            }
        });


    }

    /**
     * Updates the flag and the products together, then redraws the rows so their checkboxes show
     * the new state.
     */
    public void chooseAllProduct(boolean chooseAll) {
        isChooseAll = chooseAll;
        chooseAllProduct(chooseAll, mList);
        notifyDataSetChanged();
    }

    public boolean isChooseAll() {
        return isChooseAll;
    }

    public void chooseAllProduct(boolean chooseAll, List<InteractiveLiveProduct> products) {
        if (products != null) {
            for (InteractiveLiveProduct product : products) {
                // Products whose IsSelected is true keep their isChecked unchanged; a null list
                // does nothing.
                if (!product.IsSelected) {
                    product.isChecked = chooseAll;
                }
            }
        }
    }

    /**
     * Each match is inserted at index 0, so the Ids come out in reverse list order. Example:
     * checked products A, B and C give [C, B, A]. Products with IsSelected true are left out even
     * when checked.
     */
    public List<String> getChooseProducts() {
        List<String> productIds = new ArrayList<>();
        for (InteractiveLiveProduct product : mList) {
            if (!product.IsSelected && product.isChecked) {
                productIds.add(0, product.ProductId);
            }
        }
        return productIds;
    }

    static class ViewHolder {
        @InjectView(R.id.product_view)
        InteractiveLiveProductView productView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
}
