/*
 * Builds the row list for the live preview product screen from paged server responses and pushes
 * it into a ProductListAdapter. refreshAllDatas clears everything and fetches the first page of 10
 * through ProductListManager. loadMoreProducts asks for the next page after the last product's id
 * and shows a loading row while the request runs. Two lists are kept in step:
 * previewProductDataItems holds only products, and mProductListDataSource holds typed rows (0 live
 * info, 2 top products, 3 product, 4 all loaded, 5 loading). isLoadingProducts prevents
 * overlapping requests, and hasLoadedAllProducts stops paging once an empty page arrives.
 */
package com.mimevio.seller.reconstract.live.manager;

import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.live.adapter.ProductListAdapter;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.live.models.LivePreviewDataItem;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.base.YMTAdapterDataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表控制类
 */
public class ProductListController {

    /**
     * 商品列表数据集合
     */
    private List<YMTAdapterDataItem> mProductListDataSource = new ArrayList<YMTAdapterDataItem>();
    /**
     * Must be set before any response arrives, because the success and failure paths call it. The
     * same list instance is handed to it on every update.
     */
    private ProductListAdapter mProductListAdapter;

    /**
     * 请求管理类
     */
    private ProductListManager mProductListManager;
    /**
     * Sent as ActivityId on every page request.
     */
    private String curLiveId;

    /**
     * Set only from the first page; the activity reads it in its success callback to fill the
     * title bar.
     */
    public LiveEntity mCruLiveEntity;
    /**
     * Products in load order. Its last element supplies the LastProductId cursor for the next
     * page.
     */
    public List<Product> previewProductDataItems = new ArrayList<Product>();

    /**
     * True from the moment a request is sent until its result has been applied. refreshAllDatas
     * and loadMoreProducts do nothing while it is set.
     */
    private boolean isLoadingProducts = false;
    /**
     * Becomes true when a later page comes back empty, and is cleared only by refreshAllDatas.
     */
    private boolean hasLoadedAllProducts = false;

    /**
     * Receives each page's product list on success, but failures only for the first page.
     */
    private YMTApiCallback mRequestCallback;

    public ProductListController(String curLiveId, YMTApiCallback callback) {
        mProductListManager = new ProductListManager();
        this.curLiveId = curLiveId;
        this.mRequestCallback = callback;
    }

    public void setProductListAdapter(ProductListAdapter pla) {
        this.mProductListAdapter = pla;
    }

    // 视图类型：5 加载中，4 已加载完
    YMTAdapterDataItem loadingCellAdapterDataItem = new YMTAdapterDataItem(
            5, "拼命加载中。。。");
    /**
     * Single shared instances, so remove can find the exact loading row by reference and the same
     * row is never built twice.
     */
    YMTAdapterDataItem loadingAllAdapterDataItem = new YMTAdapterDataItem(4,
            "加载完了");

    public void refreshAllDatas() {
        // A refresh requested while any request is in flight is ignored rather than queued.
        if (!isLoadingProducts) {
            // 清除原有数据
            mProductListDataSource.clear();
            previewProductDataItems.clear();
            // Cleared so that paging works again after a refresh that follows reaching the end.
            hasLoadedAllProducts = false;
            requestProductList();
        }
    }

    /**
     * Replaces the product whose ProductId matches in both lists, then redraws. If nothing
     * matches, the lists stay the same but the adapter is still notified.
     */
    public void updateSingleProduct(Product previewProduct) {
        if (previewProduct != null) {

            for (int i = 0; i < previewProductDataItems.size(); i++) {
                if (previewProductDataItems.get(i).ProductId.equals(previewProduct.ProductId)) {
                    previewProductDataItems.set(i, previewProduct);
                    break;
                }
            }

            for (YMTAdapterDataItem i : mProductListDataSource) {
                // Only type 3 rows hold a single Product, so the cast is done only after the type
                // check.
                if ((i.getViewType() == 3)
                        && ((Product) i.getData()).ProductId.equals(previewProduct.ProductId)) {
                    i.setData(previewProduct);
                    break;
                }
            }
            mProductListAdapter.notifyDataSetChanged();
        }
    }

