/*
 * Shows one product's purchase detail: a header with price, deposit, stock and payment counts, an
 * image strip, and a list of per-catalog buy-helper rows. The product id comes from the intent
 * bundle written by PurchaseActivity, and the activity finishes if it is missing. Data is fetched
 * through PurchaseHttp.getPurchaseDetail on create, again on every restart, and whenever a
 * PurchaseModifyCountModel event with a Result arrives on EventBus. Registration in onCreate and
 * onRestart is undone in onStop, so events posted while the activity is stopped are not received.
 */
package com.mimevio.seller.reconstract.purchase.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.purchase.adapter.DetaileImageAdapter;
import com.mimevio.seller.reconstract.purchase.adapter.PurChaseListAdapter;
import com.mimevio.seller.reconstract.purchase.manager.PurchaseHttp;
import com.mimevio.seller.reconstract.purchase.manager.PurchaseUtils;
import com.mimevio.seller.reconstract.purchase.model.PurchaseDetailModel;
import com.mimevio.seller.reconstract.purchase.model.PurchaseModifyCountModel;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.ui.view.YmtListView;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.StringUtil;
import com.tortanix.framework.widget.HorPlainListView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PurchaseDetailActivity extends BaseActivity {

    @InjectView(R.id.back)
    ImageButton back;
    @InjectView(R.id.purchase_tip)
    TextView purchaseTip;
    @InjectView(R.id.purchase_need_listView)
    YmtListView purchaseNeedListView;
    @InjectView(R.id.fullscreen_loading_root)
    LinearLayout fullscreenLoadingRoot;
    @InjectView(R.id.detail_hpListview)
    HorPlainListView detailHpListview;
    @InjectView(R.id.detail_des)
    TextView detailDes;
    @InjectView(R.id.detail_payment)
    TextView detailPayment;
    @InjectView(R.id.detail_sale_price)
    TextView detailSalePrice;
    @InjectView(R.id.detail_stock_num)
    TextView detailStockNum;
    @InjectView(R.id.detail_not_pay)
    TextView detailNotPay;
    @InjectView(R.id.detail_has_pay)
    TextView detailHasPay;

    private PurChaseListAdapter purChaseListAdapter;
    private DetaileImageAdapter imageAdapter;
    private String productId;
    /**
     * Latest parsed detail response; it is replaced on every successful load, even when the checks
     * in initData then reject it.
     */
    private PurchaseDetailModel detailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_detail);
        ButterKnife.inject(this);
        // Registered here and in onRestart; onStop is the matching unregister for both.
        EventBus.getDefault().register(this);
        init();
    }

    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }

    private void init() {
        // initParam runs first so productId is set before initData requests it.
        initParam();
        initView();
        initData();
    }

    private void initView() {
        // The leading spaces indent the tip text.
        purchaseTip.setText("     "+StringUtil.getString(R.string.tip_order_specifs));
    }

    private void initParam() {
        Bundle bundle = getIntent().getBundleExtra("trans_buddle_data");
        // A missing bundle or an empty product id closes the screen through finish.
        if (null == bundle) {
            finish();
            return;
        }

        productId = bundle.getString("data://product_id");
        if (TextUtils.isEmpty(productId)) {
            finish();
        }
    }

    private void initData() {
        PurchaseHttp.getPurchaseDetail(productId, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                detailModel = (PurchaseDetailModel) data;
                // A missing model, result, product or buy-helper list, or an empty list, returns
                // with no message and leaves the current views as they were.
                if (null == detailModel ||
                        null == detailModel.Result ||
                        null == detailModel.Result.Product ||
                        null == detailModel.Result.BuyHelper ||
                        detailModel.Result.BuyHelper.size() <= 0
                        ) {
                    return;

                }
                // Each accepted load builds a fresh list adapter and image adapter rather than
                // updating the old ones.
                bindViewData(detailModel.Result);
            }

            @Override
            public void onFailed(String failMsg) {
                super.onFailed(failMsg);
                GlobalUtil.shortToast(failMsg);
            }
        });
    }

    private void bindViewData(PurchaseDetailModel.ResultEntity result) {
        bindPurchaseList(result.BuyHelper);
        bindHeadView(result.Product);
    }

    private void bindHeadView(PurchaseDetailModel.ProductEntity product) {
        // The tip is wrapped in a red font tag and placed before the product name, so "[包邮]" then
        // the title; an empty tip leaves only the name.
        detailDes.setText(Html.fromHtml("<font color=\"#ff0000\">" + PurchaseUtils.getPurchaseTip(product)
                + "</font>" + product.Product));
        detailPayment.setText(product.Earnest);
        // Concatenating with the empty string turns a null field into the text "null" rather than
        // a blank.
        detailSalePrice.setText("" + product.Price);
        detailStockNum.setText("" + product.StockNum);
        detailNotPay.setText("" + product.NoPayment);
        detailHasPay.setText("" + product.IsPayment);
        imageAdapter = new DetaileImageAdapter(this, product.ProductPic);
        detailHpListview.setAdapter(imageAdapter);
    }

    private void bindPurchaseList(List<PurchaseDetailModel.BuyHelperEntity> buyHelperList) {
        purChaseListAdapter = new PurChaseListAdapter(this);
        purchaseNeedListView.setAdapter(purChaseListAdapter);
        purChaseListAdapter.addList(buyHelperList);
    }

    /**
     * EventBus calls this on the main thread for each PurchaseModifyCountModel posted while the
     * activity is registered; a null Result causes no reload.
     */
    public void onEventMainThread(PurchaseModifyCountModel modifyCountModel) {
        if (null != modifyCountModel.Result) {
            //重新请求
            initData();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-registers after the unregister in onStop and reloads so the screen shows fresh data
        // on return.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Updates posted while the activity is stopped are missed here, and the reload in
        // onRestart covers them instead.
        EventBus.getDefault().unregister(this);
    }
}
