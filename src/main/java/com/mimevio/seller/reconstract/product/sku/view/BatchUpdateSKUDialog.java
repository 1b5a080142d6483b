/*
 * A modal dialog that collects one price, stock, new-guest price, VIP price and weight to apply to
 * several SKUs at once. The constructor inflates the layout, binds the fields and attaches
 * watchers to the three price inputs, and show clears the inputs each time the dialog opens.
 * submit copies the trimmed texts into a fresh SKUEntity and runs checkEmptySKU. It passes control
 * to the base dialog's submit only when that check finds no problem, after which callers read the
 * values through getSKUEntity.
 */
package com.mimevio.seller.reconstract.product.sku.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.product.manager.DecimalWatcher;
import com.mimevio.seller.reconstract.product.sku.controller.SKUController;
import com.mimevio.seller.reconstract.product.sku.controller.SKUEntity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.utils.Convert;

public class BatchUpdateSKUDialog extends MimevioDialog {

    @InjectView(R.id.sku_price_view)
    EditText skuPriceView;

    @InjectView(R.id.stock_count_view)
    EditText skuStockView;


    @InjectView(R.id.sku_privilege_view)
    EditText skuPrivilegeView;

    @InjectView(R.id.sku_vip_view)
    EditText skuVipView;

    @InjectView(R.id.weight_view)
    EditText weightView;

    @InjectView(R.id.batch_price_tip_view)
    TextView batchPriceTipView;

    @InjectView(R.id.batch_stock_tip_view)
    TextView batchStockTipView;

    @InjectView(R.id.batch_nprice_tip_view)
    TextView batchNpriceTipView;

    @InjectView(R.id.batch_vprice_tip_view)
    TextView batchVpriceTipView;

    /**
     * Root of the inflated layout; the injected fields are looked up inside it, and getContentView
     * exposes it.
     */
    private View contentView = null;

    /**
     * Null until the first submit, then replaced by a new entity on every submit, including one
     * that fails validation.
     */
    private SKUEntity mSKUEntity = null;

    public BatchUpdateSKUDialog(Context context) {
        super(context, 0);

        init();
    }

    private void init() {
        // Keeps the soft keyboard shown while the dialog window has focus.
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setTitle("批量设置");
        contentView = inflaterFactory.inflate(R.layout.dialog_batch_update_sku_layout, null);
        // Must run before the listeners below, which use the injected fields.
        ButterKnife.inject(this, contentView);
        setContentView(contentView);

        setCancelable(false);
        // The three price fields each get a DecimalWatcher built with argument 2; stock and weight
        // get none.
        skuPriceView.addTextChangedListener(DecimalWatcher.newWatcher(2));
        skuVipView.addTextChangedListener(DecimalWatcher.newWatcher(2));
        skuPrivilegeView.addTextChangedListener(DecimalWatcher.newWatcher(2));
    }

    public void show() {
        super.show();

        introspector();
    }

    /**
     * Weight is stored with the other values but plays no part in validation.
     */
    @Override
    public void submit(View view) {
        mSKUEntity = new SKUEntity();

        mSKUEntity.Price = skuPriceView.getText().toString().trim();
        mSKUEntity.StockNum = skuStockView.getText().toString().trim();
        mSKUEntity.NewGuestPrice = skuPrivilegeView.getText().toString().trim();
        mSKUEntity.VipPrice = skuVipView.getText().toString().trim();
        mSKUEntity.Weight = weightView.getText().toString().trim();

        if (!checkEmptySKU()){
            super.submit(view);
        }
    }

