/*
 * Shows the sold-out products of a live session under a header that describes the tab, and reacts
 * to the product actions the adapter reports. Starting to sell or deleting removes the product
 * right away and adjusts the sold-out and on-sale counts of mLiveTabBean, which is then passed to
 * onInteractionListener. Updating stock opens the SKU editor and keeps the tapped product in a
 * field. When a result with request code 275 comes back OK, the new SKU lists are set on that
 * product and a putaway request is sent. Only a successful request moves the product out of the
 * list.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.manager.ProductAction;
import com.mimevio.seller.reconstract.product.sku.controller.ProductSKUEntity;
import com.mimevio.seller.reconstract.product.sku.controller.SKUController;
import com.mimevio.seller.reconstract.product.sku.ui.ProductSKUActivity;
import com.mimevio.seller.reconstract.utils.UIUtils;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.List;

public class SoldoutListFragment extends LiveListFactory {
    /**
     * Created on the first OK result and reused afterwards, so each later result overwrites its
     * spec and SKU lists.
     */
    private ProductSKUEntity mSkuEntity = null;

    /**
     * The product whose stock update was last tapped; onActivityResult and the putaway callbacks
     * read it, so it must stay set until the request finishes.
     */
    private Product product = null;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置顶部提示
        View headerPanel = View.inflate(getActivity(), R.layout.activity_live_detail_head_view, null);
        TextView tabBarDescribe = (TextView) UIUtils.getView(headerPanel, R.id.tab_bar_describe);
        tabBarDescribe.setText(liveTabType.describe);
        mHeaderContiner.addView(headerPanel);

        adapter.setOnInteractionListener(new OnInteractionListener<ProductAction>() {
            @Override
            public void onInteraction(ProductAction action) {
                if (action.type == ProductAction.TO_SOLDOUT_UPDATE_STOCK) {
                    // Stored in the field rather than a local, because the SKU editor's result
                    // arrives later in onActivityResult and needs this product.
                    product = (Product) action.getData();
                    ProductSKUEntity productSKUEntity = product.getProductSKUEntity();
                    ProductSKUActivity.open(getActivity(), 1, productSKUEntity.getSpecList(), productSKUEntity.getSKUList());
                    UmentEventUtil.onEvent(getActivity(), "s_btn_onsale_f_soldout_click");
                } else if (action.type == ProductAction.TO_START_SELLING) {
                    // This local shadows the field, so starting to sell leaves the pending
                    // stock-update product untouched.
                    Product product = (Product) action.getData();
                    adapter.remove(product);
                    // Math.max keeps the count at zero or above: a count of 0 stays 0 instead of
                    // becoming -1, while the on-sale count still rises by one.
                    mLiveTabBean.setSoldout(Math.max(0, mLiveTabBean.getSoldout() - 1));
                    mLiveTabBean.setPutaway(mLiveTabBean.getPutaway() + 1);
                    onInteractionListener.onInteraction(mLiveTabBean);
                    checkEmptyPager();
                } else if (action.type == ProductAction.DELETE_PRODUCT) {
                    // Deleting lowers only the sold-out count; the on-sale count is unchanged.
                    Product product = (Product) action.getData();
                    adapter.remove(product);
                    checkEmptyPager();
                    mLiveTabBean.setSoldout(Math.max(0, mLiveTabBean.getSoldout() - 1));
                    onInteractionListener.onInteraction(mLiveTabBean);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 275) {
            // The extras are read only on RESULT_OK; any other result code leaves mSkuEntity and
            // product as they were.
            if (resultCode == Activity.RESULT_OK) {
                if (mSkuEntity == null) {
                    mSkuEntity = new ProductSKUEntity();
                }
                mSkuEntity.setSpecList((List) data.getSerializableExtra("PRODUCT_SPEC_LIST"));
                mSkuEntity.setSKUList((List) data.getSerializableExtra("PRODUCT_SKU_LIST"));
                // With no product kept from a tap, the new SKU lists are stored but no request is
                // sent.
                if (null != product) {
                    product.setProductSku(mSkuEntity);
                    // The stock sent is the total of the new SKU list, as in PutawayListFragment.
                    product.StockNum = SKUController.getProductTotalStock(mSkuEntity.getSKUList());
                    updateProductStock(mSkuEntity);
                }
            }

        }
    }

    /**
     * Sends the product id, the live ActivityId, the stock total and the SKU entity, with a
     * loading dialog shown until either callback dismisses it. Both callbacks use the field
     * product, as it stands when the response arrives, and not a value captured at call time.
     */
    private void updateProductStock(ProductSKUEntity skuEntity) {
        loadingDialog.show();
        AboutLiveRequest.putawayProduct(product.ProductId, liveInfo.ActivityId, product.StockNum, skuEntity,
                new DataCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // On success the counts change exactly as for TO_START_SELLING: sold out
                        // down by one, floored at zero, and on sale up by one.
                        loadingDialog.dismiss();
                        adapter.remove(product);
                        mLiveTabBean.setSoldout(Math.max(0, mLiveTabBean.getSoldout() - 1));
                        mLiveTabBean.setPutaway(mLiveTabBean.getPutaway() + 1);
                        onInteractionListener.onInteraction(mLiveTabBean);
                        checkEmptyPager();
                    }

                    @Override
                    public void onFailed(String failMsg) {
                        // On failure the product stays in the sold-out list and the server's
                        // message is shown as a toast.
                        loadingDialog.dismiss();
                        GlobalUtil.shortToast(failMsg);
                    }
                });
    }
}
