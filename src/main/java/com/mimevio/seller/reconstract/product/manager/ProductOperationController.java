/*
 * Runs the per-product actions of a product management list: share, edit, take down, put on shelf,
 * delete and join a live. onInteraction stores the chosen action type and product in fields, then
 * either opens a screen or shows a confirm dialog that leads to a network request. On success the
 * local product is updated and the subclass's actionHandler is told, so the list can refresh. When
 * stock is not above zero, putting on shelf or joining a live first goes through a stock dialog or
 * the SKU screen. Results of the screens it opens come back through activityResult, which resumes
 * the flow using the stored action type.
 */
package com.mimevio.seller.reconstract.product.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.share.ShareManager;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.http.callback.SimpleCallBack;
import com.mimevio.seller.reconstract.product.model.PutawayResult;
import com.mimevio.seller.reconstract.product.sku.controller.ProductSKUEntity;
import com.mimevio.seller.reconstract.product.sku.controller.SKUController;
import com.mimevio.seller.reconstract.product.sku.ui.ProductSKUActivity;
import com.mimevio.seller.reconstract.product.ui.ProductJoinLiveActivity;
import com.mimevio.seller.reconstract.product.view.AddStockDialog;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：商品管理－下架　上架 删除 编辑 分享 加入直播
 * 
 */

public abstract class ProductOperationController implements OnInteractionListener<Action> {

    /**
     * Used for dialogs and for opening screens; it is cast to Activity when opening the SKU
     * screen, so it must be an Activity for products that have SKUs.
     */
    private Context mContext = null;

    /**
     * One loading dialog shared by every request; each call shows it first and dismisses it in
     * both the success and the failure callback.
     */
    private LoadingDialog mLoadingDialog = null;

    /**
     * Product of the latest action, read by every later step including callbacks and
     * activityResult, so starting a new action changes the target of any flow still pending.
     */
    private Product currentProduct = null;

    /**
     * Type of the latest action, -1 before any; addStockToProduct and activityResult read it to
     * decide whether saved stock leads to put-away or to live selection.
     */
    private int currentActionType = -1;

    /**
     * Only compared with Action.LIVING_TAB, to choose the take-down warning text.
     */
    private int mTabType = -1;

    public ProductOperationController(Context context, int tabType) {
        this.mContext = context;
        this.mTabType = tabType;
        mLoadingDialog = new LoadingDialog(context);
    }

    /**
     * Called after a successful delete, put-away, take-down, join-live or edit with the updated
     * product; every call in this class passes null for counter.
     */
    public abstract void actionHandler(int actionType, Product product, ProductCounter counter);

    /**
     * 动作监听
     */
    @Override
    public void onInteraction(Action action) {
        // The action and product are stored before the switch because every branch and every later
        // callback reads these fields rather than arguments; getData must hold a Product.
        currentActionType = action.type;
        currentProduct = (Product) action.getData();

        switch (currentActionType) {
            case Action.SHARE_ACTION:
                ShareManager.shareProduct(mContext, currentProduct);
                break;
            case Action.UPDATE_ACTION:
                ProductUtils.editProduct(mContext, currentProduct.ProductId);
                break;
            case Action.DOWN_SHELF_ACTION:
                downShelfAlert();
                break;
            case Action.PUTAWAY_ACTION:
                putawayAlert();
                break;
            case Action.DELETE_ACTION:
                deleteAlert();
                break;
            case Action.JOIN_LIVE_ACTION:
                attachProductToLive();
                break;
        }
    }


    /**
     * 加入直播，库存为0时先补充库存
     */
    private void attachProductToLive() {
        // With stock above zero, the live selection screen opens directly and its result returns
        // to activityResult under JOIN_LIVE_CODE; otherwise stock is asked for first, and
        // addStockJoinLive opens the screen once the update succeeds.
        if (checkStockCount()) {
            ProductJoinLiveActivity.open(mContext, currentProduct.ProductId);
        } else {
            GlobalUtil.shortToast("商品库存为0无法加入直播，请先补充库存");
            addStockToProductOrSKU();
        }
    }