    public void requestProductList() {
        isLoadingProducts = true;
        // A null cursor makes the manager leave out LastProductId, which requests the first page
        // of 10.
        mProductListManager.requestLivePreviewDatas(curLiveId, null, 10,
                new YMTApiCallback() {

                    @Override
                    public void onSuccess(Object data) {
                        LivePreviewDataItem previewDataItem = (LivePreviewDataItem) data;

                        // isFirst set to true adds the live info row and the top product row ahead
                        // of the products.
                        setProductDatas(previewDataItem, true);
                    }

                    @Override
                    public void onFailed(YMTAPIStatus status) {
                        super.onFailed(status);
                        // The lists were already cleared by refreshAllDatas, so a failed first
                        // page leaves the screen empty until the next refresh.
                        isLoadingProducts = false;
                        mRequestCallback.onFailed(status);
                    }
                });
    }

    public void loadMoreProducts() {
        // Paging needs the last loaded product as its cursor, so with no products nothing more is
        // loaded.
        if (hasLoadedAllProducts || isLoadingProducts || previewProductDataItems.isEmpty()) {
            return;
        }

        if (!isLoadingProducts) {
            // 添加底部界面到列表上
            mProductListDataSource.add(loadingCellAdapterDataItem);
            mProductListAdapter.setmAdapterDataItemList(mProductListDataSource);
        }

        isLoadingProducts = true;

        // Example: after a first page of 10 products, the cursor is the ProductId of the 10th
        // product.
        Product lastProduct = previewProductDataItems.get(previewProductDataItems.size() - 1);

        if (null != lastProduct) {
            if (!hasLoadedAllProducts) {
                mProductListManager.requestLivePreviewDatas(curLiveId, lastProduct.ProductId, 10,
                        new YMTApiCallback() {

                            @Override
                            public void onSuccess(Object data) {
                                // The loading row is removed before the result is checked, so it
                                // disappears whether the page has products or is empty.
                                mProductListDataSource.remove(loadingCellAdapterDataItem);// 去掉loading节点

                                LivePreviewDataItem previewDataItem = (LivePreviewDataItem) data;
                                // A missing or empty page means the end of the list. The "all
                                // loaded" row replaces the loading row, and no further requests
                                // are sent.
                                if (previewDataItem.products == null || previewDataItem.products.size() == 0) {
                                    hasLoadedAllProducts = true;
                                    mProductListDataSource.add(loadingAllAdapterDataItem);// 添加已经加载完节点
                                    mProductListAdapter.setmAdapterDataItemList(mProductListDataSource);
                                    // Cleared here because setProductDatas, which normally clears
                                    // the flag, is not called on this path.
                                    isLoadingProducts = false;
                                } else {
                                    // isFirst is false, so the header rows are not added a second
                                    // time.
                                    setProductDatas(previewDataItem, false);
                                }
                            }

                            @Override
                            public void onFailed(YMTAPIStatus status) {
                                super.onFailed(status);
                                // The loading row is removed and hasLoadedAllProducts is left
                                // unchanged, so scrolling to the bottom again retries the same
                                // cursor. The outer callback is not told of the failure.
                                mProductListDataSource.remove(loadingCellAdapterDataItem);// 去掉loading节点
                                mProductListAdapter.setmAdapterDataItemList(mProductListDataSource);
                                isLoadingProducts = false;
                            }
                        });
            }
        }
    }

    /**
     * Appends one page to both lists. The first page also adds a type 0 row holding the activity
     * and, if there are top products, a single type 2 row that holds the whole top product list.
     */
    private void setProductDatas(LivePreviewDataItem previewDataItem, boolean isFirst) {
        if (previewDataItem != null) {

            if (isFirst) {
                mCruLiveEntity = previewDataItem.activity;
                mProductListDataSource.add(new YMTAdapterDataItem(0,
                        previewDataItem.activity));

                // 置顶商品
                if ((previewDataItem.topProducts != null) && (previewDataItem.topProducts.size() > 0)) {
                    mProductListDataSource.add(new YMTAdapterDataItem(2,
                            previewDataItem.topProducts));
                }
            }

            if (previewDataItem.products != null) {
                // Keeps the cursor list in step with the product rows added below.
                previewProductDataItems.addAll(previewDataItem.products);

                for (Product previewDataItem1 : previewDataItem.products) {
                    mProductListDataSource
                            .add(new YMTAdapterDataItem(3, previewDataItem1));
                }
            }

            // The flag is cleared before the adapter and callback are called, so a load started
            // from inside them is allowed.
            isLoadingProducts = false;
            mProductListAdapter.setmAdapterDataItemList(mProductListDataSource);
            // Passes the page's products, which may be null if the response had none.
            mRequestCallback.onSuccess(previewDataItem.products);
        }
    }
}
