/*
 * Shows the products currently on sale in a live session and lets the seller take one off. When
 * the session is not a replay, a header shows how many products may be recommended and how many
 * already are. That count comes from AboutLiveRequest and is cached in TOP_COUNTER, and tapping
 * the header opens the recommended-product manager. Removing a row, after a confirmed long-press
 * delete or an adapter action, moves one from the putaway count to the putout count on
 * mLiveTabBean and reports the bean to onInteractionListener. Activity results and LiveEvents
 * trigger a stock update, a count reload or a list refresh.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.LiveEvent;
import com.mimevio.seller.reconstract.live.LiveYlog;
import com.mimevio.seller.reconstract.live.manager.ProductAction;
import com.mimevio.seller.reconstract.live.models.RecommendProductCountModel;
import com.mimevio.seller.reconstract.product.recommended_product.ui.RecommendedProductManagerActivity;
import com.mimevio.seller.reconstract.product.sku.controller.ProductSKUEntity;
import com.mimevio.seller.reconstract.product.sku.controller.SKUController;
import com.mimevio.seller.reconstract.product.sku.controller.SKUEntity;
import com.mimevio.seller.reconstract.product.sku.controller.SpecEntity;
import com.mimevio.seller.reconstract.utils.UIUtils;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.List;

public class PutawayListFragment extends LiveListFactory {
    /**
     * 此处变量存储商品已经推荐的数量
     */
    public static int TOP_COUNTER = -1;

    /**
     * Stays null in replay mode, which makes requestRecommendProductCount do nothing.
     */
    private View mHeaderPanel = null;
    private Product product = null;
    /**
     * Row chosen by a long press and held while the confirm dialog is open; cancel sets it back to
     * null, and deleteProductFromLive sends no request while it is null.
     */
    private Product deleteProduct = null;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        if (!isReplay) {
            mHeaderPanel = View.inflate(getActivity(), R.layout.item_product_recommend_layout, null);
            TextView tabBarDescribe = (TextView) UIUtils.getView(mHeaderPanel,R.id.tab_bar_describe);
            tabBarDescribe.setText(liveTabType.describe);
            mHeaderContiner.addView(mHeaderPanel);
            requestRecommendProductCount(); //第一屏标题栏更新-已推荐数量
        }

        adapter.setOnInteractionListener(new OnInteractionListener<ProductAction>() {
            @Override
            public void onInteraction(ProductAction action) {
                // A product whose action is TO_PAUSE_SELLER leaves this tab locally, with no
                // server call here, and then the empty page is rechecked.
                if(action.type == ProductAction.TO_PAUSE_SELLER) { //已离开
                    final Product product = (Product) action.getData();
                    removeProduct(product);
                    checkEmptyPager();
                }
            }
        });


        listView.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is not an adapter row, so positions are shifted down by one; e.g. a
                // long press on position 3 picks adapter item 2, and a press on position 0 is
                // ignored.
                if(position >= 1) {
                    deleteProduct = adapter.getItem(position - 1);
                    showDeleteDialog();
                }
                return false;
            }
        });
    }

    public void showDeleteDialog() {
        MimevioDialog.createBuilder(getActivity(), 0)
                .setMessage("哈尼，是否确定将该商品移除？").setCanceledOnTouchOutside(false)
                .setSubmitName(getResources().getString(R.string.alert_dialog_ok))
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType type) {
                        if(type == MimevioDialog.ClickType.CONFIRM) {
                            //已离开-确定
                            LiveYlog.clickEvent("yichuzhibo","zhiboxiangqingye",
                                    "queren",liveId, deleteProduct.ProductId);
                            deleteProductFromLive();
                        }
                        else if(type == MimevioDialog.ClickType.CANCEL) {
                            deleteProduct = null; //取消则置空
                        }
                    }
                }).show();
    }

    public void deleteProductFromLive() {
        if(deleteProduct != null) {
            loadingDialog.setText("商品删除中");
            loadingDialog.show();
            // The row is removed only on success; on error the dialog is closed, the server
            // message is toasted and the list is left as it was.
            AboutLiveRequest.removeProductFromLive(liveId, deleteProduct.ProductId, new ResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    loadingDialog.dismiss();
                    removeProduct(deleteProduct);
                }

                @Override
                public void onError(String msg) {
                    loadingDialog.dismiss();
                    GlobalUtil.shortToast(msg);
                }
            });
        }
    }

    public void removeProduct(final Product product) {
        adapter.remove(product);
        // Putaway is clamped at zero while putout always grows by one; e.g. putaway 3 and putout 5
        // become 2 and 6, and putaway 0 stays 0. The updated bean is then passed on to
        // onInteractionListener.
        mLiveTabBean.setPutaway(Math.max(0, mLiveTabBean.getPutaway() - 1)); //已离开
        mLiveTabBean.setPutout(mLiveTabBean.getPutout() + 1); // 未上架
        onInteractionListener.onInteraction(mLiveTabBean);
    }


    /**
     * 可推荐的商品数量
     */
    private void requestRecommendProductCount() {
        if(mHeaderPanel != null) {
            AboutLiveRequest.getRecommendProductCount(liveId, new DataCallBack() {
                @Override
                public void onSuccess(Object data) {
                    bindProductRecommend((RecommendProductCountModel) data);
                }
            });
        }

    }

    private void bindProductRecommend(final RecommendProductCountModel data) {
        if(data != null && data.Result != null) {
            final RecommendProductCountModel.Inner inner = data.Result;
            TOP_COUNTER = inner.TopCount;
            TextView recommendProductCountTxt = (TextView) UIUtils.getView(mHeaderPanel,R.id.recommend_product_count);
            // e.g. with a recommend limit of 10 from MimevioEnvironment and a TopCount of 4, the
            // header reads 共可推荐10个,已推荐4个.
            recommendProductCountTxt.setText("共可推荐" + MimevioEnvironment.getRecommendProductNum() +
                    "个,已推荐" + TOP_COUNTER + "个");

            // Each successful reply replaces this listener, so a tap checks the TopCount from the
            // latest reply rather than TOP_COUNTER. It opens the manager only when
            // liveInfo.ActivityState is 0 and that count is above zero.
            mHeaderPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(liveInfo.ActivityState == 0
                            && data.Result.TopCount > 0) { //可推荐
                        openProductRecommend();
                    }
                }
            });
        }
    }

    /**
     * 进入可推荐的商品页
     */
    private void openProductRecommend() {
        UmentEventUtil.onEvent(getActivity(), UmengEventType.S_BTN_M_P_F_ONSALE_CLICK);
        RecommendedProductManagerActivity.open(getActivity(), liveId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == Activity.RESULT_OK) {
            // No row of this tab opens the SKU editor, so product may be null; then nothing is
            // sent, as in SoldoutListFragment.
            if(requestCode == 275 && product != null) { //单品更新库存
                // The extras are cast to lists without a check; the product's StockNum becomes the
                // total over skuList, and then the spec and SKU lists are sent along with it.
                List<SKUEntity> skuList = (List<SKUEntity>)data.getSerializableExtra("PRODUCT_SKU_LIST");
                List<SpecEntity> specList = (List<SpecEntity>)data
                        .getSerializableExtra("PRODUCT_SPEC_LIST");

                product.StockNum = SKUController.getProductTotalStock(skuList);
                updateProductStock(new ProductSKUEntity(specList, skuList));
            }
            else if(requestCode == 385) {
                requestRecommendProductCount();

                //推荐成功后直接刷新列表
                refreshData(true);
            }
        }
    }

    /**
     * 单品更新进来的库存
     */
    private void updateProductStock(ProductSKUEntity skuEntity) {
        // On success only the adapter is redrawn, picking up the StockNum already set on product;
        // on failure the server message is toasted and StockNum keeps the new total.
        loadingDialog.show();
        AboutLiveRequest.updateProductStock(product.ProductId, liveId, product.StockNum, skuEntity,
                new DataCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        loadingDialog.dismiss();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(String failMsg) {
                        loadingDialog.dismiss();
                        GlobalUtil.shortToast(failMsg);
                    }
                }
        );
    }


    @Override
    public void onEventMainThread(LiveEvent event) {
        super.onEventMainThread(event);

        // Event type 2 reloads the count only outside replay and type 3 always does, though
        // requestRecommendProductCount still needs the header. Type 5 puts the event's product at
        // the top of the list before the count reload.
        if((event.type == 2 && !isReplay)
                || event.type == 3) {
            requestRecommendProductCount();
        }
        else if(event.type == 5) {
            Product pro = (Product) event.getObject();
            adapter.add(0, pro);
            checkEmptyPager();
            requestRecommendProductCount();
        }
    }
}