    /**
     * 编辑库存
     */
    private void addStockToProductOrSKU() {
        // A product without SKUs gets a single-number stock dialog; one with SKUs opens the SKU
        // editor with its current spec and SKU lists, whose result activityResult handles under
        // PRODUCT_SKU_REQUEST.
        if (currentProduct.getProductSKUEntity().isEmpty()) {
            addStockToProduct();
        } else {
            ProductSKUActivity.open((Activity) mContext, 1,
                                    currentProduct.getProductSKUEntity().getSpecList(),
                                    currentProduct.getProductSKUEntity().getSKUList());
        }
    }

    private void addStockToProduct() {
        // The dialog starts at the current StockNum; only CONFIRM sends the entered count, with no
        // SKU entity, and the stored action type picks the follow-up.
        final AddStockDialog addStockDialog = AddStockDialog.creater(mContext);
        addStockDialog.setStockCount(currentProduct.StockNum)
                .setOnClickListener(new MimevioDialog.OnClickButtonListener() {
                    @Override
                    public void onClick(View view, MimevioDialog.ClickType clickType) {
                        if (clickType == MimevioDialog.ClickType.CONFIRM) {
                            long stock = addStockDialog.getStockCount();
                            if (currentActionType == Action.JOIN_LIVE_ACTION) {
                                addStockJoinLive(stock, null);
                            } else {
                                addStockPutaway(stock, null);
                            }
                        }
                    }
                }).show();
    }

    /**
     * After the stock update succeeds, the product goes on shelf straight away, without the
     * confirm dialog of putawayAlert.
     */
    private void addStockPutaway(final long stock, final ProductSKUEntity skuEntity) {
        addProductStock(stock, skuEntity, new OnInteractionListener() {
            @Override
            public void onInteraction(Object object) {
                putawayProduct();
            }
        });
    }

    /**
     * After the stock update succeeds, the live selection screen opens, continuing the join flow
     * that zero stock interrupted.
     */
    private void addStockJoinLive(final long stock, final ProductSKUEntity skuEntity) {
        addProductStock(stock, skuEntity, new OnInteractionListener() {
            @Override
            public void onInteraction(Object object) {
                ProductJoinLiveActivity.open(mContext, currentProduct.ProductId);
            }
        });
    }

    /**
     * stock is the product-level count when skuEntity is null; the SKU path passes -1 together
     * with an entity. callBack runs only on success, while on failure the flow stops with a toast.
     */
    private void addProductStock(final long stock,
                                 final ProductSKUEntity skuEntity,
                                 final OnInteractionListener callBack) {
        mLoadingDialog.show();
        mLoadingDialog.setText("修改库存");
        AboutLiveRequest.updateProductStock(currentProduct.ProductId,
                                            stock,
                                            skuEntity,
                                            new DataCallBack() {
                                                @Override
                                                public void onSuccess(Object object) {
                                                    mLoadingDialog.dismiss();
                                                    // The local product is made to match the request:
                                                    // the SKU entity is stored (null for plain products)
                                                    // and StockNum becomes the given count or the SKU
                                                    // total; for example stock 5 with no entity gives
                                                    // StockNum 5, and the -1 of the SKU path is never
                                                    // stored.
                                                    currentProduct.setProductSku(skuEntity);
                                                    currentProduct.StockNum =
                                                            skuEntity == null ? stock
                                                                    : SKUController.getProductTotalStock(skuEntity
                                                                            .getSKUList());
                                                    callBack.onInteraction(object);
                                                }

                                                @Override
                                                public void onFailed(String msg) {
                                                    mLoadingDialog.dismiss();
                                                    GlobalUtil.shortToast(msg);
                                                }
                                            });
    }

