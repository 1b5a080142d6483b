/*
 * Shows a one-row grid of action buttons for a single product in a live session. build stores the
 * session, tab and product, fills the action list from the session state and the tab, and sets one
 * column per action. onItemClick dispatches each tap by action type. It either shares the product,
 * opens a dialog, sends a request through AboutLiveRequest, or hands a ProductAction with data to
 * the registered OnInteractionListener. The handlers and the dialogs created in init all read the
 * shared product, liveInfo and liveTabType fields, so build must run before any tap, and a dialog
 * acts on whatever product is current when it is confirmed.
 */
package com.mimevio.seller.reconstract.live.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.models.SuccessProductInfoBean;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.share.ShareManager;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.LiveEvent;
import com.mimevio.seller.reconstract.live.LiveTabType;
import com.mimevio.seller.reconstract.live.LiveYlog;
import com.mimevio.seller.reconstract.live.adapter.ProductActionTypeAdapter;
import com.mimevio.seller.reconstract.live.manager.ProductAction;
import com.mimevio.seller.reconstract.live.models.BatchPutawayProduct;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.live.ui.PutawayListFragment;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.sku.controller.ProductSKUEntity;
import com.mimevio.seller.reconstract.product.view.AddStockDialog;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播商品操作栏
 *
 */
public class ProductActionBar extends GridView implements AdapterView.OnItemClickListener {
    private Context mContext;
    /**
     * Bound to the grid once in init; build gives it the same actions list that onItemClick
     * indexes.
     */
    private ProductActionTypeAdapter adapter = null;
    /**
     * Rebuilt from scratch on every build, so grid position i always maps to actions.get(i).
     */
    private List<ProductAction> actions = new ArrayList<>();
    private LiveEntity liveInfo = null;
    private LiveTabType liveTabType = null;
    /**
     * Read when a dialog is confirmed, not when it is shown, so calling build between the two
     * changes which product the confirm acts on.
     */
    private Product product;
    /**
     * May be null, in which case every result report below is skipped, but requests still run.
     */
    private OnInteractionListener<ProductAction> mOnInteractionListener = null;
    /**
     * One instance shared by all requests; every success and failure callback dismisses it.
     */
    private LoadingDialog loadingDialog = null;
    /**
     * Created lazily by initPutoutWindow and reused for every later pause.
     */
    private MimevioDialog putoutConfirm = null;
    /**
     * Asks for a stock count before putting a sold-out product without SKU entries back on sale;
     * confirm sends the request itself.
     */
    private AddStockDialog addStockDialog = null;
    /**
     * Asks for a stock count for TO_UPDATE_STOCK; confirm only reports to the listener and sends
     * no request.
     */
    private AddStockDialog replayAddStockDialog = null;
    /**
     * Holds a copy of the caller's list; deletion through TO_DELECT_PRODUCT removes the product
     * from this copy.
     */
    private List<Product> sourcesProducts = new ArrayList<>();

    /**
     * An empty input keeps the previous contents rather than clearing them. A null input throws at
     * isEmpty.
     */
    public void setSourcesProducts(List<Product> sourcesProducts) {
        if (!sourcesProducts.isEmpty()) {
            this.sourcesProducts.clear();
            this.sourcesProducts.addAll(sourcesProducts);
        }
    }

    /**
     * The two shorter constructors chain here, so init runs exactly once per instance.
     */
    public ProductActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public ProductActionBar(Context context) {
        this(context, null);
    }

