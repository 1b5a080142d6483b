/*
 * Static helpers that turn order data and the current account into request parameters for the
 * order endpoints and send them. Most methods fill SellerId or UserId from AccountService, add
 * order fields or a date range from OrderDateTypeEntity, and post or get through YmtRequest. When
 * a LoadingLayout is passed, the request goes through that layout instead. Many methods wrap the
 * caller's DataCallBack in an adapter that unwraps the response's Result field before passing it
 * on. Every method returns at once, and its outcome arrives only through the callback.
 */
package com.mimevio.seller.reconstract.order.manager;

import android.text.TextUtils;

import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.order.OrderSearchType;
import com.mimevio.seller.reconstract.order.model.BatchFillMoneyResultData;
import com.mimevio.seller.reconstract.order.model.ModifOrderPriceResult;
import com.mimevio.seller.reconstract.order.model.OrderDataEntity;
import com.mimevio.seller.reconstract.order.model.OrderDataResult;
import com.mimevio.seller.reconstract.order.model.OrderDetailModel;
import com.mimevio.seller.reconstract.order.model.OrderFillMoneyResult;
import com.mimevio.seller.reconstract.order.model.OrderListTotalInfoResult;
import com.mimevio.seller.reconstract.order.model.OrderRecipientInfoModel;
import com.mimevio.seller.reconstract.order.model.OrderRemarkModel;
import com.mimevio.seller.reconstract.order.model.OrderStatisticModel;
import com.mimevio.seller.reconstract.order.model.RecipientEntity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.YmtRequest;
import com.tortanix.framework.http.model.BaseResult;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.log.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单列表服务
 * 
 */
public class OrderRequest {

    /**
     * Private so the class is used only through its static methods.
     */
    private OrderRequest() {
    }

    /**
     * Read on each call, so every request carries the user id of whichever account is current at
     * send time.
     */
    private static AccountService getAccount() {
        return AccountService.getInstance();
    }

