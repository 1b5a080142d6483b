/*
 * Manages the reserve (pre-sale) option of a product editing screen through one static instance
 * bound to an Activity's decor view. creater builds it and injects the views; setPresalePermission
 * and init supply the permission and the per-category rules, while setCategoryId, setDeliverId and
 * setSkuList feed in the form state. switchReserve decides whether a touch opens or closes
 * reserve, checkRules writes the eligibility message into the tip view, and makeAppearance
 * restyles the seven-day auto-renewal controls and posts stock and price warnings to
 * ProductErrorManager. After recycler runs, getInstance returns null until creater is called
 * again.
 */
package com.mimevio.seller.reconstract.product.manager;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnTouch;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.mimevio.seller.reconstract.product.model.ReservePermission;
import com.mimevio.seller.reconstract.product.model.ReserveRules;
import com.mimevio.seller.reconstract.product.sku.controller.SKUController;
import com.mimevio.seller.reconstract.product.sku.controller.SKUEntity;
import com.mimevio.seller.reconstract.product.view.AmountView;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.tortanix.framework.utils.Convert;

import java.util.List;

/**
 * 预定商品Manager
 */
public class ReserveProduct {

    /**
     * Holds at most one live manager; each creater call replaces it.
     */
    private static ReserveProduct instance;

    /**
     * Returns null before creater has run or after recycler.
     */
    public static ReserveProduct getInstance() {
        return instance;
    }

    public static ReserveProduct creater(Activity activity) {
        instance = new ReserveProduct(activity);
        return instance;
    }

    /**
     * Views are found through the window's decor view, so the ids are searched across the whole
     * screen; initView must come after inject because it attaches listeners to the injected
     * fields.
     */
    private ReserveProduct(Activity activity) {
        this.context = activity;
        View view = activity.getWindow().getDecorView();
        ButterKnife.inject(this, view);
        initView();
    }

    @InjectView(R.id.reserve_layout)
    View reserveLayout;
    @InjectView(R.id.reserve_label_view)
    TextView reserveLabelView;

    @InjectView(R.id.reserve_tip_view)
    TextView reserveTipView;

    @InjectView(R.id.reserve_check_view)
    RadioButton reserveCheckView;

    @InjectView(R.id.reserve_uncheck_view)
    RadioButton reserveUncheckView;
    @InjectView(R.id.stock_count_view)
    AmountView stockCountView;
    @InjectView(R.id.price_text_view)
    EditText priceTextView;

    @InjectView(R.id.delay_seven_day_check_box)
    CheckBox delaySevenDayCheckBox;
    @InjectView(R.id.delay_seven_day_label_view)
    TextView delaySevenDayLabelView;
    @InjectView(R.id.delay_seven_day_tip_view)
    TextView delaySevenDayTipView;
    @InjectView(R.id.sku_state_view)
    TextView skuStateView;
    @InjectView(R.id.add_product_sku_button)
    View fillSKU;

    @InjectView(R.id.spot_commodity_check_view)
    CheckBox spotCommodityCheckView;

    private Activity context = null;
    private ReservePermission mPermission = null;
    private ReserveRules mRules = null;
    private List<SKUEntity> skuList;

    /**
     * Both ids use -1 for "not set yet"; switchReserve refuses to open reserve while categoryId is
     * still -1.
     */
    private int deliverId = -1;
    private int categoryId = -1;