    public ProductActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The grid starts with one column; build widens it to one column per action.
     */
    private void init() {
        loadingDialog = new LoadingDialog(mContext);
        setHorizontalSpacing(2);
        setSelector(android.R.color.transparent);
        setNumColumns(1);
        adapter = new ProductActionTypeAdapter(getContext());
        setAdapter(adapter);
        setOnItemClickListener(this);

        addStockDialog = new AddStockDialog(getContext());
        addStockDialog.setUmengClickListener(new AddStockDialog.UmengClickListener() {
            @Override
            public void onClick(int type) {
                // Type 0 logs one event and any other value logs the other; both stock dialogs
                // share this mapping.
                if (type == 0) {
                    UmentEventUtil.onEvent(getContext(), UmengEventType.S_BTN_A_I_F_SO_OS_CLICK);
                } else {
                    UmentEventUtil.onEvent(getContext(), UmengEventType.S_BTN_R_I_F_SO_OS_CLICK);
                }
            }
        });

        addStockDialog.setListener(new MimevioDialog.Listener() {
            @Override
            public void onClick(View v, MimevioDialog.ClickType clickType) {
                // The count is written to product.StockNum before the request because
                // updateProductStock reads the stock from the product, not from the dialog.
                if (clickType == MimevioDialog.ClickType.CONFIRM) {
                    long stockCount = addStockDialog.getStockCount();
                    product.StockNum = stockCount;
                    updateProductStock(product.getProductSKUEntity());
                    UmentEventUtil.onEvent(getContext(), "s_btn_confirm_f_so_os_click");
                }
            }
        });

        replayAddStockDialog = new AddStockDialog(getContext());
        replayAddStockDialog.setUmengClickListener(new AddStockDialog.UmengClickListener() {
            @Override
            public void onClick(int type) {
                if (type == 0) {
                    UmentEventUtil.onEvent(getContext(), UmengEventType.S_BTN_A_I_F_SO_OS_CLICK);
                } else {
                    UmentEventUtil.onEvent(getContext(), UmengEventType.S_BTN_R_I_F_SO_OS_CLICK);
                }
            }
        });

        replayAddStockDialog.setListener(new MimevioDialog.Listener() {
            @Override
            public void onClick(View v, MimevioDialog.ClickType type) {
                // The product carries the new count to the listener, which must save it; nothing
                // is sent from here.
                if (type == MimevioDialog.ClickType.CONFIRM) {
                    long stockCount = replayAddStockDialog.getStockCount();
                    product.StockNum = stockCount;
                    if (null != mOnInteractionListener) {
                        ProductAction action = ProductAction.instance(ProductAction.TO_UPDATE_STOCK);
                        action.data = product;
                        mOnInteractionListener.onInteraction(action);
                    }
                }
            }
        });
    }

