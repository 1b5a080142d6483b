/*
 * Lists the products of a live session that are not yet on sale and lets the seller start selling
 * them one at a time or in a batch. The adapter's selection state drives the select-all checkbox,
 * its tip and the batch button, and chooseProductOperation keeps these in step after each change.
 * A batch passes through an optional confirmation dialog, whose checkbox is remembered in shared
 * preferences, and then goes to AboutLiveRequest. On full success the sold rows are removed and
 * the putout and putaway counts on mLiveTabBean are moved and reported to onInteractionListener.
 * The batch bar shows only while liveInfo.ActivityState is 0.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.models.SuccessProductInfoBean;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.LiveEvent;
import com.mimevio.seller.reconstract.live.manager.ProductAction;
import com.mimevio.seller.reconstract.live.models.BatchPutawayProduct;
import com.mimevio.seller.reconstract.utils.UIUtils;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.List;

public class PutoutListFragment extends LiveListFactory {

    @InjectView(R.id.batch_product_layout)
    LinearLayout batchProductLayout;

    @InjectView(R.id.batch_putaway_product)
    TextView batchPutawayProduct; //申请上架

    @InjectView(R.id.choose_all_product)
    CheckBox chooseAllProduct;

    @InjectView(R.id.choose_all_product_tip)
    TextView chooseAllProductTip;

    private View mHeaderPanel;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before checkPutawayVisibility and the listener below, because both use
        // the injected views.
        ButterKnife.inject(this, view);
        checkPutawayVisibility();
        mHeaderPanel = View.inflate(getActivity(),R.layout.activity_live_detail_head_view,null);
        TextView tabBarDescribe = (TextView) UIUtils.getView(mHeaderPanel,R.id.tab_bar_describe);
        tabBarDescribe.setText(liveTabType.describe);
        mHeaderContiner.addView(mHeaderPanel);

        adapter.setOnInteractionListener(new OnInteractionListener<ProductAction>() {
            @Override
            public void onInteraction(ProductAction action) {
                // Starting one product moves it from putout, clamped at zero, to putaway; e.g. 4
                // and 1 become 3 and 2. Skipping one, further down, only lowers putout.
                if (action.type == ProductAction.TO_START_SELLING) { //上架
                    final Product product = (Product) action.getData();

                    adapter.remove(product);
                    batchPutawayProduct.setEnabled(canBatchPutaway());
                    mLiveTabBean.setPutout(Math.max(0, mLiveTabBean.getPutout() - 1)); //申请上架-未上架-1
                    mLiveTabBean.setPutaway(mLiveTabBean.getPutaway() + 1);

                    onInteractionListener.onInteraction(mLiveTabBean);
                    checkEmptyPager();
                    chooseProductOperation();
                }
                else if(action.type == ProductAction.TO_SELECTED_PRODUCT) {
                    boolean chooseAll = (Boolean) action.getData();
                    // When the adapter reports that everything is selected, the button is enabled
                    // outright; otherwise canBatchPutaway decides.
                    if(chooseAll) batchPutawayProduct.setEnabled(true);
                    else batchPutawayProduct.setEnabled(canBatchPutaway());
                    chooseProductOperation();
                }
                else if(action.type == ProductAction.DELETE_PRODUCT) { //跳过
                    final Product product = (Product) action.getData();
                    adapter.remove(product);
                    checkEmptyPager();
                    chooseProductOperation();
                    mLiveTabBean.setPutout(Math.max(0, mLiveTabBean.getPutout() - 1)); //跳过-未上架-1
                    onInteractionListener.onInteraction(mLiveTabBean);
                }
            }
        });
    }

    @OnClick(R.id.choose_all_product)
    public void chooseAllProduct() {
        // With the box checked, the tip shows the row count, e.g. 已选12个 for 12 rows, and the
        // button is enabled only if there is at least one row. Unchecking clears the selection and
        // disables the button.
        adapter.chooseAllProduct(chooseAllProduct.isChecked());
        chooseAllProductTip.setText(chooseAllProduct.isChecked() ?
                "已选" + adapter.getCount() + "个" : "全选");
        if(chooseAllProduct.isChecked()) {
            batchPutawayProduct.setEnabled(adapter.getCount() > 0);
        }
        else {
            batchPutawayProduct.setEnabled(false);
        }
    }

    @OnClick(R.id.batch_putaway_product)
    public void batchPutawayProduct() {
        final List<String> productIds = adapter.getChooseProducts();
        // The flag defaults to true, so the confirmation dialog keeps appearing until the seller
        // confirms once with its checkbox ticked, which stores false.
        boolean isNotPrompt = getSharedPrefrense().getBoolean("data://IS_NOT_PROMPT", true);
        if(isNotPrompt) putawayPromptDialog(productIds);
        else putawayProduct(productIds);
        UmentEventUtil.onEvent(getActivity(),"s_btn_on_f_forsale_click");
    }

    /**
     * 上架
     */
    private void putawayProduct(final List<String> productIds) {
        loadingDialog.show();
        AboutLiveRequest.batchPutawayProduct(productIds, liveId, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();
                bindPutawayProduct((BatchPutawayProduct)data, productIds);
            }

            @Override
            public void onFailed(String failMsg) {
                loadingDialog.dismiss();
                GlobalUtil.shortToast(failMsg);
            }
        });
    }

    private void bindPutawayProduct(BatchPutawayProduct model, final List<String> productIds) {
        if(model != null && model.Result != null) {
            SuccessProductInfoBean data = model.Result;
            chooseAllProduct.setChecked(false);

            // Any failure shows a summary dialog with both counts, and closing it reloads the
            // list; neither the rows nor the tab counts are changed here.
            if(data.getFailureCount() > 0) {
                MimevioDialog.createBuilder(getActivity(), 3)
                        .setCancelable(false)
                        .setTitle("商品批量开始销售")
                        .setMessage("开始销售成功" + data.getSuccessCount() +
                                "个，失败" + data.getFailureCount() + "个")
                        .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType type) {
                        onPullDownToRefresh(listView);
                    }
                }).show();
            }
            else {
                // Each id removes at most its first matching row and scans the adapter afresh, so
                // the cost grows with ids times rows; an id with no matching row is ignored.
                if(productIds != null && productIds.size() > 0) {
                    for(String productId : productIds) {
                        for(int i=0; i < adapter.getCount(); i++) {
                            Product product = adapter.getItem(i);
                            if(product != null && productId.equals(product.ProductId)) {
                                adapter.remove(product);
                                break;
                            }
                        }
                    }
                }

                chooseProductOperation();

                // Counts move by the server's success count, not by the number of ids sent; e.g.
                // putout 10, putaway 2 and 3 successes give 7 and 5.
                mLiveTabBean.setPutout(Math.max(0,mLiveTabBean.getPutout() - data.getSuccessCount()));
                mLiveTabBean.setPutaway(mLiveTabBean.getPutaway() + data.getSuccessCount());
                onInteractionListener.onInteraction(mLiveTabBean);

                if(adapter.getCount() == 0) { //本页上架完毕则刷新列表
                    onPullDownToRefresh(listView);
                }
            }
        }
    }

    /**
     * 上架提示框
     */
    private void putawayPromptDialog(final List<String> productIds) {
        final PutawayPromptDialog putawayPromptDialog = new PutawayPromptDialog(getActivity());
        putawayPromptDialog.setCount(productIds.size());
        putawayPromptDialog.setListener(new MimevioDialog.Listener() {
            @Override
            public void onClick(View v, MimevioDialog.ClickType type) {
                if(type == MimevioDialog.ClickType.CONFIRM) {
                    putawayProduct(productIds);
                    // The preference is written only on confirm, storing true while the box stays
                    // unticked, so cancelling keeps the earlier choice.
                    getSharedPrefrense().set("data://IS_NOT_PROMPT",
                            Boolean.valueOf(putawayPromptDialog.isNextPopPromptDialog()));
                }
            }
        });
        putawayPromptDialog.show();
    }


    @Override
    public void dataProcessingHook(List<Product> products) {
        super.dataProcessingHook(products);
        // The first page clears all selection first. On later pages, if select-all is on, the new
        // products are selected as well, so the box still covers the whole list.
        if(currentPageIndex == 1) { //第一页的情况
            reset();
        }

        if(chooseAllProduct.isChecked()) {
            adapter.chooseAllProduct(true, products);
            chooseProductOperation();
        }
    }

    public void checkPutawayVisibility() {
        if(liveInfo != null) {
            // When liveInfo is null, the bar keeps the visibility it already has.
            boolean isVisibility = liveInfo.ActivityState == 0;
            batchProductLayout.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        }
    }

    private void reset() {
        adapter.chooseAllProduct(false);
        batchPutawayProduct.setEnabled(false);
        chooseAllProduct.setChecked(false);
        chooseAllProductTip.setText("全选");
    }

    public void chooseProductOperation() {
        int chooseProductCount = adapter.getChooseProducts().size();
        batchPutawayProduct.setEnabled(chooseProductCount > 0);
        // The box is checked only when every row is chosen; e.g. 5 of 5 gives 已选5个, while 4 of 5
        // unchecks it and shows 全选. With no rows, 0 equals 0, so it shows checked with 已选0个 while
        // the button stays disabled.
        chooseAllProduct.setChecked(chooseProductCount == adapter.getCount());
        chooseAllProductTip.setText(chooseProductCount == adapter.getCount() ?
                "已选" + chooseProductCount + "个" : "全选");
    }


    @Override
    public void onEventMainThread(LiveEvent event) {
        super.onEventMainThread(event);

        // Event type 1 only rechecks whether the batch bar should show.
        if(event.type == 1) {
            checkPutawayVisibility();
        }
    }

}