    /**
     * When value is true, rules for the current categoryId are fetched, and only a successful,
     * non-null response enables the reserve button and shows the section; when false, nothing
     * happens.
     */
    public void init(boolean value) {
        if (value) {
            getReserveRules(new OnInteractionListener<Boolean>() {
                @Override
                public void onInteraction(Boolean value) {
                    reserveCheckView.setEnabled(true);
                    reserveLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void initView() {

        // Stock and price edits refresh the stock and price warnings only while reserve is
        // switched on.
        stockCountView.setOnChangeListener(new OnInteractionListener<Long>() {
            @Override
            public void onInteraction(Long stockCount) {
                if (isOpenReserve())
                    makeAppearance();
            }
        });

        priceTextView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (isOpenReserve())
                    makeAppearance();
            }
        });
        // Keeps the two radio buttons opposite: each change of the check button sets the uncheck
        // button to the inverse state.
        reserveCheckView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                reserveUncheckView.setChecked(!isChecked);
            }
        });
    }

    /**
     * Acts on ACTION_DOWN only, and returns true for every event so that the touch is consumed and
     * the radio buttons change state only through switchReserve.
     */
    @OnTouch({R.id.reserve_check_view, R.id.reserve_uncheck_view})
    public boolean switchReserve(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            switchReserve();
        }
        return true;
    }

    /**
     * Checks run in order: a missing category only shows a tip, an open reserve is closed, and
     * otherwise opening is attempted only when the permission allows it.
     */
    public void switchReserve() {


        if (categoryId == -1) {
            reserveTipView.setText("未填写品牌品类的商品不能设置为预订商品");
        } else if (isOpenReserve()) {
            closeReserve();
        } else if (mPermission != null && mPermission.canPermit()) {
            // With no SKUs, the check button is set straight to the rule result. With SKUs, a
            // passing result asks for confirmation first, and a failing one leaves the button
            // unchecked.
            OnInteractionListener<Boolean> callback = new OnInteractionListener<Boolean>() {
                @Override
                public void onInteraction(Boolean value) {
                    if (skuList == null || skuList.isEmpty()) {
                        reserveCheckView.setChecked(value);
                        makeAppearance();
                    } else if (value) {
                        confirmOpen();
                    }
                }
            };

            // Cached rules are reused only when they were fetched for this same category (bindView
            // stamps categoryId on them); otherwise they are fetched again and the callback runs
            // from bindView.
            if (mRules != null && mRules.categoryId == categoryId) {
                callback.onInteraction(checkRules());
            } else {
                getReserveRules(callback);
            }
        }
    }


    /**
     * Stores the permission and immediately applies it to visibility, enablement and the tip text.
     */
    public void setPresalePermission(ReservePermission data) {
        mPermission = data;
        checkPermission();
    }

    private void checkPermission() {
        if (mPermission != null) {
            // isEnable controls whether the section is shown at all, while canPermit controls
            // whether the button can be used and which colour the label uses.
            reserveLayout.setVisibility(mPermission.isEnable() ? View.VISIBLE : View.GONE);
            reserveTipView.setVisibility(mPermission.isEnable() ? View.VISIBLE : View.GONE);
            reserveCheckView.setEnabled(mPermission.canPermit());
            reserveLabelView.setTextColor(context.getResources().getColor(
                    mPermission.canPermit() ? R.color.c6 : R.color.c5));
            ReservePermission.ErrorTips tips = mPermission.getErrorTips();
            String errorMessage;
            // The first failing condition picks the message: missing permission wins over an
            // exceeded SPU limit, and only when both pass is the success text shown.
            if (!mPermission.isPermission()) {
                errorMessage = tips.PreSaleNoPermissionTip;
            } else {
                if (!mPermission.inScopeCount()) {
                    errorMessage = tips.PreSaleSpuLimitTip;
                } else {
                    errorMessage = "此商品可发布成预订商品";
                }
            }
            reserveTipView.setText(errorMessage);
        }
    }

    private void getReserveRules(final OnInteractionListener<Boolean> callBack) {

        ProductHttpManager.getReserveRules(categoryId, new ResultCallback<ReserveRules>() {
            @Override
            public void onSuccess(ReserveRules data) {
                // A null context means recycler has run, so a response that arrives late is
                // dropped instead of touching cleared views.
                if (context == null) return;
                bindView(data, callBack);
            }

            @Override
            public void onError(String msg) {
                if (context == null) return;
                reserveTipView.setText(msg);
            }
        });
    }

    private void bindView(ReserveRules data, OnInteractionListener<Boolean> callBack) {
        if (data != null) {
            mRules = data;
            // Stamping the current categoryId lets switchReserve tell whether the cached rules
            // still match the form.
            mRules.categoryId = categoryId;

            boolean value = checkRules();

            if (null != callBack) {
                callBack.onInteraction(value);
            }
            // makeAppearance runs after the callback so it sees any check state the callback just
            // set.
            makeAppearance();
        }
    }

    /**
     * Returns false and leaves the tip unchanged when rules or permission are missing or the
     * permission denies. Otherwise the first failing check sets the message; for example, an
     * allowed category with a deliverId the rules reject gives PreSaleDelTypeTip, and the result
     * is false.
     */
    private boolean checkRules() {
        boolean value = false;
        String errorMessage = null;
        //校验预订规则
        if (mRules != null && mPermission != null && mPermission.canPermit()) {
            ReserveRules.ErrorTips tips = mRules.getErrorTips();
            if (categoryId == -1) {
                errorMessage = mPermission.getErrorTips().PreSaleNoBrandCategoryTip;
            } else if (!mRules.allowCategory()) {
                errorMessage = tips.PreSaleCategoryIdTip;
            } else if (!mRules.isAllowDeliver(deliverId)) {
                errorMessage = tips.PreSaleDelTypeTip;
            } else if ((delaySevenDayCheckBox.isShown() || spotCommodityCheckView.isChecked())
                    && delaySevenDayCheckBox.isChecked() && !mRules.canAutoPutaway()) {
                // The auto-renew conflict counts only when the seven-day box is checked, is shown
                // or the spot-commodity box is checked, and the rules forbid auto putaway.
                errorMessage = tips.PreSaleAutoRefreshTip;
            }
            value = TextUtils.isEmpty(errorMessage);
            reserveTipView.setText(value ? "此商品可发布成预订商品" : errorMessage);
        }
        return value;
    }

    /**
     * Does nothing until rules have been loaded, because every branch below reads mRules.
     */
    public void makeAppearance() {
        if (mRules == null) {
            return;
        }
        boolean isOpenReserveValue = isOpenReserve();

        delaySevenDayLabelView.setTextColor(context.getResources().getColor(
                isOpenReserveValue ? R.color.c5 : R.color.c6));
        delaySevenDayTipView.setText(isOpenReserveValue ? mRules.getErrorTips().PreSaleAutoRefreshWarning : "自动延期的现货商品，每天登陆后会自动延长商品有效期");
        // While reserve is on, the seven-day box is usable only if the rules allow auto putaway;
        // while it is off, the box is always enabled.
        if (isOpenReserveValue) {
            delaySevenDayCheckBox.setEnabled(mRules.canAutoPutaway());
        } else {
            delaySevenDayCheckBox.setEnabled(true);
        }
        if (isOpenReserveValue) {

            // A forbidden auto-renewal is also unchecked, so the saved form cannot keep it on with
            // reserve open.
            if (!mRules.canAutoPutaway()) {
                delaySevenDayCheckBox.setChecked(false);
            }
        }

        ReserveRules.ErrorTips tips = mRules.getErrorTips();
        ProductErrorManager manager = ProductErrorManager.buidler();
        // Both tags are cleared first, so turning reserve off removes the stock and price warnings
        // entirely.
        manager.clearErrorTip(ProductErrorEnum.PRODUCT_STOCK_TAG.getName());
        manager.clearErrorTip(ProductErrorEnum.PRODUCT_PRICE_TAG.getName());
        if (isOpenReserveValue) {
            // The last argument is 0 when the rule StockCount is below the entered count and 1
            // otherwise; for example, a StockCount of 100 with 150 entered gives 0.
            manager.addErrorTip(ProductErrorEnum.PRODUCT_STOCK_TAG.getName(),
                    tips.PreSaleStockCountWarning,
                    4,
                    (mRules.StockCount) < stockCountView.getCount() ? 0 : 1
            );
            manager.addErrorTip(ProductErrorEnum.PRODUCT_PRICE_TAG.getName(),
                    tips.PreSalePriceWarning,
                    4, mRules.checkPrice(Convert.toDouble(priceTextView.getText())) ? 1 : 0);
        }
    }

    public boolean isOpenReserve() {
        return reserveCheckView.isChecked();
    }

    private String closeTip = "该商品中包含预订规格，关闭预订后，该商品中原先所有的预订规格都将被取消预订设置。确认要关闭预订吗？";

    /**
     * When any SKU carries a reserve setting, closing needs confirmation; on confirm, the SKU
     * reserve flags are cleared and the SKU state text changes before closing, while cancelling
     * leaves reserve on.
     */
    public void closeReserve() {
        if (SKUController.isContainReserve(skuList)) {
            MimevioDialog.createBuilder(context).setMessage(closeTip).setListener(new MimevioDialog.Listener() {
                @Override
                public void onClick(View view, MimevioDialog.ClickType clickType) {
                    if (clickType == MimevioDialog.ClickType.CONFIRM) {
                        SKUController.clearSkuReserve(skuList);
                        skuStateView.setText("已编辑");
                        close();
                    }
                }
            }).show();
        } else close();
    }

    /**
     * When the current SPU count equals the maximum, it is lowered by one before the appearance is
     * refreshed.
     */
    public void close() {
        reserveCheckView.setChecked(false);
        if (mPermission != null && mPermission.CurSpuCount == mPermission.MaxSpuCount)
            mPermission.CurSpuCount--;
        makeAppearance();
    }

    /**
     * On confirm, reserve is switched on, the warnings are refreshed, and fillSKU's click handling
     * is triggered so that reserve specs can be chosen; dismissing the dialog leaves reserve off.
     */
    private void confirmOpen() {
        String message = "该商品为多规格商品，请在商品规格设置中选择预订规格";
        MimevioDialog.createBuilder(context, 2)
                .setMessage(message).setListener(new MimevioDialog.Listener() {
            @Override
            public void onClick(View view, MimevioDialog.ClickType clickType) {
                if (clickType == MimevioDialog.ClickType.CONFIRM) {
                    reserveCheckView.setChecked(true);
                    makeAppearance();
                    fillSKU.performClick();
                }
            }
        }).show();
    }

    /**
     * Rules are re-checked only while reserve is open; a closed reserve just stores the new id.
     */
    public void setDeliverId(int deliverId) {
        this.deliverId = deliverId;
        if (isOpenReserve()) {
            checkRules();
            makeAppearance();
        }
    }

    /**
     * Same re-check as setDeliverId, and returns this so calls can be chained after creater.
     */
    public ReserveProduct setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        if (isOpenReserve()) {
            checkRules();
            makeAppearance();
        }
        return this;
    }

    /**
     * The list is kept by reference, so the SKU clearing in closeReserve changes the caller's
     * list.
     */
    public void setSkuList(List<SKUEntity> skuList) {
        this.skuList = skuList;
    }

    public ReserveRules getRules() {
        return mRules;
    }

    /**
     * Clears the static instance and most of its references, so pending rule responses see a null
     * context and stop.
     */
    public static void recycler() {
        if (instance != null) {
            instance.context = null;
            instance.mPermission = null;
            instance.mRules = null;
            instance.reserveLayout = null;
            instance.reserveLabelView = null;
            instance.reserveTipView = null;
            instance.reserveCheckView = null;
            instance.stockCountView = null;
            instance.priceTextView = null;
            instance.delaySevenDayLabelView = null;
            instance.delaySevenDayCheckBox = null;
            instance = null;
        }
    }
}
