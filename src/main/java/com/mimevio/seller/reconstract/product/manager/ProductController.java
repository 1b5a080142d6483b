/*
 * Submits a product create or update request, manages the loading and message dialogs around its
 * response, and validates a product locally before submission. Both submit methods share one
 * response handler, which shows the loading dialog as soon as it is built. The handler reports
 * success or the server's check results to the caller's callback, and it can resubmit the same
 * parameters when the server asks for confirmation. checkParams gathers every local problem into
 * tagged error entries and shows one summary dialog if it found any.
 */
package com.mimevio.seller.reconstract.product.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.common.CallBack;
import com.mimevio.seller.reconstract.common.http.callback.JsonCallback;
import com.mimevio.seller.reconstract.product.model.FreightPriceEntity;
import com.mimevio.seller.reconstract.product.model.ProductErrorEntity;
import com.mimevio.seller.reconstract.product.model.ProductResult;
import com.mimevio.seller.reconstract.product.sku.controller.SKUController;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.deliverytype.DeliveryTypeEnum;
import com.tortanix.framework.ui.progress.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ProductController {
    private Context context = null;
    private LoadingDialog mLoadingDialog = null;

    public ProductController(Context context) {
        this.context = context;
        mLoadingDialog = new LoadingDialog(context);
    }

    public void createProduct(final ProductParams wrappedProduct, final CallBack<Product, List<ProductErrorEntity>> callBack) {
        // getCallBack is evaluated before the request is issued, so the loading dialog is already
        // on screen when the call starts.
        ProductHttpManager.createProduct(wrappedProduct.getJSONObject(), getCallBack(wrappedProduct, callBack));
    }

    public void updateProduct(final ProductParams wrappedProduct, final CallBack<Product, List<ProductErrorEntity>> callBack) {
        ProductHttpManager.updateProduct(wrappedProduct.getJSONObject(), getCallBack(wrappedProduct, callBack));
    }

    private JsonCallback<ProductResult> getCallBack(final ProductParams wrappedProduct, final CallBack<Product, List<ProductErrorEntity>> callBack) {
        mLoadingDialog.show();
        return new JsonCallback<ProductResult>() {
            @Override
            public void onSuccess(final ProductResult data) {
                mLoadingDialog.dismiss();
                if (data == null || data.Result == null) {
                    // A missing body or result is handled like a transport error: the dialog
                    // closes, the callback receives null, and a dialog shows the message, or a
                    // fixed unknown-error text when data itself is null.
                    onError(data == null ? "未知错误" : data.Msg);
                    return;
                }

                final ProductResult.Result prompt = data.Result;
                // Only status 200 counts as success; any other status takes the error path even
                // though a Result came back.
                if (data.Status == 200) {
                    callBack.onSuccess(prompt.getProduct());
                    EventBus.getDefault().post(new ProductCountEvent()); //创建信息成功 通知信息数量变更
                } else {
                    //错误提示
                    if (prompt.PromptModel != null) {
                        // callBack.onError runs right after the prompt is shown. With a confirm
                        // prompt, the same callback can therefore receive a second result later,
                        // once the resubmitted request returns.
                        errorTip(prompt, wrappedProduct, callBack);
                    } else {
                        MimevioDialog.createBuilder(context, 1).setTitle(data.Msg).show();
                    }
                    callBack.onError(prompt.CheckResult);
                }

            }

            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
                callBack.onError(null);
                MimevioDialog.createBuilder(context, 1).setTitle(msg).show();
            }
        };
    }

    private void errorTip(final ProductResult.Result prompt, final ProductParams wrappedProduct, final CallBack<Product, List<ProductErrorEntity>> callBack) {
        // ShowType 0 shows a toast, 1 a single-button dialog and 2 a two-button dialog that can
        // resubmit. Other values show nothing beyond the onError already sent.
        if (prompt.PromptModel.ShowType == 0) {
            GlobalUtil.shortToast(prompt.PromptModel.Prompt);
        } else if (prompt.PromptModel.ShowType == 1) {
            MimevioDialog.createBuilder(context, 1).setSubmitName(prompt.PromptModel.FirstButton)
                    .setMessage(prompt.PromptModel.Prompt).show();
        } else if (prompt.PromptModel.ShowType == 2) {
            MimevioDialog.Listener listener = new MimevioDialog.Listener() {
                @Override
                public void onClick(View dialog, MimevioDialog.ClickType type) {
                    if (type == MimevioDialog.ClickType.CONFIRM) {
                        // The server-chosen operate type is written into the same parameters
                        // before resending, and an empty ProductId picks create over update.
                        wrappedProduct.setOperateType(prompt.PromptModel.OperateType);
                        if (TextUtils.isEmpty(wrappedProduct.getProduct().ProductId)) {
                            createProduct(wrappedProduct, callBack);
                        } else {
                            updateProduct(wrappedProduct, callBack);
                        }
                    }
                }
            };
            MimevioDialog.createBuilder(context).setCancelName(prompt.PromptModel.FirstButton).setSubmitName(prompt.PromptModel.SecondButton)
                    .setMessage(prompt.PromptModel.Prompt).setListener(listener)
                    .show();

        }
    }

    //提交信息有效性验证
    public List<ProductErrorEntity> checkParams(Product product) {
        // An empty result means the product passed every check. Each entry's key comes from
        // ProductErrorEnum.getName, so the key is empty when no matching string resource exists.
        List<ProductErrorEntity> list = new ArrayList<ProductErrorEntity>();
        if (TextUtils.isEmpty(product.Title)) {
            list.add(new ProductErrorEntity(ProductErrorEnum.PRODUCT_TITLE_TAG.getName(), "商品名称不能为空"));
        }
        if (TextUtils.isEmpty(product.getBrand().getBrandNames())) {
            list.add(new ProductErrorEntity(ProductErrorEnum.PRODUCT_BRAND_TAG.getName(), "品牌不能为空"));
        }
        if (TextUtils.isEmpty(product.getCategory().CategoryName)) {
            list.add(new ProductErrorEntity(ProductErrorEnum.PRODUCT_CATEGORY_TAG.getName(), "商品品类不能为空"));
        }
        if (product.getPictures().isEmpty()) {
            list.add(new ProductErrorEntity(ProductErrorEnum.PRODUCT_PICTURE_TAG.getName(), "商品图片不能为空"));
        }
        if (product.productAttrResult != null && product.productAttrResult.hasUnFill()) {
            list.add(new ProductErrorEntity(ProductErrorEnum.PRODUCT_ATTR_TAG.getName(), "商品属性的必填项不能为空"));
        }
        if(null==product.DescriptionModel|| product.DescriptionModel.isEmpty()){
            list.add(new ProductErrorEntity(ProductErrorEnum.PRODUCT_DESC_TAG.getName(), "商品描述需包含文字"));
        }
        // specType 0 is rejected outright; 1 checks the product's own price and stock, and 2
        // checks its SKU list.
        if (product.specType == 0) {
            list.add(new ProductErrorEntity(ProductErrorEnum.PRODUCT_SKU_TYPE_TAG.getName(), "商品规格不能为空"));
        } else if (product.specType == 1) {
            if (TextUtils.isEmpty(product.Price)) {
                list.add(new ProductErrorEntity(ProductErrorEnum.PRODUCT_PRICE_TAG.getName(), "商品的价格不能为空"));
            }
            // Stock below 1 is an error only for a new product, meaning one with an empty
            // ProductId.
            if (product.StockNum < 1 && TextUtils.isEmpty(product.ProductId)) {
                list.add(new ProductErrorEntity(ProductErrorEnum.PRODUCT_STOCK_TAG.getName(), "商品的库存不能为空"));
            }
        }else if(product.specType == 2){
            if(product.getProductSKUEntity().isEmpty()){
                list.add(new ProductErrorEntity(ProductErrorEnum.PRODUCT_SKU_TAG.getName(), "商品规格内容不能为空"));
            }
            // This writes into the product being checked: StockNum is overwritten with the SKU
            // total even when other checks fail.
            product.StockNum = SKUController.getProductTotalStock(product.getProductSKUEntity().getSKUList());
        }

        // Since && binds tighter than ||, this reads (MultiLogistics != 1 && DelType == -1) ||
        // DelType == 0. DelType 0 is always rejected, while DelType -1 passes in multi-logistics
        // mode; for example, MultiLogistics 1 with DelType -1 adds no error.
        if (product.MultiLogistics != 1 && product.DelType == -1 || product.DelType == 0) { // 配送方式
            list.add(new ProductErrorEntity(ProductErrorEnum.PRODUCT_DELIVERY_TAG.getName(), "配送方式不能为空"));
        }
        if (product.MultiLogistics == 1 && TextUtils.isEmpty(product.FlightBalance)) { // 多物流
            list.add(new ProductErrorEntity(ProductErrorEnum.PRODUCT_MLFB_TAG.getName(), "多物流模式差价不能为空"));
        }
        List<FreightPriceEntity> freightList = product.getFreightList();
        for (FreightPriceEntity freightPriceEntity : freightList) {
            // In multi-logistics mode a chosen SailProtect entry gets its own error tag and skips
            // the generic check below. Every other chosen entry with PatternId 0 gets the generic
            // tag and a message named after its delivery type.
            if (product.MultiLogistics == 1 && freightPriceEntity.DelType == DeliveryTypeEnum.SailProtect.getCode() && freightPriceEntity.Choosed) {
                if (freightPriceEntity.PatternId == 0) {
                    list.add(new ProductErrorEntity(ProductErrorEnum.PRODUCT_BEIHAIFREIGHT_TAG.getName(), "贝海直邮运费模板没有填写"));
                }
                continue;
            }
            if (freightPriceEntity.Choosed && freightPriceEntity.PatternId == 0) {
                list.add(new ProductErrorEntity(ProductErrorEnum.PRODUCT_FREIGHT_TAG.getName(), DeliveryTypeEnum.getByCode(freightPriceEntity.DelType).getText() + "运费模板没有填写"));
            }
        }
        boolean timing = checkSaleDate(product);
        if (timing) {
            list.add(new ProductErrorEntity(ProductErrorEnum.PRODUCT_TIMING_TAG.getName(), "定时上架时间不能为空"));
        }

        // One summary dialog covers all errors whatever their number, and the per-field detail
        // exists only in the returned list.
        if (!list.isEmpty()) {
            String msg = "信息无法保存，不合规的部分已标识，请修改后再保存";
            MimevioDialog.createBuilder(context, 1).setTitle(msg).show();
        }
        return list;
    }

    //检查上架时间是否合法
    public boolean checkSaleDate(Product product) {
        // Returns true when the timing is missing, not when it is valid. OnSaleType 1 with an
        // empty StartTime gives true, but a non-empty ActivityId with AutoLongSale false forces
        // false.
        boolean timing = false;
        if (product.OnSaleType == 1 && TextUtils.isEmpty(product.StartTime)) { // 定时上架
            timing = true;
        }
        if(!TextUtils.isEmpty(product.ActivityId)){
            if(!product.AutoLongSale){
                timing = false;
            }
        }
        return timing;
    }
}
