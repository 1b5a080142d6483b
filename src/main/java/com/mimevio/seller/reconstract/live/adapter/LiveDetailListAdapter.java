/*
 * Shows the products of one live, one row each, as a ProductView with a ProductActionBar below it.
 * getView reuses rows through the ViewHolder kept in the row's tag, and bindData rebinds every
 * listener and visibility for the current product. Selection lives in each Product's isChecked
 * flag inside mList. Checkbox taps, picture taps, chooseAllProduct and getChooseProducts all read
 * or write that same flag. The interaction listener gets TO_SELECTED_PRODUCT actions from checkbox
 * taps and is also handed to each row's action bar.
 */
package com.mimevio.seller.reconstract.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.live.LiveTabType;
import com.mimevio.seller.reconstract.live.manager.ProductAction;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.live.views.ProductActionBar;
import com.mimevio.seller.reconstract.product.view.ProductView;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播商品列表数据
 */
public class LiveDetailListAdapter extends BasicAdapter<Product> {

    /**
     * The holder puts itself in the row's tag so a recycled row can be rebound without another
     * view lookup.
     */
    static class ViewHolder {
        @InjectView(R.id.productBaseView)
        ProductView productView; // 商品视图
        @InjectView(R.id.pblgv_Products_By_Live)
        ProductActionBar pblgvProductsByLive; // 商品操作列表

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }

    private LiveEntity liveInfo = null;
    private LiveTabType liveTabType = null;
    /**
     * Only GONE, INVISIBLE or VISIBLE can reach this field through the setter. The default hides
     * the sale number.
     */
    private int saleNumberVisibility = View.GONE; // 销售数量的显示方式
    private OnInteractionListener<ProductAction> mOnInteractionListener = null;

    /**
     * 构造函数
     */
    public LiveDetailListAdapter(Context context, LiveEntity liveInfo, LiveTabType liveTabType) {
        super(context);
        this.liveInfo = liveInfo;
        this.liveTabType = liveTabType;
    }

