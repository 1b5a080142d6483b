/*
 * Lists products in rows drawn by a ProductView with its check box shown, and keeps the user's
 * ticks in each Product's isChecked flag. getView inflates a row or reuses one whose ViewHolder
 * rides in the view tag. bindData then wires the check box, which reports every change to the
 * interaction listener as a selected-product action. Bulk selection and getChooseProducts write
 * and read the same isChecked flags over the adapter's list.
 */
package com.mimevio.seller.reconstract.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.live.manager.ProductAction;
import com.mimevio.seller.reconstract.product.view.ProductView;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 直播-添加商品列表适配器
 */
public class ProductAttachLiveAdapter extends BasicAdapter<Product> {

    /**
     * Optional; while it is null, check box clicks still update the product but notify no one.
     */
    private OnInteractionListener<ProductAction> mOnInteractionListener = null;

    public ProductAttachLiveAdapter(Context context) {
        super(context);
    }

    public void setOnInteractionListener(
            OnInteractionListener onInteractionListener) {
        mOnInteractionListener = onInteractionListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflate(R.layout.item_product_list_layout, null);
            viewHolder = new ViewHolder(convertView);
        } else {
            // The ViewHolder constructor stored itself as the tag, so a recycled row yields its
            // holder here.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        bindData(getItem(position), viewHolder, position);
        return convertView;
    }

    private void bindData(final Product product, ViewHolder h, int position) {
        h.productView.bindData(product);
        h.productView.setCheckable(View.VISIBLE);
        // The listener is set again on every bind because a recycled row may now show another
        // product; the closure captures the current one.
        h.productView.checkProductView
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckBox cb = (CheckBox) v;
                        // The check box has already toggled itself when onClick runs, so isChecked
                        // is the new state.
                        product.isChecked = cb.isChecked();
                        ProductAction action = ProductAction.instance(ProductAction.TO_SELECTED_PRODUCT);
                        action.data = product.isChecked;
                        if (mOnInteractionListener != null) {
                            mOnInteractionListener.onInteraction(action);
                        }

                    }
                });
    }

    public void chooseAllProduct(boolean checked) {

        chooseAllProduct(checked, mList);
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list; the one-argument overload calls notifyDataSetChanged after it.
     */
    public void chooseAllProduct(boolean checked, List<Product> list) {
        if (list != null) {
            for (Product product : list) {
                product.isChecked = checked;
            }
        }
    }

    public List<String> getChooseProducts() {
        List<String> productList = new ArrayList<String>();
        for (Product product : mList) {
            // Inserting at index 0 reverses list order: checked products A, B, C give ids C, B, A.
            if (product.isChecked)
                productList.add(0, product.ProductId);
        }

        return productList;
    }

    static
    class ViewHolder {
        @InjectView(R.id.product_view)
        ProductView productView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }

}