    /**
     * 调整价格
     * 
     * @param orderId 订单ID
     * @param type 优惠方式
     * @param diffAmount 改变金额
     * @param freight 改变运费金额
     * @param callback
     */
    public static void modifOrderPrice(String orderId, int type, String diffAmount, String freight,
            ResultCallback<ModifOrderPriceResult> callback) {
        // If a put throws, the stack trace is printed and the request is still posted with
        // whatever fields were already added.
        JSONObject params = new JSONObject();
        try {
            params.put("OrderId", orderId);
            params.put("DisType", type);
            params.put("Discount", diffAmount);
            params.put("Freight", freight);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is the only request here sent through MimevioRequest with a ResultCallback; the
        // others use YmtRequest with a DataCallBack.
        MimevioRequest.post("api/Order/ChangeOrderDiscount", params, callback);
    }

    /**
     * 获取卖家订单统计
     * 
     * @param loadingLayout
     * @param orderDateType
     * @param callback
     */
    public static void getSellerOrders(LoadingLayout loadingLayout, OrderDateTypeEntity orderDateType,
            DataCallBack callback) {
        // Every date range in this class converts the start time with flag 0 and the end time with
        // flag 1 through OrderUtils.getOrderDate.
        JSONObject params = new JSONObject();
        try {
            params.put("Begin", OrderUtils.getOrderDate(orderDateType.getStartTime(), 0));
            params.put("End", OrderUtils.getOrderDate(orderDateType.getEndTime(), 1));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null layout sends a plain YmtRequest. Otherwise the layout's doPost sends the same
        // path, params and model class.
        if (loadingLayout == null) {
            YmtRequest.post("api/Order/ListSellerOrdersStatisticV2", null, params, OrderStatisticModel.class, callback);
        } else {
            loadingLayout.doPost("api/Order/ListSellerOrdersStatisticV2", params, OrderStatisticModel.class, callback);
        }
    }

    /**
     * 搜索订单
     * 
     * @param key
     * @param type
     * @param lastOrderId
     * @param callback
     */
    public static void searchOrders(String key, OrderSearchType type, String lastOrderId, DataCallBack callback) {

        // Passing false keeps the global date range in the search.
        searchOrders(key, type, lastOrderId, false, callback);
    }

    /**
     * 搜索订单
     * 
     * @param key
     * @param type
     * @param lastOrderId
     * @param isFromHistoryBuyer
     * @param callback
     */
    public static void searchOrders(String key, OrderSearchType type, String lastOrderId, boolean isFromHistoryBuyer,
            DataCallBack callback) {
        // Search pages hold 20 orders, and lastOrderId marks where the next page starts. With
        // org.json, putting a null value removes the key, so a null key or lastOrderId is left out
        // of the body.
        JSONObject params = new JSONObject();
        try {
            params.put("SellerId", getAccount().getUserId());
            params.put("Key", key);
            params.put("SearchType", type.id);
            params.put("PageSize", 20);
            params.put("LastOrderId", lastOrderId);
            // Searches from the history-buyer path send no Begin or End, so no date bound goes to
            // the server.
            if (!isFromHistoryBuyer) {
                // Uses the OrderDateTypeEntity singleton's range rather than an entity passed in
                // by the caller, unlike the list and statistic methods.
                params.put("Begin", OrderUtils.getOrderDate(OrderDateTypeEntity.getInstance().getStartTime(), 0));
                params.put("End", OrderUtils.getOrderDate(OrderDateTypeEntity.getInstance().getEndTime(), 1));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        YmtRequest.post("api/Order/SearchOrder", null, params, OrderDataResult.class, callback);
    }

    /**
     * 获取订单详情
     * 
     * @param orderId
     * @param callback
     */
    public static void getOrderDetails(String orderId, DataCallBack callback) {
        // Forwards with a null layout, so the plain YmtRequest.get path is taken.
        getOrderDetails(null, orderId, callback);
    }

    public static void getOrderDetails(LoadingLayout loadingLayout, String orderId, DataCallBack callback) {
        // GET endpoints take a String-to-String map, while POST endpoints in this class take a
        // JSONObject.
        Map<String, String> params = new HashMap<String, String>();
        params.put("SellerId", getAccount().getUserId());
        params.put("OrderId", orderId);

        if (loadingLayout == null) {
            YmtRequest.get("api/Order/GetOrderDetailsInfo", params, OrderDetailModel.class, callback);
        } else {
            loadingLayout.doGet("api/Order/GetOrderDetailsInfo", params, OrderDetailModel.class, callback);
        }
    }

    /**
     * 获取订单备注
     * 
     * @param orderId
     * @param callback
     */
    public static void getOrderRemark(String orderId, DataCallBack callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("SellerId", getAccount().getUserId());
        params.put("OrderId", orderId);

        // The callback receives the parsed OrderRemarkModel as its data.
        YmtRequest.get("api/Order/GetOrderRemark", params, OrderRemarkModel.class, callback);
    }

    /**
     * 修改订单备注
     * 
     * @param orderId
     * @param remark
     * @param callback
     */
    public static void modifyOrderRemark(String orderId, String remark, DataCallBack callback) {
        // The response is parsed only as BaseResult, so the callback gets that object with no
        // unwrapping.
        JSONObject params = new JSONObject();
        try {
            params.put("SellerId", getAccount().getUserId());
            params.put("OrderId", orderId);
            params.put("Remark", remark);

        } catch (Exception e) {
            e.printStackTrace();
        }

        YmtRequest.post("api/Order/OrderRemark", null, params, BaseResult.class, callback);
    }

    /**
     * 获取订单配送地址
     * 
     * @param orderId
     * @param callback
     */
    public static void getOrderRecipientInfo(String orderId, DataCallBack callback) {
        // Same null-layout shortcut as getOrderDetails.
        getOrderRecipientInfo(null, orderId, callback);
    }

    public static void getOrderRecipientInfo(LoadingLayout loadingLayout, String orderId, DataCallBack callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("SellerId", getAccount().getUserId());
        params.put("OrderId", orderId);

        if (loadingLayout == null) {
            YmtRequest.get("api/Order/GetOrderRecipientInfo", params, OrderRecipientInfoModel.class, callback);
        } else {
            loadingLayout.doGet("api/Order/GetOrderRecipientInfo", params, OrderRecipientInfoModel.class, callback);
        }
    }

    /**
     * 修改订单配送地址
     * 
     * @param data
     * @param callback
     */
    public static void modifyOrderRecipientInfo(RecipientEntity data, DataCallBack callback) {
        // All address fields come straight from the given RecipientEntity, so data must not be
        // null. OrderId, BuyerId and ProductId identify the order, and the other fields carry the
        // new recipient details.
        JSONObject params = new JSONObject();
        try {
            params.put("SellerId", getAccount().getUserId());
            params.put("OrderId", data.OrderId);
            params.put("RecipientName", data.RecipientName);
            params.put("Mobile", data.Mobile);
            params.put("ZipCode", data.ZipCode);
            params.put("Province", data.Province);
            params.put("City", data.City);
            params.put("Area", data.Area);
            params.put("Address", data.Address);
            params.put("BuyerId", data.BuyerId);
            params.put("ProductId", data.ProductId);

        } catch (Exception e) {
            e.printStackTrace();
        }

        YmtRequest.post("api/Order/ModifyOrderRecipient", null, params, BaseResult.class, callback);
    }

    /**
     * 获取订单列表
     * 
     * @param orderType 订单类型
     * @param orderState 订单状态
     * @param lastOrderId 最后一条id
     */
    public static void toRequestOrderDataList(LoadingLayout loadingLayout, int orderType, int orderState,
            String lastOrderId, OrderDateTypeEntity dateTypeEntity, DataCallBack callback) {

        // The order list pages by 10, while search pages by 20. Numeric values are turned into
        // strings because the GET params map holds only strings.
        Map<String, String> params = new HashMap<String, String>();

        params.put("SellerId", getAccount().getUserId());
        params.put("PageSize", String.valueOf(10));
        params.put("OrderType", String.valueOf(orderType));
        params.put("OrderStatus", String.valueOf(orderState));
        params.put("Begin", OrderUtils.getOrderDate(dateTypeEntity.getStartTime(), 0));
        params.put("End", OrderUtils.getOrderDate(dateTypeEntity.getEndTime(), 1));

        // TextUtils.isEmpty treats both null and "" as empty, so a first-page request sends no
        // LastOrderId at all.
        if (!TextUtils.isEmpty(lastOrderId)) {
            params.put("LastOrderId", lastOrderId);
        }

        // Adapts the response so the caller's onSuccess receives the List of OrderDataEntity from
        // Result rather than the whole OrderDataResult.
        DataCallBack tempCallBack = new DataCallBack() {
            public void onSuccess(Object data) {
                List<OrderDataEntity> orderlist = ((OrderDataResult) data).Result;
                callback.onSuccess(orderlist);
            }

            // This adapter's failure path receives and forwards a String message. The other
            // adapters in this class forward a YMTAPIStatus instead.
            public void onFailed(String msg) {
                callback.onFailed(msg);
            }

        };

        if (loadingLayout == null) {
            YmtRequest.get("api/Order/GetOrderListInfo", params, OrderDataResult.class, tempCallBack);
        } else {
            loadingLayout.doGet("api/Order/GetOrderListInfo", params, OrderDataResult.class, tempCallBack);
        }
    }

    /**
     * 撤销补款
     * 
     * @param order
     * @param callback
     */
    public static void toCancelBalance(final OrderDataEntity order, final DataCallBack callback) {

        // Only the order's OrderId and the current seller id are sent.
        JSONObject params = new JSONObject();
        try {
            params.put("SellerId", getAccount().getUserId());
            params.put("OrderId", order.OrderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On success the callback receives just PaidAmount from the result, not the full response.
        // A failure forwards the YMTAPIStatus unchanged.
        YmtRequest.post("api/Order/SellerCancelPostPay", null, params, OrderFillMoneyResult.class, new YMTApiCallback() {

            public void onSuccess(Object data) {

                OrderFillMoneyResult.OrderFillMoneyResultData orderFillMoneyResult = ((OrderFillMoneyResult) data).Result;

                callback.onSuccess(orderFillMoneyResult.PaidAmount);

            }

            public void onFailed(YMTAPIStatus status) {
                callback.onFailed(status);

            }
        });
    }

    /**
     * 取消订单
     * 
     * @param orderDataItem
     * @param reason
     * @param callback
     */
    public static void toBatchCancelOrder(OrderDataEntity orderDataItem, String reason, final DataCallBack callback) {
        // Sends a single OrderId and a reason, and toCancelOrder forwards here unchanged. Unlike
        // the earlier methods, a failing put is logged through Logger.error rather than printed.
        JSONObject json = new JSONObject();
        try {
            json.put("SellerId", getAccount().getUserId());
            json.put("OrderId", orderDataItem.OrderId);
            json.put("Reason", reason);
        } catch (Exception e) {
            Logger.error(e);
        }

        YmtRequest.post("api/Order/CancelOrder", null, json, BaseResult.class, new YMTApiCallback() {

            public void onSuccess(Object data) {
                callback.onSuccess(data);
            }

            public void onFailed(YMTAPIStatus status) {
                callback.onFailed(status);
            }
        });

    }
    
    /**
     * Same request and callback as toBatchCancelOrder.
     */
    public static void toCancelOrder(OrderDataEntity orderDataItem, String reason, final DataCallBack callback) {

        toBatchCancelOrder(orderDataItem, reason, callback);
    }

    /**
     * 不需要补款
     * 
     * @param orderDataItem
     * @param callback
     */
    public static void toNotNeedFillingMoney(OrderDataEntity orderDataItem, final DataCallBack callback) {
        // Same shape as toCancelBalance, a seller id and one OrderId, with PaidAmount unwrapped
        // for the callback, but sent to a different endpoint.
        JSONObject json = new JSONObject();
        try {
            json.put("SellerId", getAccount().getUserId());
            json.put("OrderId", orderDataItem.OrderId);
        } catch (Exception e) {
            Logger.error(e);
        }

        YmtRequest.post("api/Order/SellerNoNeedPostPay", null, json, OrderFillMoneyResult.class, new YMTApiCallback() {

            public void onSuccess(Object data) {

                OrderFillMoneyResult.OrderFillMoneyResultData orderFillMoneyResult = ((OrderFillMoneyResult) data).Result;

                callback.onSuccess(orderFillMoneyResult.PaidAmount);

            }

            public void onFailed(YMTAPIStatus status) {
                callback.onFailed(status);

            }
        });

    }

    /**
     * 批量接单
     * 
     * @param orderDataItems
     * @param callback
     */
    public static void toBatchAcceptOrder(List<OrderDataEntity> orderDataItems, final DataCallBack callback) {
        // The batch endpoints key the account as UserId instead of SellerId.
        JSONObject json = new JSONObject();
        try {
            json.put("UserId", getAccount().getUserId());

            // The id array is built from the given orders by OrderUtils.getOrderIds and sent as a
            // real nested JSON array, unlike the batch fill request below.
            JSONArray jsonArray = OrderUtils.getOrderIds(orderDataItems);
            json.put("OrderIds", jsonArray);

        } catch (Exception e) {
            Logger.error(e);
        }

        YmtRequest.post("api/Order/SellerBatchAcceptOrder", null, json, BaseResult.class, new YMTApiCallback() {

            public void onSuccess(Object data) {

                callback.onSuccess(data);

            }

            public void onFailed(YMTAPIStatus status) {
                callback.onFailed(status);

            }
        });
    }

    /**
     * 接单
     * 
     * @param orderDataItem
     * @param callback
     */
    public static void toAcceptOrder(OrderDataEntity orderDataItem, final DataCallBack callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("SellerId", getAccount().getUserId());
            json.put("OrderId", orderDataItem.OrderId);
        } catch (Exception e) {
            Logger.error(e);
        }

        YmtRequest.post("api/Order/SellerAcceptOrder", null, json, BaseResult.class, new YMTApiCallback() {

            public void onSuccess(Object data) {
                callback.onSuccess(data);
            }

            public void onFailed(YMTAPIStatus status) {
                callback.onFailed(status);
            }
        });
    }

    /**
     * 批量请求补款, Orderdata 以 json 字符串提交
     * 
     * @param orderDataItems
     * @param callback
     */
    public static void toBatchRequestFillingMoney(List<OrderDataEntity> orderDataItems,
            final DataCallBack callback) {
        // Each order's amount comes from its OriginalPostpayAmount field rather than from a value
        // the caller passes in.
        JSONObject json = new JSONObject();
        try {
            json.put("UserId", getAccount().getUserId());
            
            JSONArray jsonArray = new JSONArray();
            for (OrderDataEntity orderDataItem : orderDataItems) {
                
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("OrderId", orderDataItem.OrderId);
                jsonObject.put("PostPayAmount", orderDataItem.OriginalPostpayAmount);
                
                jsonArray.put(jsonObject);
            }

            // The array is stored as its string form, so Orderdata is a JSON text field. For
            // example, two orders produce one string holding two objects, each with OrderId and
            // PostPayAmount. An empty list sends the string "[]".
            json.put("Orderdata", jsonArray.toString());
        } catch (Exception e) {
            Logger.error(e);
        }

        // The parsed BatchFillMoneyResultData is passed to the callback whole.
        YmtRequest.post("api/Order/SellerBatchApplyForPostPay", null, json, BatchFillMoneyResultData.class,
                new YMTApiCallback() {

                    public void onSuccess(Object data) {
                        callback.onSuccess(data);

                    }

                    public void onFailed(YMTAPIStatus status) {
                        callback.onFailed(status);

                    }
                });

    }

    /**
     * 请求补款
     * 
     * @param orderDataItem
     * @param balance
     * @param callback
     */
    public static void toRequestFillingMoney(OrderDataEntity orderDataItem, final String balance,
            final DataCallBack callback) {
        // The amount is sent exactly as the caller's string, with no parsing or formatting here.
        JSONObject json = new JSONObject();
        try {
            json.put("SellerId", getAccount().getUserId());
            json.put("OrderId", orderDataItem.OrderId);
            json.put("PostPayAmount", balance);

        } catch (Exception e) {
            Logger.error(e);
        }

        // As with the other single-order fill calls, the callback receives only PaidAmount.
        YmtRequest.post("api/Order/SellerApplyForPostPay", null, json, OrderFillMoneyResult.class, new YMTApiCallback() {

            public void onSuccess(Object data) {

                OrderFillMoneyResult.OrderFillMoneyResultData orderFillMoneyResult = ((OrderFillMoneyResult) data).Result;

                callback.onSuccess(orderFillMoneyResult.PaidAmount);

            }

            public void onFailed(YMTAPIStatus status) {
                callback.onFailed(status);

            }
        });
    }

    /**
     * 获取订单列表统计
     * 
     * @param ordersType
     * @param ordersState
     * @param key
     * @param searchType
     * @param orderDateType
     * @param callback
     */
    public static void getOrderListTotalInfo(int ordersType, int ordersState, String key, String searchType,
            OrderDateTypeEntity orderDateType, final DataCallBack callback) {

        // OrderType and OrderStatus are sent as strings even inside the JSON body, matching the
        // string form the GET list request uses.
        JSONObject json = new JSONObject();
        try {
            json.put("SellerId", getAccount().getUserId());
            json.put("OrderType", String.valueOf(ordersType));
            json.put("OrderStatus", String.valueOf(ordersState));
            json.put("Key", key);
            json.put("SearchType", searchType);
            json.put("Begin", OrderUtils.getOrderDate(orderDateType.getStartTime(), 0));
            json.put("End", OrderUtils.getOrderDate(orderDateType.getEndTime(), 1));

        } catch (Exception e) {
            Logger.error(e);
        }

        // The callback receives the OrderListTotalInfoItem from Result, not the wrapper. Failures
        // forward the YMTAPIStatus.
        YmtRequest.post("api/Order/GetOrdersListTotal", null, json, OrderListTotalInfoResult.class, new DataCallBack() {

            public void onSuccess(Object data) {
                OrderListTotalInfoResult.OrderListTotalInfoItem orderListTotalItem = ((OrderListTotalInfoResult) data).Result;
                callback.onSuccess(orderListTotalItem);
            }

            public void onFailed(YMTAPIStatus status) {
                callback.onFailed(status);

            }
        });

    }

    /**
     * 获取订单列表统计
     * 
     * @param ordersType
     * @param ordersState
     * @param orderDateType
     * @param callback
     */
    public static void getOrderListTotalInfo(int ordersType, int ordersState, OrderDateTypeEntity orderDateType,
            DataCallBack callback) {
        // Sends empty Key and SearchType, with the caller's type, state and date range.
        getOrderListTotalInfo(ordersType, ordersState, "", "", orderDateType, callback);
    }

}
