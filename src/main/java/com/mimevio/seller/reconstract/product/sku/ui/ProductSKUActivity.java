/*
 * Lets the seller edit a product's specs and the SKU rows built from them, then hands both back to
 * the caller in the result intent. open() starts it for a result with the lists and an action
 * type, and onCreate reads them, puts a header with the spec adapter and batch edit above the SKU
 * list, and reads the shared multi-logistics and reserve singletons. Spec changes, whether they
 * come back from ProductSpecActivity or arrive through onInteraction, rebuild the SKU rows with
 * SKUGenerater. Picture picks and barcode scans are routed to adapter callbacks that onInteraction
 * stores before launching them. confirm runs the checks and prompts, then a remote sensitive-word
 * check, before setResult finishes.
 */
package com.mimevio.seller.reconstract.product.sku.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.selector_pictures.SelectPictureUtils;
import com.mimevio.seller.reconstract.product.manager.MultiLogisticsProduct;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.manager.ReserveProduct;
import com.mimevio.seller.reconstract.product.sku.adapter.SKUAdapter;
import com.mimevio.seller.reconstract.product.sku.adapter.SpecAttrAdapter;
import com.mimevio.seller.reconstract.product.sku.adapter.SpecDetailAdapter;
import com.mimevio.seller.reconstract.product.sku.controller.SKUController;
import com.mimevio.seller.reconstract.product.sku.controller.SKUEntity;
import com.mimevio.seller.reconstract.product.sku.controller.SKUGenerater;
import com.mimevio.seller.reconstract.product.sku.controller.SKUUtils;
import com.mimevio.seller.reconstract.product.sku.controller.SpecEntity;
import com.mimevio.seller.reconstract.product.ui.ReserveSkuPromptDialog;
import com.mimevio.seller.reconstract.product.view.ProductSkuHeader;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.zxing.activity.CaptureActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductSKUActivity extends BaseActivity implements OnInteractionListener {

    /**
     * Extra keys shared by open(), initParams and setResult; the spec and SKU keys are read on
     * start and written back into the result.
     */
    public static final String ACTION_TYPE = "ACTION_TYPE";
    public static final String PRODUCT_SPEC_LIST = "PRODUCT_SPEC_LIST";
    public static final String PRODUCT_SKU_LIST = "PRODUCT_SKU_LIST";
    public static final String PRODUCT_SKU_ClOSE_MULTI = "PRODUCT_SKU_ClOSE_MULTI";
    /**
     * Request code used by open(); the caller matches it in its own onActivityResult.
     */
    public static final int PRODUCT_SKU_REQUEST = 0x113;
    /**
     * Request code for the barcode scanner launched from onInteraction, handled in
     * onActivityResult.
     */
    public static final int SCAN_PRODUCT_NUMBER_REQUEST = 0x114;

    @InjectView(R.id.sku_list_view)
    ListView skuListView;
    @InjectView(R.id.sku_empty_view)
    TextView skuEmptyView;
    @InjectView(R.id.confirm_button)
    View confirmButton;

    private ProductSkuHeader mProductSkuHeader = null;

    private SKUAdapter mSKUAdapter = null;
    private SpecDetailAdapter mSpecDetailAdapter = null;

    /**
     * Builds a fresh SKU list from the current spec list whenever the specs change.
     */
    private SKUGenerater mSKUGenerater = null;

    /**
     * Defaults to 0 when the extra is absent; 1 disables header widgets, 2 locks them, and 2 or 3
     * let confirm accept empty stock.
     */
    private int actionType = 0;

    private List<SKUEntity> mSKUList = null;
    private List<SpecEntity> mSpecList = null;

    /**
     * Stored by onInteraction just before the picture picker opens and used when the upload
     * succeeds; null until then.
     */
    private SpecAttrAdapter.AddAttrPictureCallBack mAddAttrPictureCallBack = null;

    /**
     * Stored by onInteraction just before the scanner starts and used in onActivityResult; null
     * until then.
     */
    private SKUAdapter.ScanProductNumberCallBack mScanProductNumberCallBack = null;
    //以下是多物流增加
    private boolean isMutiLogistics = false;
    /**
     * Written into the result; set to true only when the user confirms the prompt in showCheckSku.
     */
    private boolean closeMulti = false;

    //多物流价格差异
    private double priceDisparities;
    /**
     * Set only when the multi-logistics singleton exists; otherwise these keep their defaults and
     * are not passed on.
     */
    private List<Integer> defaultLogisticsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_sku_layout);
        // Must follow setContentView so the required views exist, and precede init, which uses
        // them.
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        initParams();
        initView();
    }

    private void initParams() {
        Intent intent = getIntent();
        actionType = intent.getIntExtra(ACTION_TYPE, 0);
        // These are null when open() was called with null lists, since it skips those extras.
        mSpecList = (List<SpecEntity>) intent.getSerializableExtra(PRODUCT_SPEC_LIST);
        mSKUList = (List<SKUEntity>) intent.getSerializableExtra(PRODUCT_SKU_LIST);
        initMultiLogistic();
    }

    private void initMultiLogistic() {
        MultiLogisticsProduct multiLogisticsProduct = MultiLogisticsProduct.getInstance();
        // With no singleton, multi-logistics is treated as off.
        if (multiLogisticsProduct == null) {
            isMutiLogistics = false;
        } else {
            isMutiLogistics = multiLogisticsProduct.isOpenMultiLogistics();
            priceDisparities = multiLogisticsProduct.getPriceDisparities();
            defaultLogisticsList = multiLogisticsProduct.getChoosedDeliveries();
        }

    }

    private void initView() {
        mSKUGenerater = new SKUGenerater();

        // addSpecification opens the spec editor with the current specs, whose result returns
        // under PRODUCT_SPEC_REQUEST; updateSKU copies one template SKU onto every row that is not
        // forbidden and then redraws the list.
        mProductSkuHeader = new ProductSkuHeader(this) {
            @Override
            public void addSpecification() {
                ProductSpecActivity.open(ProductSKUActivity.this, ProductSKUActivity.this.mSpecDetailAdapter.getList());
            }

            @Override
            public void updateSKU(SKUEntity skuEntity) {
                ProductSKUActivity.this.batchUpdateSKU(skuEntity);
                ProductSKUActivity.this.mSKUAdapter.notifyDataSetChanged();
            }
        };
        mProductSkuHeader.setSpecsLabel(SKUUtils.specListToString(mSpecList));

        mSpecDetailAdapter = new SpecDetailAdapter(this, actionType);
        mSpecDetailAdapter.addList(mSpecList);
        mProductSkuHeader.setSpecDetailAdapter(mSpecDetailAdapter);

        mSKUAdapter = new SKUAdapter(this, actionType);
        // Multi-logistics settings go to the adapter before the rows are added.
        if (isMutiLogistics) {
            mSKUAdapter.setIsMutilogistic(true);
            mSKUAdapter.setPriceDisparities(priceDisparities);
            mSKUAdapter.setDefaultLogisticList(defaultLogisticsList);
        }
        // Registered before the rows are added, so the header, confirm button and empty view
        // follow change notifications from then on.
        mSKUAdapter.registerDataSetObserver(dataSetObserver);
        mSKUAdapter.addList(mSKUList);
        skuListView.addHeaderView(mProductSkuHeader);
        skuListView.setAdapter(mSKUAdapter);

        if (actionType == 1) {
            SKUController.prohibitWidget(mProductSkuHeader, null);
        } else if (actionType == 2) {
            ProductUtils.activityLockWidget(mProductSkuHeader);
        }

        // Warns on entry when the reserve option is on but no SKU is marked for reserve.
        ReserveProduct reserveProduct = ReserveProduct.getInstance();
        if (reserveProduct != null && reserveProduct.isOpenReserve()) {
            if (!SKUController.isContainReserve(mSKUAdapter.getList())) {
                ReserveSkuPromptDialog.showPrompt(this);
            }
        }
    }

    @OnClick(R.id.confirm_button)
    public void confirm() {
        // Empty stock is allowed only for action types 2 and 3.
        boolean canAllowStockEmtpy = actionType == 2
                || actionType == 3;
        // A true result from this check or the next two stops the submission here.
        if (SKUController.checkSKUList(mSKUAdapter.getList(), canAllowStockEmtpy)) {
            return;
        }

        if (SKUController.checkReserveSKUs(mSKUAdapter.getList())) {
            return;
        }

        if (SKUController.checkSpecList(mSpecDetailAdapter.getList())) {
            return;
        } else {
            /*
            发布时选择了预订商品选项，但是却没有根据规格勾选预订商品，提示是否确认提交该商品的预订功能将被关闭
             */
            ReserveProduct reserveProduct = ReserveProduct.getInstance();
            if (reserveProduct != null && reserveProduct.isOpenReserve()) {
                if (!SKUController.isContainReserve(mSKUAdapter.getList())) {
                    String msg = "您发布的商品选择了预订商品的选项，但还未勾选需作为预订售卖的规格,该商品将作为非预订商品售卖。确定提交吗?";
                    MimevioDialog.createBuilder(this, 2)
                            .setMessage(msg)
                            .setListener(new MimevioDialog.Listener() {
                                @Override
                                public void onClick(View view, MimevioDialog.ClickType clickType) {
                                    if (clickType == MimevioDialog.ClickType.CONFIRM) {
                                        ReserveProduct.getInstance().close();
                                        // Re-runs confirm() from the start so the remaining checks
                                        // still apply once the reserve option is closed.
                                        confirm();
                                    }
                                }
                            }).show();
                    return;
                }
            }
            // Multi-logistics is on but no SKU offers it, so showCheckSku asks before going on;
            // closeMulti is reset so it becomes true only through that prompt's confirm.
            if (isMutiLogistics && !SKUController.isContainMultiLogistics(mSKUAdapter.getList())) {
                closeMulti = false;
                showCheckSku();
                return;
            }
        }
        checkSensitive();

    }

    /**
     * The loading dialog is dismissed on both outcomes; only success moves on to setResult, and
     * failure shows the message and keeps the screen open.
     */
    public void checkSensitive() {
        mLoadingDialog.setText("处理中...");
        mLoadingDialog.show();

        SKUController.checkSensitiveKey(mSpecDetailAdapter.getList(), new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                mLoadingDialog.dismiss();
                setResult();
            }

            @Override
            public void onFailed(String failMsg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(failMsg);
            }
        });
    }

    public void showCheckSku() {
        MimevioDialog.createBuilder(this, 2)
                .setMessage("该商品已开启多物流服务，但您未勾选提供多物流服务的规格，提交后该商品的多物流服务将被关闭。确定提交吗？")
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View view, MimevioDialog.ClickType clickType) {
                        if (clickType == MimevioDialog.ClickType.CONFIRM) {
                            closeMulti = true;
                            // SKU multi-logistics is cleared before the check so the result
                            // carries the cleared rows.
                            SKUController.clearSkuMultilogistics(mSKUAdapter.getList());
                            checkSensitive();
                        }
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            //规格添加
            if (requestCode == ProductSpecActivity.PRODUCT_SPEC_REQUEST) {
                mSpecList = (List<SpecEntity>) data.getSerializableExtra(
                        PRODUCT_SPEC_LIST);
                mProductSkuHeader
                        .setSpecsLabel(SKUUtils.specListToString(mSpecList));
                mSpecDetailAdapter.setList(mSpecList);
                // SKUs are rebuilt from scratch here, so values typed into earlier rows are not
                // carried over, unlike in onInteraction.
                mSKUAdapter.setList(mSKUGenerater.generater(mSpecDetailAdapter.getList()));
            } else if (requestCode == SelectPictureUtils.REQUEST_IMAGE) {//图片上传
                List<String> list = data
                        .getStringArrayListExtra("select_result");
                // Only the first selected path is uploaded.
                if (list != null && !list.isEmpty()) {
                    uploadAttrPicture(list.get(0));
                }
            } else if (requestCode == SCAN_PRODUCT_NUMBER_REQUEST) {
                String code = data.getStringExtra("result");
                if (!TextUtils.isEmpty(code)) {
                    // mScanProductNumberCallBack was stored in onInteraction before the scanner
                    // was started.
                    mScanProductNumberCallBack.callBack(code);
                }
            }
        }
    }

    private void uploadAttrPicture(String path) {
        mLoadingDialog.setText("上传中...");
        mLoadingDialog.show();
        SKUController.uploadAttrPicture(path, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                mLoadingDialog.dismiss();
                // On success the data is cast to String and handed to the callback stored when the
                // picker was opened.
                mAddAttrPictureCallBack.callBack((String) data);
            }

            @Override
            public void onFailed(String failMsg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(failMsg);
            }
        });
    }

    @Override
    public void onInteraction(Object obj) {
        // Dispatches on the object's type; anything other than the two callback types is treated
        // as a spec change.
        if (obj instanceof SpecAttrAdapter.AddAttrPictureCallBack) {
            mAddAttrPictureCallBack = (SpecAttrAdapter.AddAttrPictureCallBack) obj;
            SelectPictureUtils.selectPicture(this, true);
        } else if (obj instanceof SKUAdapter.ScanProductNumberCallBack) {
            mScanProductNumberCallBack = (SKUAdapter.ScanProductNumberCallBack) obj;
            CaptureActivity.startBarCodeView(this, SCAN_PRODUCT_NUMBER_REQUEST);
        } else {
            // The old rows are copied before setList replaces them, and copyOldSKUValue receives
            // them with the fresh list built from the current specs.
            List<SKUEntity> oList = new ArrayList<>(mSKUAdapter.getList());
            List<SKUEntity> nList = mSKUGenerater.generater(mSpecDetailAdapter.getList());
            SKUController.copyOldSKUValue(nList, oList);
            mSKUAdapter.setList(nList);
        }
    }

    private void batchUpdateSKU(SKUEntity skuEntity) {
        for (SKUEntity entity : mSKUAdapter.getList()) {
            // Forbidden SKUs keep their own values during a batch edit.
            if (entity.IsForbiddenSku) {
                continue;
            }

            entity.copyValue(skuEntity);
        }
    }

    private void setResult() {
        // Reuses the launching intent, so its other extras such as ACTION_TYPE stay in the result
        // beside the updated lists.
        Intent intent = getIntent();
        intent.putExtra(PRODUCT_SPEC_LIST, (Serializable) mSpecDetailAdapter.getList());
        intent.putExtra(PRODUCT_SKU_ClOSE_MULTI, closeMulti);
        intent.putExtra(PRODUCT_SKU_LIST,
                (Serializable) SKUController.fixSkuValue(mSKUAdapter.getList()));

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        // Only CONFIRM finishes, and setResult is not called, so the caller receives
        // RESULT_CANCELED.
        MimevioDialog.createBuilder(this, 2)
                .setTitle("哈尼，确认返回吗？")
                .setCancelName("取消")
                .setSubmitName("确认")
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View view, MimevioDialog.ClickType clickType) {
                        if (clickType == MimevioDialog.ClickType.CONFIRM) {
                            ProductSKUActivity.this.finish();
                        }
                    }
                }).show();
    }

    /**
     * For example, a spec list that yields no SKUs hides the batch section, disables confirm and
     * shows the empty view.
     */
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mProductSkuHeader.setBatchVisibility(mSKUAdapter.isEmpty() ? View.GONE : View.VISIBLE);
            confirmButton.setEnabled(!mSKUAdapter.isEmpty());
            skuEmptyView.setVisibility(mSKUAdapter.isEmpty() ? View.VISIBLE : View.GONE);
        }
    };

    public static void open(Activity context, int actionType, List<SpecEntity> specList,
                            List<SKUEntity> skuList) {
        Intent intent = new Intent(context, ProductSKUActivity.class);
        // Null lists are left out, so initParams reads them back as null.
        if (specList != null) {
            intent.putExtra(PRODUCT_SPEC_LIST, (Serializable) specList);
        }
        if (skuList != null) {
            intent.putExtra(PRODUCT_SKU_LIST, (Serializable) skuList);
        }
        intent.putExtra(ACTION_TYPE, actionType);
        context.startActivityForResult(intent, PRODUCT_SKU_REQUEST);
    }
}
