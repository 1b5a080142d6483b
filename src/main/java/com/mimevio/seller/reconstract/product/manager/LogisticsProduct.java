/*
 * Holds the delivery-method state for one product editing screen behind a static holder. creater
 * replaces the shared instance, and its constructor builds the chooser fragment, subscribes to its
 * selections and starts the asynchronous rules fetch. Once the rules have arrived, showDelivery
 * builds the option list from them, filtered by category and prices when category rules exist, and
 * opens the chooser. The picked id is stored in logisticId and forwarded to the delivery listener,
 * and CheckStates later tests that stored id against the rules for a price or a list of prices.
 */
package com.mimevio.seller.reconstract.product.manager;

import android.app.Activity;

import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.product.category.model.CategoryBean;
import com.mimevio.seller.reconstract.product.model.LogisticsEntity;
import com.mimevio.seller.reconstract.product.model.LogisticsRulesModel;
import com.mimevio.seller.reconstract.product.ui.ChooseLogisticsFragment;
import com.mimevio.seller.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品物流
 */
public class LogisticsProduct implements ChooseLogisticsFragment.OnSelectLogisticsListener {

    private Activity context = null;
    ChooseLogisticsFragment chooseLogisticsFragment;
    private LogisticsRulesModel logisticsRulesModel = null;
    List<LogisticsEntity> logisticsList = new ArrayList<>();
    /**
     * The value -1 means no method has been chosen yet, and both CheckStates overloads return
     * early while it holds -1.
     */
    private int logisticId = -1;

    /**
     * Only creater sets this and only recycler clears it, so getInstance returns null before the
     * first creater call and after recycler.
     */
    private static LogisticsProduct instance;

    public static LogisticsProduct getInstance() {
        return instance;
    }

    /**
     * Each call discards the previous instance along with its fetched rules and chosen id, and the
     * constructor starts a new network fetch.
     */
    public static LogisticsProduct creater(Activity context) {
        instance = new LogisticsProduct(context);
        return instance;
    }

    OnClickDeliveryListener deliveryListener;
    List<Double> priceList;
    private CategoryBean catagory;
    /**
     * This stays set after reGetLogisticsData, so every later successful fetch also calls it,
     * including one started by init.
     */
    public RetryListener retryListener = null;

    private LogisticsProduct(Activity context) {
        this.context = context;
        init();
    }

    /**
     * 获取物流数据 必须要在 showDelivery 前调用 否则为空
     */
    public void init() {
        // The null check lets init run again without replacing the fragment, while the listener
        // registration and the fetch are redone each time.
        if (chooseLogisticsFragment == null) {
            chooseLogisticsFragment = ChooseLogisticsFragment.newInstance();
        }
        chooseLogisticsFragment.setSelectOnLogisticsListener(this);
        getLogistics();
    }

    /**
     * 显示物流菜单
     */
    public void showDelivery(List<Double> priceList, CategoryBean catagory) {
        // Stored for buildData; the no-argument showDelivery reuses whatever the last call here
        // stored.
        this.priceList = priceList;
        this.catagory = catagory;
        // Until a fetch has succeeded nothing is shown and the arguments are only kept, so the
        // caller can show again after RetryListener fires.
        if (isInitAvailable()) {
            showLogistics();
        }
    }

    /**
     * 显示物流菜单
     */
    public void showDelivery() {
        if (isInitAvailable()) {
            showLogistics();
        }
    }

    /**
     * 拉取菜单
     */
    public void showLogistics() {
        // buildData dereferences logisticsRulesModel, so this needs a successful fetch first; the
        // showDelivery overloads check that before calling here.
        buildData();
        chooseLogisticsFragment.setDataList(logisticsList);
        chooseLogisticsFragment.show(context);
    }