    public void setSaleNumberVisibility(int visibility) {
        // Any other int is ignored and the previous visibility is kept. It is applied to rows at
        // their next bind.
        if (visibility == View.GONE || visibility == View.INVISIBLE || visibility == View.VISIBLE) {
            this.saleNumberVisibility = visibility;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Product product = getItem(position);

        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflate(R.layout.item_live_product_layout);
            viewHolder = new ViewHolder(convertView);
        } else {
            // A recycled row is assumed to carry the ViewHolder set in its constructor.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        bindData(product, viewHolder);
        return convertView;
    }

    private void bindData(final Product product, ViewHolder viewHolder) {
        // The action bar receives the listener held at bind time. A listener set later reaches
        // existing rows only after they are rebound, for example through notifyDataSetChanged.
        viewHolder.pblgvProductsByLive.setOnInteractionListener(mOnInteractionListener);
        viewHolder.pblgvProductsByLive.build(liveInfo, liveTabType, product);
        viewHolder.pblgvProductsByLive.setSourcesProducts(mList);
        viewHolder.productView.bindData(product);
        viewHolder.productView.setSaleNumberVisibility(saleNumberVisibility);
        viewHolder.productView.setLogPageType("zhiboxiangqingye");
        // The click listener is replaced on every bind because a recycled row may now show a
        // different product. It captures the current product.
        viewHolder.productView.checkProductView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox)v;
                // CompoundButton toggles its state before calling the click listener, so this is
                // the new state. For example, tapping an unchecked box stores true and sends true
                // as the action data.
                product.isChecked = cb.isChecked();
                ProductAction action = ProductAction.instance(ProductAction.TO_SELECTED_PRODUCT);
                action.data = product.isChecked;
                // mOnInteractionListener is read at click time here, unlike the copy passed to the
                // action bar above.
                if (mOnInteractionListener != null) {
                    mOnInteractionListener.onInteraction(action);
                }
            }
        });

        // A picture tap calls performClick on the checkbox. That toggles the box and runs the
        // listener above, so both paths update the product the same way.
        initHeaderClickListener(viewHolder.productView.picture, viewHolder.productView.checkProductView);
        // The checkbox visibility depends first on the live's ActivityState and then on the tab.
        switchActivityState(liveInfo.ActivityState, liveTabType, viewHolder);

        viewHolder.productView.setShareVisibility(liveTabType == LiveTabType.Putaway ? View.VISIBLE : View.GONE);
    }

    // 展示活动状态
    private void switchActivityState(int activityState, LiveTabType liveTabType, ViewHolder viewHolder) {
        // State 0 defers to the tab type and state 1 hides the checkbox. Any other state leaves
        // the visibility the row already had.
        switch (activityState) {
        case 0:
            switchLiveTabState(liveTabType, viewHolder);
            break;
        case 1:
            viewHolder.productView.checkProductView.setVisibility(View.GONE);
            break;
        default:
            break;
        }
    }

    // 展示标签状态
    private void switchLiveTabState(LiveTabType liveTabType, ViewHolder viewHolder) {
        // ReadyPutaway and Putout show the checkbox, while Putaway and Soldout hide it. Any other
        // tab type changes nothing.
        if (liveTabType == LiveTabType.ReadyPutaway) {
            viewHolder.productView.checkProductView.setVisibility(View.VISIBLE);
        } else if (liveTabType == LiveTabType.Putaway) {
            viewHolder.productView.checkProductView.setVisibility(View.GONE);
        } else if (liveTabType == LiveTabType.Soldout) {
            viewHolder.productView.checkProductView.setVisibility(View.GONE);
        } else if (liveTabType == LiveTabType.Putout) {
            viewHolder.productView.checkProductView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击商品图片时切换选择框
     */
    private void initHeaderClickListener(ImageView ivProductPicture, final CheckBox checkBox) {
        View.OnClickListener imageViewOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.performClick();
            }
        };
        ivProductPicture.setOnClickListener(imageViewOnClickListener);
    }

    /**
     * 设置所有产品选择状态
     *
     * @param isChecked 是否选择
     */
    public void chooseAllProduct(boolean isChecked) {
        // The flags are changed in place on mList's products, then the adapter refreshes so every
        // checkbox redraws.
        chooseAllProduct(isChecked, mList);
        this.notifyDataSetChanged();
    }

    /**
     * 设置所有产品选择状态
     *
     * @param isChecked 是否选择
     */
    public void chooseAllProduct(boolean isChecked, List<Product> list) {
        // A null list does nothing. Because the Product objects themselves are changed, any other
        // list holding the same instances sees the new flags too.
        if (list != null) {
            for (Product p : list) {
                p.isChecked = isChecked;
            }
        }
    }

    /**
     * 获取所有选中状态的商品id
     */
    public List<String> getChooseProducts() {
        List<String> result = new ArrayList<String>();
        for (Product p : mList) {
            if (p.isChecked) {
                // Each id is inserted at the front, so the result is in reverse list order.
                // Checked A, B and C yield [C, B, A].
                result.add(0, p.ProductId);
            }
        }
        return result;
    }

    /**
     * 替换一个商品的数据信息
     *
     * @param product 提供新的商品信息
     */
    public void replaceProduct(Product product) {
        if (product != null) {
            // indexOf matches by Product.equals. When no element matches, the list is untouched
            // and no refresh is sent.
            int index = mList.indexOf(product);
            if (index != -1) {
                mList.set(index, product);
                this.notifyDataSetChanged();
            }
        }
    }

    /**
     * 获知制定的商品信息
     */
    public Product getProduct(String productId) {
        Product result = null;
        for (Product product : mList) {
            // The first product with an equal ProductId is returned, and null is returned when
            // none matches.
            if (product.ProductId.equals(productId)) {
                result = product;
                break;
            }
        }
        return result;
    }

    /**
     * 设置按钮监听器
     */
    public void setOnInteractionListener(OnInteractionListener onInteractionListener) {
        // The listener is kept for both uses in bindData.
        this.mOnInteractionListener = onInteractionListener;
    }
}