    /**
     * liveInfo must be non-null, since buildActions reads ActivityState. The fields are set before
     * buildActions because the tab rules read product.isTop().
     */
    public void build(LiveEntity liveInfo, LiveTabType liveTabType, Product product) {
        this.liveInfo = liveInfo;
        this.liveTabType = liveTabType;
        this.product = product;
        buildActions();
        adapter.setList(actions);
        // A row the list keeps off screen is detached from the window, and then the grid hears no change of its adapter.
        requestLayout();
        // With no actions, the column count keeps its previous value instead of being set to zero.
        if (actions.size() != 0) {
            this.setNumColumns(actions.size());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same list passed to the adapter, so it is always in range for a tap
        // on a shown item.
        final ProductAction productAction = actions.get(position);
        switch (productAction.type) {
            case ProductAction.TO_PRODUCT_SHARE://分享
                shareProduct(product);
                break;

            case ProductAction.TO_START_SELLING://上架
                // Sold-out tab: a pre-sale product only gets a prompt to edit it; a product with
                // no SKU entries gets the stock dialog; a product with SKUs is handed to the
                // listener as TO_SOLDOUT_UPDATE_STOCK. Any other tab puts the product on sale
                // directly.
                if (liveTabType == LiveTabType.Soldout) {
                    if (product.IsPreSale) {
                        preSalePutaway();
                    } else {
                        ProductSKUEntity productSKUEntity = product.getProductSKUEntity();
                        if (productSKUEntity.isEmpty()) {
                            addStockDialog.setStockCount(product.StockNum);
                            addStockDialog.show();
                        } else {
                            if (null != mOnInteractionListener) {
                                ProductAction action = ProductAction.instance(ProductAction.TO_SOLDOUT_UPDATE_STOCK);
                                action.data = product;
                                mOnInteractionListener.onInteraction(action);
                            }
                        }
                    }
                } else {
                    productSetOnShelf();
                }
                break;

            case ProductAction.TO_PAUSE_SELLER://下架
                // The dialog may not exist yet, so it is created before setData. The product is
                // attached as its data so the confirm pauses the product that was shown.
                initPutoutWindow();
                putoutConfirm.setData(product);
                putoutConfirm.show();
                break;

            case ProductAction.TO_EDIT_PRODUCT://编辑
                ProductUtils.editProduct(getContext(), liveInfo.ActivityId, product.ProductId, product.ActivityEditState, liveInfo.ActivityTheme);
                break;

            case ProductAction.TO_DELECT_PRODUCT://删除
                // With no source list set, the tap does nothing.
                if (sourcesProducts.size() > 0) {
                    deleteProduct(product, sourcesProducts);
                }
                break;

            case ProductAction.TO_UPDATE_STOCK://录播库存
                replayAddStockDialog.setStockCount(product.StockNum);
                replayAddStockDialog.show();
                break;

            case ProductAction.TO_RECOMMEND://推荐
                recommendProduct();
                break;

            case ProductAction.TO_UN_RECOMMEND://撤销推荐
                unRecommendProduct();
                break;

            case ProductAction.DELETE_PRODUCT://删除我的商品
                showDeleteProduct();
                break;
        }
    }

    /**
     * Confirming opens the product edit page, where the stock of a pre-sale product is changed.
     */
    private void preSalePutaway() {
        String tips = "该商品为预订商品，请在商品编辑页中修改库存";
        MimevioDialog.createBuilder(mContext, 2)
                .setTitle(tips)
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType clickType) {
                        if (clickType == MimevioDialog.ClickType.CONFIRM) {
                            ProductUtils.editProduct(getContext(), liveInfo.ActivityId, product.ProductId,
                                    product.ActivityEditState, liveInfo.ActivityTheme);
                        }
                    }
                })
                .show();
    }

    /**
     * Confirming logs a click event and then removes the product from the live session through
     * deleteProductFromLive.
     */
    public void showDeleteProduct() {
        MimevioDialog.createBuilder(getContext(), 0)
                .setMessage("哈尼，是否确定将该商品移除？")
                .setCanceledOnTouchOutside(false)
                .setSubmitName(getResources().getString(R.string.alert_dialog_ok))
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType clickType) {
                        if (clickType == MimevioDialog.ClickType.CONFIRM) {
                            LiveYlog.clickEvent("yichuzhibo", "zhiboxiangqingye", "queren", liveInfo.ActivityId, product.ProductId);

                            deleteProductFromLive();
                        }
                    }
                })
                .show();
    }

    /**
     * Does nothing, with no message, when build has not supplied a product and session. On success
     * the listener gets DELETE_PRODUCT with the product; on error the server message is shown.
     */
    public void deleteProductFromLive() {
        if (product != null && liveInfo != null) {
            loadingDialog.setText("商品删除中");
            loadingDialog.show();
            AboutLiveRequest.removeProductFromLive(liveInfo.ActivityId, product.ProductId, new ResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    loadingDialog.dismiss();
                    if (null != mOnInteractionListener) {
                        ProductAction action = ProductAction.instance(ProductAction.DELETE_PRODUCT);
                        action.data = product;
                        mOnInteractionListener.onInteraction(action);
                    }
                }

                @Override
                public void onError(String msg) {
                    loadingDialog.dismiss();
                    GlobalUtil.shortToast(msg);
                }
            });
        }
    }

    private void buildActions() {
        // Clearing first keeps repeated build calls from piling up actions.
        actions.clear();
        switchActivityState(liveInfo.ActivityState, liveTabType);
    }

    /**
     * States -1 and 2 give edit and remove. State 0 gives edit plus the tab-specific actions.
     * State 1 depends on the replay switch. Any other state leaves the list empty. Example: state
     * 1, switch "on" in any case, CanReplay true gives TO_DELECT_PRODUCT, TO_UPDATE_STOCK and
     * DELETE_PRODUCT, so the grid has three columns.
     */
    private void switchActivityState(int activityState, LiveTabType liveTabType) {
        switch (activityState) {
            case -1:
                actions.add(ProductAction.instance(ProductAction.TO_EDIT_PRODUCT));
                actions.add(ProductAction.instance(ProductAction.DELETE_PRODUCT));
                break;

            case 0:
                actions.add(ProductAction.instance(ProductAction.TO_EDIT_PRODUCT));
                switchLiveTabState(liveTabType);
                break;

            case 1:
                if ("on".equalsIgnoreCase(MimevioEnvironment.isReplayOnOff())) {
                    //录播开关开启
                    if (liveInfo.CanReplay) {
                        //支持录播
                        actions.add(ProductAction.instance(ProductAction.TO_DELECT_PRODUCT));
                        actions.add(ProductAction.instance(ProductAction.TO_UPDATE_STOCK));
                    } else {
                        actions.add(ProductAction.instance(ProductAction.TO_EDIT_PRODUCT));
                    }
                } else {
                    //录播开关关闭
                    actions.add(ProductAction.instance(ProductAction.TO_EDIT_PRODUCT));
                }

                // Added in every state 1 branch, after the replay-dependent actions.
                actions.add(ProductAction.instance(ProductAction.DELETE_PRODUCT));
                break;

            case 2:
                actions.add(ProductAction.instance(ProductAction.TO_EDIT_PRODUCT));
                actions.add(ProductAction.instance(ProductAction.DELETE_PRODUCT));
                break;
        }
    }

    /**
     * Putaway gives recommend or un-recommend, chosen by isTop(), plus pause. ReadyPutaway,
     * Soldout and Putout each give start selling plus remove. Any other tab adds nothing. Example:
     * state 0 on Putaway with a product that is not on top gives edit, recommend and pause.
     */
    private void switchLiveTabState(LiveTabType liveTabType) {
        if (liveTabType == LiveTabType.ReadyPutaway) {
            actions.add(ProductAction.instance(ProductAction.TO_START_SELLING));
            actions.add(ProductAction.instance(ProductAction.DELETE_PRODUCT));
        } else if (liveTabType == LiveTabType.Putaway) {
            actions.add(product.isTop() ? ProductAction.instance(ProductAction.TO_UN_RECOMMEND)
                    : ProductAction.instance(ProductAction.TO_RECOMMEND));
            actions.add(ProductAction.instance(ProductAction.TO_PAUSE_SELLER));
        } else if (liveTabType == LiveTabType.Soldout) {
            actions.add(ProductAction.instance(ProductAction.TO_START_SELLING));
            actions.add(ProductAction.instance(ProductAction.DELETE_PRODUCT));
        } else if (liveTabType == LiveTabType.Putout) {
            actions.add(ProductAction.instance(ProductAction.TO_START_SELLING));
            actions.add(ProductAction.instance(ProductAction.DELETE_PRODUCT));
        }
    }

    public void setOnInteractionListener(OnInteractionListener onInteractionListener) {
        this.mOnInteractionListener = onInteractionListener;
    }

    /**
     * Sold-out and on-sale tabs log their own event before sharing; every share also logs the
     * general share event afterwards.
     */
    private void shareProduct(Product product) {
        if (liveTabType == LiveTabType.Soldout) {//埋点 ： 已售罄直播中分享
            UmentEventUtil.onEvent(mContext, UmengEventType.S_BTN_SHAREGOODS_F_SOLDOUT_CLICK);
        } else if (liveTabType == LiveTabType.Putaway) {//埋点 ： 已上架直播中分享
            UmentEventUtil.onEvent(mContext, UmengEventType.S_BTN_SHAREGOODS_F_ONSALE_CLICK);
        }

        ShareManager.shareProduct(mContext, product);
        UmentEventUtil.onEvent(mContext, UmengEventType.S_PG_SHAREGOODS);
    }

    /**
     * Allowed only while the configured limit minus PutawayListFragment.TOP_COUNTER is above zero.
     * For example, a limit of 5 with 5 already counted gives 0: a toast is shown and no request is
     * sent. Success is broadcast on EventBus rather than through the listener.
     */
    private void recommendProduct() {
        if ((MimevioEnvironment.getRecommendProductNum() - PutawayListFragment.TOP_COUNTER) > 0) {
            loadingDialog.setText("推荐中...");
            loadingDialog.show();
            AboutLiveRequest.recommendedProduct(liveInfo.ActivityId, product, new ResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    loadingDialog.dismiss();
                    product.IsTop = 1;
                    EventBus.getDefault().post(new LiveEvent(3, liveInfo.ActivityId, product));
                }

                @Override
                public void onError(String failMsg) {
                    loadingDialog.dismiss();
                    GlobalUtil.shortToast(failMsg);
                }
            });
        } else {
            GlobalUtil.shortToast("当前推荐商品数已达上限,请先调整已推荐商品");
        }
    }

    /**
     * Has no limit check. On success it clears IsTop and posts the same kind of LiveEvent as
     * recommendProduct.
     */
    private void unRecommendProduct() {
        loadingDialog.setText("取消推荐");
        loadingDialog.show();
        AboutLiveRequest.cancelRecommendedProduct(liveInfo.ActivityId, product, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();
                product.IsTop = 0;
                EventBus.getDefault().post(new LiveEvent(3, liveInfo.ActivityId, product));
            }

            @Override
            public void onFailed(String failMsg) {
                loadingDialog.dismiss();
                GlobalUtil.shortToast(failMsg);
            }
        });
    }

    /**
     * The listener is attached once, so it reads the product from the dialog data set just before
     * each show, not from a captured variable.
     */
    private void initPutoutWindow() {
        if (putoutConfirm == null) {
            putoutConfirm = new MimevioDialog(mContext, 2);
            putoutConfirm.setTitle("哈尼,真的要暂停销售这个商品吗?");
            putoutConfirm.setCancelName("不，点错了");
            putoutConfirm.setSubmitName("是哒");
            putoutConfirm.setListener(new MimevioDialog.Listener() {
                @Override
                public void onClick(View v, MimevioDialog.ClickType clickType) {
                    if (clickType == MimevioDialog.ClickType.CONFIRM) {
                        // The log uses the product field, while the pause below uses the product
                        // taken from the dialog data.
                        LiveYlog.clickEvent("zantingzhibo", "zhiboxiangqingye", "queren", liveInfo.ActivityId, product.ProductId);

                        Product product = (Product) (putoutConfirm.getData());
                        productPutout(product);
                    }
                }
            });
        }
    }

    /**
     * On success the listener gets TO_PAUSE_SELLER with the product passed in. On failure only a
     * toast is shown.
     */
    private void productPutout(final Product product) {
        loadingDialog.show();
        AboutLiveRequest.productPutout(product.ProductId, liveInfo.ActivityId, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();
                if (null != mOnInteractionListener) {
                    ProductAction action = ProductAction.instance(ProductAction.TO_PAUSE_SELLER);
                    action.data = product;
                    mOnInteractionListener.onInteraction(action);
                }
            }

            @Override
            public void onFailed(String failMsg) {
                loadingDialog.dismiss();
                GlobalUtil.shortToast(failMsg);
            }
        });
    }

    /**
     * Sends the putaway with product.StockNum, which the stock dialog set just before, together
     * with the SKU entity. Success is reported as TO_START_SELLING.
     */
    private void updateProductStock(ProductSKUEntity skuEntity) {
        loadingDialog.show();
        AboutLiveRequest.putawayProduct(product.ProductId, liveInfo.ActivityId, product.StockNum, skuEntity, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();
                if (null != mOnInteractionListener) {
                    ProductAction action = ProductAction.instance(ProductAction.TO_START_SELLING);
                    action.data = product;
                    mOnInteractionListener.onInteraction(action);
                }
            }

            @Override
            public void onFailed(String failMsg) {
                loadingDialog.dismiss();
                GlobalUtil.shortToast(failMsg);
            }
        });
    }

    private void productSetOnShelf() { // 调用商品上架接口
        loadingDialog.show();
        // The batch request takes a list, so the single product goes in a list of one.
        List<String> productIds = new ArrayList<>();
        productIds.add(product.ProductId);
        AboutLiveRequest.batchPutawayProduct(productIds, liveInfo.ActivityId, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();
                bindPutawayProduct((BatchPutawayProduct) data);
            }

            @Override
            public void onFailed(String failMsg) {
                loadingDialog.dismiss();
                GlobalUtil.shortToast(failMsg);
            }
        });
    }

    /**
     * A null entity or Result is ignored. Any failure only shows a toast and leaves the listener
     * uninformed. Example: 0 successes and 1 failure shows the counts 0 and 1 and reports nothing;
     * 1 success and 0 failures reports TO_START_SELLING.
     */
    private void bindPutawayProduct(BatchPutawayProduct entity) {
        if (entity == null || entity.Result == null) {
            return;
        }
        SuccessProductInfoBean failProductDatas = entity.Result;

        if (failProductDatas.getFailureCount() > 0) {
            GlobalUtil.shortToast("开始销售成功" + failProductDatas.getSuccessCount() + "个，失败" + failProductDatas.getFailureCount() + "个");
        } else {
            if (null != mOnInteractionListener) {
                ProductAction action = ProductAction.instance(ProductAction.TO_START_SELLING);
                action.data = product;
                mOnInteractionListener.onInteraction(action);
            }
        }
    }

    /**
     * products is the sourcesProducts field passed by reference, so a confirm shrinks the field
     * itself.
     */
    private void deleteProduct(final Product currentProduct, final List<Product> products) {
        final MimevioDialog deleteProductDialog = new MimevioDialog(getContext(), 2);
        deleteProductDialog.setTitle(Html.fromHtml(getResources()
                .getString(R.string.edit_products_by_live_activity_product_delete)));
        deleteProductDialog.setCancelName(getResources().getString(
                R.string.key_back_positive_text));
        deleteProductDialog.setSubmitName(getResources().getString(
                R.string.key_back_negative_text));
        deleteProductDialog.setListener(new MimevioDialog.Listener() {
            @Override
            public void onClick(View v, MimevioDialog.ClickType clickType) {
                if (clickType == MimevioDialog.ClickType.CONFIRM) {
                    // The removal happens even with no listener; then the shortened list is not
                    // reported and the event is not logged.
                    products.remove(currentProduct);
                    if (null != mOnInteractionListener) {
                        ProductAction action = ProductAction.instance(ProductAction.TO_DELECT_PRODUCT);
                        // The listener receives the remaining list, not the removed product.
                        action.data = products;
                        mOnInteractionListener.onInteraction(action);

                        UmentEventUtil.onEvent(getContext(), "s_btn_delete_f_c_r_e_click");
                    }
                }
            }
        });

        deleteProductDialog.show();
    }
}