    /**
     * 提示删除商品
     */
    private void deleteAlert() {
        // Only CONFIRM deletes; any other click type just closes the dialog.
        MimevioDialog.createBuilder(mContext).setTitle("确认删除当前商品？").setSubmitName("删除")
                .setOnClickListener(new MimevioDialog.OnClickButtonListener() {
                    @Override
                    public void onClick(View view, MimevioDialog.ClickType clickType) {
                        if (clickType == MimevioDialog.ClickType.CONFIRM) {
                            deleteProduct();
                        }
                    }
                }).show();
    }

    /**
     * 删除商品
     */
    private void deleteProduct() {
        mLoadingDialog.setText("删除中...");
        mLoadingDialog.show();
        // On success the subclass gets DELETE_ACTION with the same product object, left unchanged
        // locally.
        AboutLiveRequest.deleteProduct(currentProduct.ProductId, new DataCallBack() {
            @Override
            public void onSuccess(Object object) {
                mLoadingDialog.dismiss();
                actionHandler(Action.DELETE_ACTION, currentProduct, null);
            }

            @Override
            public void onFailed(String msg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(msg);
            }
        });
    }

    private boolean checkStockCount() {
        // Strictly above zero, so a negative count is treated as out of stock here too.
        return (currentProduct.StockNum > 0);
    }


    /**
     * 提示上架商品
     */
    private void putawayAlert() {
        if (checkStockCount()) {
            // Stock is available, so putting on shelf only needs confirmation.
            MimevioDialog.createBuilder(mContext).setTitle("商品将立即上架为现货商品").setSubmitName("上架")
                    .setOnClickListener(new MimevioDialog.OnClickButtonListener() {
                        @Override
                        public void onClick(View view, MimevioDialog.ClickType clickType) {
                            if (clickType == MimevioDialog.ClickType.CONFIRM) {
                                putawayProduct();
                            }
                        }
                    }).show();
        } else {
            // Out of stock: the stock editor opens and a toast explains why; once stock is saved,
            // addStockPutaway puts the product on shelf without asking again.
            addStockToProductOrSKU();
            GlobalUtil.shortToast("商品库存为0无法上架为现货商品，请先补充库存");
        }
    }