    /**
     * 获取物流数据
     */
    public void getLogistics() {
        ProductHttpManager.getProductLogistics(new ResultCallback<LogisticsRulesModel>() {
            @Override
            public void onSuccess(LogisticsRulesModel data) {
                // Every success replaces the model, so a refetch changes the results of later
                // buildData and CheckStates calls.
                logisticsRulesModel = data;
                if (retryListener != null) {
                    retryListener.onSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                // On failure the model keeps its previous value, which is null before any success,
                // and retryListener is not called.
                GlobalUtil.shortToast(msg);
            }
        });
    }

    /**
     * 构建数据
     */
    public void buildData() {
        // With no category rules every available delivery is listed; otherwise the list is
        // narrowed to the ids the rules allow for the stored prices and category. logisticId is
        // passed in both cases.
        if (isNoLimits()) {
            logisticsList = ProductUtils.getlogisticsData(logisticId, logisticsRulesModel.AvailableDelivery);
        } else {
            List<Integer> supportList = ProductUtils.getSupportCategroy(priceList, catagory, logisticsRulesModel.CatagoryRules);
            logisticsList = ProductUtils.getlogisticsData(logisticId, supportList, logisticsRulesModel.AvailableDelivery);
        }
    }

    /**
     * 检查状态 单sku
     */
    public void CheckStates(CategoryBean catagory, double price, OnInteractionListener<String> listener) {
        // When any precondition fails the method returns without calling listener, so the caller
        // gets no answer at all. An empty string means the chosen id is allowed, and a non-empty
        // one carries the rule's tip.
        if (catagory == null || price < 0 || logisticId == -1 || logisticsRulesModel == null || isNoLimits()) {
            return;
        }
        List<Integer> list = ProductUtils.getSupportCategroySingleSKU(price, catagory, logisticsRulesModel.CatagoryRules);
        if (!list.contains(logisticId)) {
            String tips = ProductUtils.getTips(catagory, logisticId, logisticsRulesModel.CatagoryRules);
            listener.onInteraction(tips);
        } else {
            listener.onInteraction("");
        }
    }

    /**
     * 检查状态 多sku
     */
    public void CheckStates(CategoryBean catagory, List<Double> price, OnInteractionListener<String> listener) {
        // Same checks as the single-price overload, and a null or empty price list also returns
        // silently.
        if (catagory == null || price == null || price.isEmpty() || logisticId == -1 || logisticsRulesModel == null || isNoLimits()) {
            return;
        }
        List<Integer> list = ProductUtils.getSupportCategroyMutilSKU(price, catagory, logisticsRulesModel.CatagoryRules);
        if (!list.contains(logisticId)) {
            String tips = ProductUtils.getTips(catagory, logisticId, logisticsRulesModel.CatagoryRules);
            listener.onInteraction(tips);
        } else {
            listener.onInteraction("");
        }
    }

    public void setLogisticId(int logisticId) {
        this.logisticId = logisticId;
    }

    @Override
    public void onSelectLogistics(int id) {
        // The id is stored before notifying, so CheckStates and the next buildData already see the
        // new choice.
        this.logisticId = id;
        if (deliveryListener != null) {
            deliveryListener.onDeliveryTypeChange(logisticId);
        }
    }

    public void setClickDeliveryListener(OnClickDeliveryListener listener) {
        deliveryListener = listener;
    }

    public static void recycler() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * 数据是否取到 否 不能显示
     *
     * @return true 表示已取到数据 否则未取到
     */
    public boolean isInitAvailable() {
        if (logisticsRulesModel == null) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否需要价格来判定 的物流是否支持
     *
     * @return 无限制 true  有限制 false
     */
    public boolean isNoLimits() {
        // A null model gives false, so callers must check isInitAvailable to tell missing data
        // apart from rules that apply.
        if (logisticsRulesModel != null && (logisticsRulesModel.CatagoryRules == null || logisticsRulesModel.CatagoryRules.isEmpty())) {
            return true;
        }
        return false;
    }

    /**
     * 重新获取产品物流数据
     */
    public void reGetLogisticsData(RetryListener retryListener) {
        this.retryListener = retryListener;
        getLogistics();
    }

    //************************ interface ********************************//

    interface OnClickDeliveryListener {
        void onDeliveryTypeChange(int paramId);
    }

    public interface RetryListener {
        void onSuccess();
    }
}
