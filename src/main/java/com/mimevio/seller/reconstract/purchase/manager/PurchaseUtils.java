/*
 * Helpers for the purchase screens: a bracketed shipping/tax label for a product, the outstanding
 * quantity for one buy-helper row, a spec label, and a numeric input dialog that posts a new buy
 * count. The dialog path runs through PurchaseController to PurchaseHttp. It shows a LoadingDialog
 * while the request is pending and dismisses it on either outcome before reporting back to the
 * caller.
 */
package com.mimevio.seller.reconstract.purchase.manager;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.purchase.model.PurchaseDetailModel;
import com.mimevio.seller.reconstract.purchase.model.PurchaseModifyCountModel;
import com.mimevio.seller.reconstract.widgets.InputDialog;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.ui.progress.LoadingDialog;

public class PurchaseUtils {
    //获取是否包邮包税的tip
    public static String getPurchaseTip(PurchaseDetailModel.ProductEntity product){
        // Returns empty only when neither flag applies. Otherwise FreeShipping true with
        // TariffType 0 gives "[包邮包税]", FreeShipping true with TariffType 1 gives "[包邮]", and
        // FreeShipping false with TariffType 0 gives "[包税]".
        if(product.TariffType != 0 && !product.FreeShipping) return "";
        else return "[" + (product.FreeShipping ? "包邮" : "")
                + (product.TariffType == 0 ? "包税" : "")
                + "]";
    }

    /**
     * 捕获未处理采购数量
     */
    public static int getUnPurchase(PurchaseDetailModel.BuyHelperEntity entity){
        if (null == entity) return 0;
        // The outstanding count is BuyCount minus IsBuyCount, clamped at zero: 5 and 3 give 2,
        // while 3 and 5 give 0 rather than -2.
        int number = entity.BuyCount - entity.IsBuyCount;
        return number > 0? number : 0;
    }
    /**
     * Same difference as getUnPurchase, but entity must be non-null here; returns true only when
     * some quantity remains to be bought.
     */
    public static boolean isNeedPurchase(PurchaseDetailModel.BuyHelperEntity entity){
        int number = entity.BuyCount - entity.IsBuyCount;
        return number > 0;
    }

    /**
     * 获取特定规格
     * @param catelogs
     * @return
     */
    public static String getCatalogSpec(String catelogs){
      // A null or empty catalog string gets a fixed no-specific-spec label and is never passed to
      // MsgUtils.
      return !TextUtils.isEmpty(catelogs) ? MsgUtils.getCatalog(catelogs) : "无特定规格";
    }

    /**
     * 弹出采购数量dialog
     * @param context
     */
    public static void purchaseDialog(final Context context,final String catelogId,final String productId,
                                      long count,final DataCallBack callBack){
       final LoadingDialog loadingDialog = new LoadingDialog(context);
       final InputDialog inputDialog = InputDialog.createBuilder(context);
        // The field starts with the current count, takes digits only and stays on a single line.
        inputDialog.setInputType(InputType.TYPE_CLASS_NUMBER).setLines(1, 1).setInputText(""+count)
                .setTitle("确定本次采购数量").setListener
                (new MimevioDialog.Listener() {
            @Override
            public void onClick(View v, MimevioDialog.ClickType type) {
                // Only the confirm button sends a request; other click types send nothing.
                if (type == MimevioDialog.ClickType.CONFIRM) {
                    String balance = (String) inputDialog.getData();
                    // Empty input shows a toast and sends no request.
                    if (TextUtils.isEmpty(balance)) {
                        GlobalUtil.shortToast("输入不可为空");
                    }else{
                        loadingDialog.show();
                        // The typed string goes to the server as the new count, and the loading
                        // dialog is dismissed on both outcomes before the caller's callback runs.
                        PurchaseController.getInstance().purchaseCount(catelogId,productId,balance,new DataCallBack(){
                            @Override
                            public void onSuccess(Object data) {
                                super.onSuccess(data);
                                loadingDialog.dismiss();
                                PurchaseModifyCountModel result = (PurchaseModifyCountModel) data;
                                callBack.onSuccess(result);
                            }

                            @Override
                            public void onFailed(YMTAPIStatus status) {
                                loadingDialog.dismiss();
                                callBack.onFailed(status);
                            }
                        });
                    }
                }
            }
        }).show();
    }
}