    /**
     * Returns true when something is wrong, so submit treats false as the go-ahead. All tips are
     * hidden first so each run shows only the current problems, and every check runs, so several
     * tips can appear together. If price, stock, new-guest and VIP are all empty, a toast asks for
     * data and nothing else is checked.
     */
    private boolean checkEmptySKU() {
        boolean pass = false;

        batchPriceTipView.setVisibility(View.GONE);
        batchNpriceTipView.setVisibility(View.GONE);
        batchVpriceTipView.setVisibility(View.GONE);
        batchStockTipView.setVisibility(View.GONE);

        if (TextUtils.isEmpty(mSKUEntity.Price)
                && TextUtils.isEmpty(mSKUEntity.StockNum)
                && TextUtils.isEmpty(mSKUEntity.NewGuestPrice)
                && TextUtils.isEmpty(mSKUEntity.VipPrice)) {

            GlobalUtil.shortToast("请填写数据");

            pass = true;
        } else {

            // The new-guest and VIP checks sit inside this branch, so they run only when a price
            // was entered.
            if (!TextUtils.isEmpty(mSKUEntity.Price)) {
                if (TextUtils.isEmpty(mSKUEntity.Price)) {
                    batchPriceTipView.setText("记得设定商品规格的价格哦");
                    batchPriceTipView.setVisibility(View.VISIBLE);
                    pass = true;
                } else {
                    if (Convert.toDouble(mSKUEntity.Price) < 0.01) {
                        batchPriceTipView.setText("售价最低不能小于0.01");
                        batchPriceTipView.setVisibility(View.VISIBLE);

                        pass = true;
                    }
                }

                // Example: price 10 with new-guest price 12 fails since 10 < 12; a new-guest price
                // of 8 passes this test and is then compared with the environment minimum.
                if (!SKUController.isNumberEmpty(mSKUEntity.NewGuestPrice)) {
                    double skuPrice = Convert.toDouble(mSKUEntity.Price);
                    double npPrice = Convert.toDouble(mSKUEntity.NewGuestPrice);
                    if (skuPrice < npPrice) {
                        batchNpriceTipView.setText("哈尼，新客价不能超过售价");
                        batchNpriceTipView.setVisibility(View.VISIBLE);
                        pass = true;
                    } else {
                        if (npPrice < MimevioEnvironment.getMinNewCustomerPrice()) {
                            batchNpriceTipView.setText("新客价不能小于" + MimevioEnvironment.getMinNewCustomerPrice());
                            batchNpriceTipView.setVisibility(View.VISIBLE);

                            pass = true;
                        }
                    }

                    // Only a warning toast; pass is not changed. With a rate of 50 and price 10
                    // the bound is 50 × 0.01 × 10 = 5, so a new-guest price of 4 warns but does
                    // not block submission by itself.
                    if (npPrice < MimevioEnvironment.getCustomerPriceRate() * 0.01 * skuPrice) {
                        GlobalUtil.shortToast("提醒一下咯~哈尼设置的新客价格低于售价的" + MimevioEnvironment.getCustomerPriceRate() + "%咯");
                    }
                }

                // Same two-step rule as the new-guest price, checked against the VIP minimum and
                // the VIP rate.
                if (!SKUController.isNumberEmpty(mSKUEntity.VipPrice)) {
                    double skuPrice = Convert.toDouble(mSKUEntity.Price);
                    double vPrice = Convert.toDouble(mSKUEntity.VipPrice);
                    if (skuPrice < vPrice) {
                        batchVpriceTipView.setText("VIP价不能超过售价");
                        batchVpriceTipView.setVisibility(View.VISIBLE);
                        pass = true;
                    } else {
                        if (vPrice < MimevioEnvironment.getMinVipPrice()) {
                            batchVpriceTipView.setText("VIP价不能小于" + MimevioEnvironment.getMinVipPrice());
                            batchVpriceTipView.setVisibility(View.VISIBLE);

                            pass = true;
                        }
                    }

                    if (vPrice < MimevioEnvironment.getVipPriceRate() * 0.01 * skuPrice) {
                        GlobalUtil.shortToast("提醒一下咯~哈尼设置的VIP价格低于售价的" + MimevioEnvironment.getVipPriceRate() + "%咯");
                    }
                }
            }

            // Stock is required whenever any of the four fields is filled. The accepted range is 1
            // to 100000 inclusive: "0" fails the first test, "100001" the second, and "100000"
            // passes.
            if (TextUtils.isEmpty(mSKUEntity.StockNum)) {
                batchStockTipView.setText("记得设定商品规格的库存哦");
                batchStockTipView.setVisibility(View.VISIBLE);
                pass = true;
            } else {
                if (Convert.toLong(mSKUEntity.StockNum) < 1) {
                    batchStockTipView.setText("设定库存不能为0");
                    batchStockTipView.setVisibility(View.VISIBLE);

                    pass = true;
                } else if(Convert.toLong(mSKUEntity.StockNum) > 100000){
                    batchStockTipView.setText("设定库存不能大于10万");
                    batchStockTipView.setVisibility(View.VISIBLE);
                    pass = true;
                }
            }
        }

        return pass;
    }

    public View getContentView() {
        return contentView;
    }

    public SKUEntity getSKUEntity(){
        return mSKUEntity;
    }

    /**
     * Runs on every show, so the dialog opens with price, stock, new-guest and VIP empty; the
     * weight field keeps its earlier text.
     */
    private void introspector() {

        skuPriceView.setText("");
        skuStockView.setText("");
        skuPrivilegeView.setText("");
        skuVipView.setText("");
    }
}