    /**
     * 上架商品
     */
    private void putawayProduct() {
        mLoadingDialog.setText("上架中...");
        mLoadingDialog.show();
        ProductHttpManager.putawayProduct(new ResultCallback<PutawayResult>() {
            @Override
            public void onSuccess(PutawayResult response) {
                mLoadingDialog.dismiss();
                // The on-sale call (PutawayResult) returns no counter.
                // Status 1 marks the product as on shelf. getActions reads it to choose between
                // the put-away and take-down actions.
                currentProduct.Status = 1;
                actionHandler(Action.PUTAWAY_ACTION, currentProduct, null);
            }

            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(msg);
            }
        }, currentProduct.ProductId);
    }

    /**
     * 提示下架商品
     */
    private void downShelfAlert() {
        // On the live tab the warning adds that the product is also removed from the live in
        // progress.
        String alter =
                mTabType == Action.LIVING_TAB ? "本商品将彻底下架，也会从正在进行中的直播内删除"
                        : "本商品将直接下架";

        MimevioDialog.createBuilder(mContext)
                .setTitle(alter)
                .setSubmitName("下架")
                .setOnClickListener(new MimevioDialog.OnClickButtonListener() {
                    @Override
                    public void onClick(View view, MimevioDialog.ClickType clickType) {
                        if (clickType == MimevioDialog.ClickType.CONFIRM) {
                            downShelfProduct();
                        }
                    }
                })
                .show();
    }

    /**
     * 下架商品
     */
    private void downShelfProduct() {
        mLoadingDialog.setText("下架中...");
        mLoadingDialog.show();
        ProductHttpManager.downShelfProduct(new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mLoadingDialog.dismiss();
                // Status 2 marks the product as off shelf; since it is not 1, getActions offers
                // put-away for it outside the selling tab.
                currentProduct.Status = 2;
                actionHandler(Action.DOWN_SHELF_ACTION, currentProduct, null);
            }

            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(msg);
            }
        }, currentProduct.ProductId);
    }

    /**
     * 商品加入直播
     * 
     * @param liveIds 选中的直播id
     */
    private void joinProductToLive(final List<String> liveIds) {
        // liveIds come from the live selection screen through activityResult.
        mLoadingDialog.setText("加入直播");
        mLoadingDialog.show();
        ProductHttpManager.productJoinLives(currentProduct.ProductId, liveIds, new SimpleCallBack() {

            @Override
            public void onSuccess(Void response) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast("已成功加入直播");
                // The selected ids replace the product's previous ActivityIds list.
                currentProduct.ActivityIds = liveIds;
                actionHandler(Action.JOIN_LIVE_ACTION, currentProduct, null);
            }

            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(msg);
            }
        });
    }

    /**
     * Resumes flows this controller started, relying on currentProduct and currentActionType still
     * holding the values from the action that opened the screen; unmatched request codes are
     * ignored.
     */
    public void activityResult(int requestCode, Intent data) {
        if (requestCode == ProductJoinLiveActivity.JOIN_LIVE_CODE) {
            // 选择并确认直播
            List<String> liveIds = data.getStringArrayListExtra("LIVE_DATA");
            joinProductToLive(liveIds);
        } else if (requestCode == ProductSKUActivity.PRODUCT_SKU_REQUEST) {
            // 规格设置成功
            ProductSKUEntity skuEntity =
                    new ProductSKUEntity((List) data.getSerializableExtra("PRODUCT_SPEC_LIST"),
                            (List) data.getSerializableExtra("PRODUCT_SKU_LIST"));

            if (currentActionType == Action.JOIN_LIVE_ACTION) {
                addStockJoinLive(-1, skuEntity);
            } else {
                addStockPutaway(-1, skuEntity);
            }
        } else if (requestCode == ProductUtils.EDIT_PRODUCT_REQUSET_CODE) {
            // 编辑成功
            currentProduct = (Product) data.getSerializableExtra("PRODUCT_DATA");
            actionHandler(currentActionType, currentProduct, null);
        }
    }

    /**
     * type is the tab being shown. Join is disabled when isFBX, isProtectTax or isSoltOut holds;
     * isSoltOut checks StockNum == 0, while checkStockCount requires more than zero. Edit is
     * disabled for isFBX or a locked activity, take-down only for a locked activity.
     */
    public static List<Action> getActions(int type, int subType, Product product) {
        int status = product.Status;

        boolean isProtectTax = product.DelType == 4;
        boolean isFBX = product.SellMethod == 2;
        boolean isSoltOut = product.StockNum == 0;

        Action joinAction = Action.creater("加入直播", Action.JOIN_LIVE_ACTION).setEnabled(
                !(isFBX || isProtectTax || isSoltOut));

        Action editAction =
                Action.creater("编辑商品", Action.UPDATE_ACTION).setEnabled(
                        !isFBX && !product.IsLockActivity);
        Action downShelfAction =
                Action.creater("下架", Action.DOWN_SHELF_ACTION).setEnabled(!product.IsLockActivity);

        List<Action> actions = null;
        // Selling tab order is share, edit, join, take-down. Other tabs lead with put-away unless
        // Status is 1, then edit and join; for example Status 2 gives 上架, 编辑商品, 加入直播.
        if (type == Action.SELLING_TAB) {
            Action shareAction = Action.creater("分享", Action.SHARE_ACTION);
            actions = buildActions(shareAction, editAction, joinAction, downShelfAction);
        } else {
            actions = new ArrayList<>();
            Action putAwayAcrion = Action.creater("上架", Action.PUTAWAY_ACTION);
            actions.add(status != 1 ? putAwayAcrion : downShelfAction);
            actions.addAll(buildActions(editAction, joinAction));
        }

        return actions;
    }

    /**
     * Copies into an ArrayList because the list from Arrays.asList is fixed-size, and the caller's
     * list may be added to.
     */
    private static List<Action> buildActions(Action... actions) {
        List<Action> mActions = new ArrayList<Action>();
        mActions.addAll(Arrays.asList(actions));
        return mActions;
    }

}
