/*
 * Static helpers for the seller order screens turn numeric trade-status codes into display texts,
 * colour resources and follow-up codes, and they drive the order actions: cancel, accept, batch
 * accept, request, waive or undo a top-up payment, remarks and logistics. Most action methods
 * follow one shape. They show a confirmation or input dialog, then on confirm show a LoadingDialog
 * and call the OrderController singleton, or OrderRequest for remarks. In both callbacks they
 * dismiss the loading dialog before forwarding to the caller's DataCallBack. Several success paths
 * write the returned amount into the passed OrderDataEntity, so the caller receives the updated
 * object. Other helpers format money, countdowns, day-bound times and analytics events.
 */
package com.mimevio.seller.reconstract.order.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.web.manager.WebPageLoader;
import com.mimevio.seller.reconstract.order.OrderYlog;
import com.mimevio.seller.reconstract.order.model.BatchFillMoneyResultData;
import com.mimevio.seller.reconstract.order.model.OrderDataEntity;
import com.mimevio.seller.reconstract.order.model.OrderOperationButtonType;
import com.mimevio.seller.reconstract.order.view.OrderMarkInputDialog;
import com.mimevio.seller.reconstract.utils.UIUtils;
import com.mimevio.seller.reconstract.widgets.InputDialog;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.StringUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.UmentEventUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;

/**
 * The class holds no state and every method is static, so any screen can call these helpers with
 * its own Context; the dialog helpers need a Context that can host dialogs.
 */
public class OrderUtils {

    /**
     * 状态描叙
     * 
     * @param sellerTradeStatus
     * @return
     */
    public static String getSellerOrderStatusDescription(int sellerTradeStatus) {
        // Only 1, 2, 3, 4, 16, 17 and 101 get their own seller-side texts. Every other code falls
        // to the default cancelled text, including 90 and the cancel codes 12, 13 and 18 that the
        // buyer variant lists. Example: 17 always gives the awaiting-shipment text here, while the
        // buyer variant splits 17 by isFullyPaid.
        String status;
        switch (sellerTradeStatus) {
            case 1:
                status = "待支付";
                break;
            case 2:
                status = "待接单";
                break;
            case 3:
                status = "已发货";
                break;
            case 4:
                status = "交易完成";
                break;
            case 16:
                status = "补款中";
                break;
            case 17:
                status = "待发货";
                break;
            case 101:
                status = "待发起补款";
                break;
            default:
                status = "已取消";
                break;
        }

        return status;
    }

    /**
     * 获取订单状态描叙
     * 
     * @param status
     * @return
     */
    public static String getBuyerOrderStatusDescription(int status, boolean isFullyPaid, int Platform) {
        // Unlike the seller variant, unlisted codes return the empty string; only 12, 13 and 18
        // produce the cancelled text. Platform 1 gets a different wording for code 1 than any
        // other Platform value. Code 17 reads as awaiting shipment when isFullyPaid is true, and
        // otherwise as awaiting top-up, the same text code 101 gives.
        String statusTip = "";
        switch (status) {
            case 1:
                if (Platform == 1) {
                    statusTip = "待支付";
                } else {
                    statusTip = "待付款";
                }

                break;
            case 2:
                statusTip = "待接单";
                break;
            case 3:
                statusTip = "已发货";
                break;
            case 4:
                statusTip = "交易完成";
                break;
            case 16:
                statusTip = "补款中";
                break;
            case 17:
                if (isFullyPaid) {
                    statusTip = "待发货";
                } else {
                    statusTip = "待发起补款";
                }
                break;
            case 101:
                statusTip = "待发起补款";
                break;
            case 90:
                statusTip = "待发货";
                break;
            case 12:
            case 13:
            case 18:
                statusTip = "已取消";
                break;
            default:
                break;
        }

        return statusTip;
    }

    /**
     * 获取订单状态描叙
     * 
     * @param status
     * @return
     */
    public static String getIOSOrderStatus(int status, boolean isFullyPaid, int Platform) {
        // Covers the same codes as the buyer variant, but most texts use the longer 买手 phrasing,
        // and the default is the cancelled text. So 12, 13, 18 and any unknown value all read as
        // cancelled. Code 3 reads as awaiting receipt confirmation rather than shipped, and code
        // 16 as awaiting the balance payment; 17 still splits on isFullyPaid.
        String statusTip;
        switch (status) {
            case 1:
                if (Platform == 1) {
                    statusTip = "待支付订金";
                } else {
                    statusTip = "待付款";
                }
                break;
            case 2:
                statusTip = "待买手接单";
                break;
            case 3:
                statusTip = "待确认收货";
                break;
            case 4:
                statusTip = "交易完成";
                break;
            case 16:
                statusTip = "待支付尾款";
                break;
            case 17:
                if (isFullyPaid) {
                    statusTip = "待买手发货";
                } else {
                    statusTip = "待买手发起补款";
                }
                break;
            case 90:
                statusTip = "待买手发货";
                break;
            case 101:
                statusTip = "待买手发起补款";
                break;
            default:
                statusTip = "订单已取消";
                break;
        }

        return statusTip;
    }

    /**
     * 获取订单的id数组
     * 
     * @param orderDataItems
     * @return
     */
    public static JSONArray getOrderIds(List<OrderDataEntity> orderDataItems) {
        // Collects the OrderId of each entity, in list order, into a JSONArray. Duplicates are
        // kept, an empty list yields an empty array, and a null list throws NullPointerException
        // at the loop.
        JSONArray jsonArray = new JSONArray();
        for (OrderDataEntity orderDataItem : orderDataItems) {
            jsonArray.put(orderDataItem.OrderId);
        }

        return jsonArray;
    }

    public static ArrayList<String> getOrderIdList(ArrayList<OrderDataEntity> orderDataItems) {
        // Same collection as getOrderIds but into a plain ArrayList<String>; a null OrderId is
        // added as null.
        ArrayList<String> ids = new ArrayList<String>();
        for (OrderDataEntity orderDataItem : orderDataItems) {
            ids.add(orderDataItem.OrderId);
        }

        return ids;
    }

    /**
     * 根据对应的点击类型获取最新订单交易状态
     * 
     * @param orderOperationButtonType
     * @return
     */
    public static int getOrderTradeStatusByOpeartionSucc(OrderOperationButtonType orderOperationButtonType) {
        // Shortcut that treats the order as not fully paid, so both accept button types map to 101
        // rather than 17.
        return getOrderTradeStatusByOpeartionSucc(orderOperationButtonType, false);
    }

    public static int getOrderTradeStatusByOpeartionSucc(OrderOperationButtonType orderOperationButtonType, boolean isPayedFullPayAmount) {
        // Gives the status code an order takes after the given button's operation succeeds; button
        // types not listed keep -1. Example: TO_BATCH_RECEIVE_ORDER gives 17 with
        // isPayedFullPayAmount true and 101 with false, and TO_CANCEL_ORDER gives 18. The codes
        // match the ones the description methods above recognise. A null type throws
        // NullPointerException from the enum switch.
        int newOrderTradingStatus = -1;
        switch (orderOperationButtonType) {
            case TO_CANCEL_ORDER:
                newOrderTradingStatus = 18;
                break;
            case TO_RECEIVE_ORDER:
            case TO_BATCH_RECEIVE_ORDER:
                if (isPayedFullPayAmount) {
                    newOrderTradingStatus = 17;
                }
                else {
                    newOrderTradingStatus = 101;
                }
                break;
            case TO_SPONSOR_BALANCE:
            case TO_BATCH_SPONSOR_BALANCE:
                newOrderTradingStatus = 16;
                break;
            case TO_FREE_BALANCE:
                newOrderTradingStatus = 17;
                break;
            case TO_UNDO_BALANCE:
                newOrderTradingStatus = 101;
                break;
        }
        return newOrderTradingStatus;
    }

    public static int getOrderStatusColorId(int orderTradingStatus) {
        // Returns a colour resource id, not a colour value. Code 1 uses c21, 2 and 17 share c9,
        // and every other code keeps the default c7.
        int colorId = R.color.c7;
        switch (orderTradingStatus) {
            case 1:
                colorId = R.color.c21;
                break;
            case 2:
            case 17:
                colorId = R.color.c9;
                break;
        }

        return colorId;
    }

    /**
     * 取消订单
     * 
     * @param context
     * @param orderDataItem
     * @param OperationCallBackListener
     */
    public static void toCancelOrder(final Context context, final OrderDataEntity orderDataItem,
            final DataCallBack OperationCallBackListener, final boolean isfromDetail, final String tabid) {

        // The body layout holds the reason EditText, looked up at click time through
        // UIUtils.getView. The view is inflated once, so text typed before a rejected confirm is
        // still there on the next attempt.
        final View contentView = View.inflate(context, R.layout.dialog_cancel_order_body, null);
        // Created up front but shown only after a non-empty reason; the controller callbacks
        // dismiss it however the request ends.
        LoadingDialog loadingDialog = new LoadingDialog(context);
        new AlertDialog.Builder(context).setView(contentView)
                .setPositiveButton(R.string.alert_dialog_cancel_order, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // ylog
                        if (isfromDetail) {
                            OrderYlog.clickEvent("quxiaodingdan", "dingdanxiangqingye", "queren", orderDataItem.OrderId, "");
                        } else {
                            OrderYlog.clickEvent("quxiaodingdan", "dingdanliebiaoye", "queren", orderDataItem.OrderId, tabid);
                        }

                        EditText editBalance = (EditText) UIUtils.getView(contentView, R.id.edit);
                        // AlertDialog dismisses itself after any button click. When
                        // StringUtil.checkIsEmpty reports the reason empty, the code sets the
                        // private mShowing field of the superclass (Dialog) to false, which turns
                        // that automatic dismissal into a no-op and keeps the dialog open. If the
                        // reflection throws, the stack trace is only printed and the dialog closes
                        // as usual.
                        if (StringUtil.checkIsEmpty(editBalance.getText().toString())) {
                            GlobalUtil.shortToast("输入不可为空");
                            try {
                                Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                                field.setAccessible(true);
                                // 将mShowing变量设为false，表示对话框已关闭
                                field.set(dialog, false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Dismissal is left to the controller callbacks, which run after the
                            // dialog itself has closed.
                            loadingDialog.show();

                            String reason = editBalance.getText().toString();
                            // On success the caller receives the same orderDataItem it passed in
                            // rather than the response data; on failure the YMTAPIStatus is
                            // forwarded unchanged.
                            OrderController.getInstance().toCancelOrder(orderDataItem, reason, new DataCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    loadingDialog.dismiss();
                                    OperationCallBackListener.onSuccess(orderDataItem);
                                }

                                @Override
                                public void onFailed(YMTAPIStatus status) {
                                    loadingDialog.dismiss();
                                    OperationCallBackListener.onFailed(status);
                                }
                            });

                            // mShowing goes back to true so the automatic dismissal after this
                            // click really closes the dialog; this also undoes a false left by an
                            // earlier empty attempt. The request is already in flight, so the
                            // dialog closes before its result arrives.
                            try {
                                Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                                field.setAccessible(true);
                                // 将mShowing变量恢复为true，使对话框可以关闭
                                field.set(dialog, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            // The cancel button restores mShowing as well. After an empty confirm
                            // attempt the flag would otherwise still be false and dismissal would
                            // do nothing, leaving the dialog on screen.
                            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                            field.setAccessible(true);
                            // 将mShowing变量恢复为true，使对话框可以关闭
                            field.set(dialog, true);
                        } catch (Exception e) {
                            Logger.error(e);
                        }
                    }
                }).show();
    }

    /**
     * 批量接单
     * 
     * @param mContext
     * @param orderDataItemList
     */
    public static void toBatchAcceptOrder(final Context mContext, final ArrayList<OrderDataEntity> orderDataItemList,
            final DataCallBack OperationCallBackListener) {

        // filterNotConformBatchData removes orders flagged IsBlack from orderDataItemList in
        // place, so the caller's own list loses them too. If nothing remains, a toast is shown and
        // the method returns without showing a loading dialog and without calling
        // OperationCallBackListener.
        List<OrderDataEntity> legalOrderList = filterNotConformBatchData(orderDataItemList);
        if (legalOrderList.size() == 0) {
            GlobalUtil.shortToast("哈尼，都是【黑名单订单】呢，请谨慎操作哦~");
            return;
        }

        final LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
        OrderController.getInstance().toBatchAcceptOrder(legalOrderList, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();
                // Unlike single accept, success forwards the controller's raw data rather than the
                // entities.
                OperationCallBackListener.onSuccess(data);
            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                loadingDialog.dismiss();
                OperationCallBackListener.onFailed(status);
            }
        });
    }

    /**
     * 过滤掉不符合条件的订单(黑名单订单)
     * 
     * @param OrderDataItemList
     * @return
     */
    private static ArrayList<OrderDataEntity> filterNotConformBatchData(final ArrayList<OrderDataEntity> OrderDataItemList) {
        // Blacklisted entries are gathered first and removed afterwards, because removing inside
        // the for-each loop would throw ConcurrentModificationException. removeAll drops every
        // element that equals a gathered one, and the same list object is returned. Example: [A,
        // B(black), C] becomes [A, C], in the caller's list as well.
        List<OrderDataEntity> notConformList = new ArrayList<>();
        for (OrderDataEntity orderDataItem : OrderDataItemList) {
            if (orderDataItem.IsBlack) {
                notConformList.add(orderDataItem);
            }
        }

        OrderDataItemList.removeAll(notConformList);
        return OrderDataItemList;
    }

    /**
     * 处理黑名单用户(如果是黑名单用户，则需要提示)
     * 
     * @param mContext
     * @param orderDataItem
     * @param OperationCallBackListener
     */
    public static void toAcceptOrder(final Context mContext,
                                     final OrderDataEntity orderDataItem,
                                     final DataCallBack OperationCallBackListener) {

        // Blacklisted orders need an extra confirmation before the request; others go straight to
        // it. If the user does not confirm, no request is made and OperationCallBackListener is
        // never called.
        if (orderDataItem.IsBlack) {
            showAcceptOrderDialog(mContext, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toRequestAcceptOrder(mContext, orderDataItem, OperationCallBackListener);
                }
            });
        }
        else {
            toRequestAcceptOrder(mContext, orderDataItem, OperationCallBackListener);
        }
    }

    private static void showAcceptOrderDialog(
            Context mContext,
            final View.OnClickListener onClickListener) {
        // Only a CONFIRM click runs onClickListener; any other ClickType is ignored.
        MimevioDialog.createBuilder(mContext)
                    .setTitle("哈尼，这是【黑名单用户】哦，确定要接单吗?")
                    .setListener(new MimevioDialog.Listener() {
                        @Override
                        public void onClick(View v, MimevioDialog.ClickType type) {
                            if (type == MimevioDialog.ClickType.CONFIRM) {
                                onClickListener.onClick(v);
                            }
                        }
                    })
                    .show();
    }

    private static void toRequestAcceptOrder(Context mContext,
                                             final OrderDataEntity orderDataItem,
                                             final DataCallBack OperationCallBackListener) {
        // The request step shared by both accept paths: the loading dialog is dismissed first.
        // Then the caller receives the entity it passed in on success, or the YMTAPIStatus on
        // failure.
        final LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
        OrderController.getInstance().toAcceptOrder(orderDataItem, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();
                OperationCallBackListener.onSuccess(orderDataItem);
            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                loadingDialog.dismiss();
                OperationCallBackListener.onFailed(status);
            }
        });
    }

    /**
     * 批量发起补款
     * 
     * @param context
     * @param orderDataItemList
     */
    public static void toBatchRequestFillingMoney(final Context context, final ArrayList<OrderDataEntity> orderDataItemList,
            final DataCallBack OperationCallBackListener) {
        // Every order in the list is sent, with no blacklist filtering here. Unlike the
        // single-order flow, no amount is asked for; the message states that batch top-up requests
        // do not allow price changes.
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        MimevioDialog.createBuilder(context)
                                                      .setTitle("确定发起补款?")
                                                      .setMessage("(批量发起补款不支持修改价格)")
                                                      .setSubmitName("发起补款")
                                                      .setListener(new MimevioDialog.Listener() {
                                                          @Override
                                                          public void onClick(View v,
                                                                              MimevioDialog.ClickType type) {
                                                              if (type == MimevioDialog.ClickType.CONFIRM) {
                                                                  // Built before the dialog so the nested callbacks
                                                                  // can dismiss it; shown only after confirmation.
                                                                  loadingDialog.show();

                                                                  OrderController.getInstance()
                                                                                 .toBatchRequestFillingMoney(
                                                                                         orderDataItemList,
                                                                                         new DataCallBack() {

                                                                                             @Override
                                                                                             public void onFailed(YMTAPIStatus status) {
                                                                                                 loadingDialog.dismiss();
                                                                                                 OperationCallBackListener
                                                                                                         .onFailed(status);
                                                                                             }

                                                                                             @Override
                                                                                             public void onSuccess(Object data) {
                                                                                                 loadingDialog.dismiss();

                                                                                                 // The success data must be a
                                                                                                 // BatchFillMoneyResultData, or the cast throws
                                                                                                 // ClassCastException. The caller receives only
                                                                                                 // Result.SuccessOrderIds, not the entities.
                                                                                                 BatchFillMoneyResultData.OrderFillMoneyResultDataItem orderFillMoneyResultDataItem = ((BatchFillMoneyResultData) data).Result;
                                                                                                 OperationCallBackListener
                                                                                                         .onSuccess(orderFillMoneyResultDataItem.SuccessOrderIds);

                                                                                             }
                                                                                         });

                                                              }
                                                          }
                                                      })
                                                      .show();
    }

    /**
     * 确认无需补款
     * 
     * @param context
     * @param orderDataItem
     * @param OperationCallBackListener
     */
    public static void toNotNeedFillingMoney(final Context context, final OrderDataEntity orderDataItem,
            final DataCallBack OperationCallBackListener) {

        final LoadingDialog loadingDialog = new LoadingDialog(context);

        // The analytics event fires when the dialog opens, before the user confirms, so it counts
        // taps rather than completed actions.
        UmentEventUtil.onEvent(context, "s_btn_notneed_pay_f_o_m_click");
        MimevioDialog.createBuilder(context)
                                                      .setTitle("确定该订单无需补款?")
                                                      .setListener(new MimevioDialog.Listener() {
                                                          @Override
                                                          public void onClick(View v,
                                                                              MimevioDialog.ClickType type) {
                                                              if (type == MimevioDialog.ClickType.CONFIRM) {

                                                                  loadingDialog.show();

                                                                  OrderController.getInstance()
                                                                                 .toNotNeedFillingMoney(
                                                                                         orderDataItem,
                                                                                         new DataCallBack() {

                                                                                             @Override
                                                                                             public void onFailed(YMTAPIStatus status) {
                                                                                                 loadingDialog.dismiss();
                                                                                                 OperationCallBackListener
                                                                                                         .onFailed(status);
                                                                                             }

                                                                                             @Override
                                                                                             public void onSuccess(Object data) {
                                                                                                 loadingDialog.dismiss();

                                                                                                 // The controller's data is taken as the new expected
                                                                                                 // total. Casting Object to double unboxes a Double,
                                                                                                 // so a null or non-Double value throws here before
                                                                                                 // the caller is notified. The entity is updated in
                                                                                                 // place and then passed on.
                                                                                                 orderDataItem.ExpectedTotalPayAmount = (double) data;
                                                                                                 OperationCallBackListener
                                                                                                         .onSuccess(orderDataItem);
                                                                                             }
                                                                                         });

                                                              }
                                                          }
                                                      })
                                                      .show();

    }

    /**
     * 发起补款
     * 
     * @param context
     * @param orderDataItem
     * @param OperationCallBackListener
     */
    public static void toRequestFillingMoney(final Context context, final OrderDataEntity orderDataItem,
            final DataCallBack OperationCallBackListener) {
        // Thin entry point; all the work happens in showToRequestFillingMoneyDialog.
        showToRequestFillingMoneyDialog(context, orderDataItem, OperationCallBackListener);
    }

    private static void showToRequestFillingMoneyDialog(final Context context, final OrderDataEntity orderDataItem,
            final DataCallBack OperationCallBackListener) {

        final LoadingDialog loadingDialog = new LoadingDialog(context);

        UmentEventUtil.onEvent(context, "s_btn_notify_f_o_m_click");
        // The single-line numeric input starts with the order's OriginalPostpayAmount, turned into
        // text by string concatenation.
        InputDialog.createBuilder(context).setInputType(InputType.TYPE_CLASS_NUMBER)
                .setLines(1, 1).setInputText("" + orderDataItem.OriginalPostpayAmount).setTitle("确定补款价格").setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType type) {
                        if (type == MimevioDialog.ClickType.CONFIRM) {

                            // The entered text is read as a String through the listener's own
                            // getData(). An empty value shows a toast and sends nothing; otherwise
                            // the string goes to the controller unparsed.
                            final String balance = (String) getData();
                            if (TextUtils.isEmpty(balance)) {
                                GlobalUtil.shortToast("输入不可为空");
                                return;
                            }

                            // Shown only after the amount passed the empty check.
                            loadingDialog.show();
                            OrderController.getInstance().toRequestFillingMoney(
                                    orderDataItem,
                                            balance,
                                            new DataCallBack() {

                                                @Override
                                                public void onSuccess(Object data) {
                                                    loadingDialog.dismiss();

                                                    // Same in-place update of ExpectedTotalPayAmount as
                                                    // the no-top-up flow, done before the caller is
                                                    // notified.
                                                    orderDataItem.ExpectedTotalPayAmount = (double) data;
                                                    OperationCallBackListener.onSuccess(orderDataItem);

                                            }

                                            @Override
                                                public void onFailed(YMTAPIStatus status) {
                                                    loadingDialog.dismiss();
                                                    OperationCallBackListener.onFailed(status);
                                            }
                                            });

                                return;
                            }

                    }
                }).show();
    }



    /**
     * 撤销补款
     * 
     * @param context
     * @param orderDataItem
     * @param OperationCallBackListener
     */
    public static void toCancelBalance(final Context context, final OrderDataEntity orderDataItem,
            final DataCallBack OperationCallBackListener) {
        final LoadingDialog loadingDialog = new LoadingDialog(context);

        // The analytics event fires on opening, before confirmation, as in the other top-up
        // dialogs.
        UmentEventUtil.onEvent(context, "s_btn_cancel_pay_f_o_m_click");
        MimevioDialog.createBuilder(context)
                                                      .setTitle("确定该订单撤销补款?")
                                                      .setSubmitName("撤销补款")
                                                      .setListener(new MimevioDialog.Listener() {
                                                          @Override
                                                          public void onClick(View v,
                                                                              MimevioDialog.ClickType type) {
                                                              if (type == MimevioDialog.ClickType.CONFIRM) {
                                                                  loadingDialog.show();
                                                                  // Undoing maps to status 101 through TO_UNDO_BALANCE
                                                                  // in getOrderTradeStatusByOpeartionSucc. The
                                                                  // returned total replaces ExpectedTotalPayAmount as
                                                                  // in the other top-up flows, so the same Double cast
                                                                  // rules apply.
                                                                  OrderController.getInstance()
                                                                                 .toCancelBalance(orderDataItem,
                                                                                         new DataCallBack() {

                                                                                             @Override
                                                                                             public void onSuccess(Object data) {
                                                                                                 loadingDialog.dismiss();
                                                                                                 orderDataItem.ExpectedTotalPayAmount = (double) data;
                                                                                                 OperationCallBackListener
                                                                                                         .onSuccess(orderDataItem);
                                                                                             }

                                                                                             @Override
                                                                                             public void onFailed(YMTAPIStatus status) {

                                                                                                 loadingDialog.dismiss();
                                                                                                 OperationCallBackListener
                                                                                                         .onFailed(status);
                                                                                             }
                                                                                         });
                                                              }
                                                          }
                                                      })
                                                      .show();

    }

    /**
     * 查看物流
     * 
     * @param mContext
     * @param orderDataItem
     */
    public static void toLookogistics(final Context mContext, final OrderDataEntity orderDataItem) {
        /**
         * 查看物流点击
         */
        UmentEventUtil.onEvent(mContext, "s_btn_logistics_f_o_m_click");

        // Every "{orderId}" placeholder in the environment's logistics URL is replaced by the
        // order id before the page opens. A URL without the placeholder opens unchanged, and a
        // null OrderId makes replace throw NullPointerException.
        String logisticsUrl = MimevioEnvironment.getLogisticsUrl();
        logisticsUrl = logisticsUrl.replace("{orderId}", orderDataItem.OrderId);
        WebPageLoader.openWebPage(mContext, logisticsUrl);
    }

    /**
     * 复制到剪辑板
     * 
     * @param str
     */
    public static void copy2Clip(Context context, String str) {
        // Uses the older android.text.ClipboardManager, which stores plain text. Leading and
        // trailing whitespace is trimmed first, and a null str throws NullPointerException.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(str.trim());
    }

    /**
     * 转成正数类型钱
     * 
     * @param price
     * @return
     */
    public static String format2PositiveMoney(double price) {
        String priceStr;
        // Drops the first character of the decimal text when it contains '-', which removes the
        // sign. Example: -12.5 gives "12.5" and 8.0 gives "8.0". The output is Double's default
        // text, so there is no fixed number of decimals.
        if (String.valueOf(price).contains("-")) {
            priceStr = String.valueOf(price).substring(1);
        } else {
            priceStr = String.valueOf(price);
        }
        return priceStr;
    }

    /**
     * 取消预售订单
     * 
     * @param context
     * @param orderDataItem
     */
    public static void toCancelPreSaleOrder(final Context context, final OrderDataEntity orderDataItem,
            final DataCallBack OperationCallBackListener) {

        // Preset orders are cancelled with a fixed reason instead of a typed one, through the same
        // OrderController.toCancelOrder that toCancelOrder uses. The warning text is wrapped by
        // StringUtil.addRedHTML and rendered with Html.fromHtml.
        new MimevioDialog(context).setTitle("您确定取消该订单？")
                .setTitleGravity(Gravity.LEFT)
                .setSubmitName("取消订单")
                .setCancelName("我再想想")
                .setMessage(Html.fromHtml(StringUtil.addRedHTML("订单一旦取消无法还原，请在取消前与买家沟通并达成一致，取消后买家对该笔订单的评分将直接影响您的DSR。")))
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType type) {
                        if (type == MimevioDialog.ClickType.CONFIRM) {
                            // Created only on confirm, so declining leaves nothing to dismiss.
                            final LoadingDialog loadingDialog = new LoadingDialog(context);
                            loadingDialog.show();

                            OrderController.getInstance().toCancelOrder(
                                    orderDataItem,
                                    "买手取消预订订单",
                                    new DataCallBack() {
                                        @Override
                                        public void onSuccess(Object data) {
                                            loadingDialog.dismiss();
                                            OperationCallBackListener.onSuccess(orderDataItem);
                                        }

                                        @Override
                                        public void onFailed(YMTAPIStatus status) {
                                            loadingDialog.dismiss();
                                            OperationCallBackListener.onFailed(status);
                                        }
                                    });
                        }
                    }
                }).show();
    }

    public static void toAddRemarks(final Context context, final OrderDataEntity orderDataItem, final String tabid) {
        final OrderMarkInputDialog inputWindow = new OrderMarkInputDialog(context);
        // The 500-character limit matches the hint text, and the box grows from 6 to 10 lines.
        inputWindow.setMaxLength(500).setLines(6, 10).setHint("输入备注内容，最多500个字符");
        inputWindow.setSubmitName("保存");
        inputWindow.setTitle("添加备注");
        inputWindow.setOnClickListener(new OrderMarkInputDialog.OnClickButtonListener() {
            @Override
            public void onClick(View v, OrderMarkInputDialog.ClickType type) {
                if (type == OrderMarkInputDialog.ClickType.CONFIRM) {
                    // The click is logged with the list-page tag before the text is checked, so
                    // empty submissions are logged too.
                    OrderYlog.clickEvent("tianjiabeizhu","dingdanliebiaoye","queren",orderDataItem.OrderId, tabid);
                    String remarks = (String) inputWindow.getData();
                    // Empty remarks send no request. The remark goes through OrderRequest instead
                    // of OrderController, and its callback uses the onFailed(String) form, shown
                    // as a toast. Success only dismisses the loading dialog: orderDataItem is not
                    // updated and there is no caller callback, so nothing outside this method
                    // learns the result.
                    if (!TextUtils.isEmpty(remarks)) {
                        final LoadingDialog loadingDialog = new LoadingDialog(context);
                        loadingDialog.setText("修改备注");
                        loadingDialog.show();
                        OrderRequest.modifyOrderRemark(orderDataItem.OrderId, remarks, new DataCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onFailed(String failMsg) {
                                loadingDialog.dismiss();
                                GlobalUtil.shortToast(failMsg);
                            }
                        });
                    }
                }

            }
        });
        inputWindow.show();
    }

    /**
     * 预售订单过期时间
     * 
     * @param expireTime
     * @return
     */
    public static String formatPreOrderStatusTimer(long expireTime) {

        // 单位毫秒
        final long millins = expireTime;
        // Splits a millisecond duration into whole days, hours and minutes, dropping seconds.
        // Example: 90,061,000 ms gives 1 day; 25 whole hours minus 24 gives 1 hour; 1,501 whole
        // minutes minus 1,440 and 60 gives 1 minute, so "1天1时1分". The int constants stay within
        // int range, and the division is done in long. A negative input gives negative parts,
        // because Java division truncates toward zero.
        long day1 = millins / (24 * 60 * 60 * 1000);
        long hour1 = (millins / (60 * 60 * 1000) - day1 * 24);
        long min1 = ((millins / (60 * 1000)) - day1 * 24 * 60 - hour1 * 60);
        return day1 + "天" + hour1 + "时" + min1 + "分";
    }

    public static Calendar getBeijinCalendar() {
        // The custom ID "GMT+8:00" is a fixed UTC+8 offset, so no daylight-saving rules apply,
        // whatever the device's zone.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
    }

    /**
     * 得到时间 (2015-02-22 00:00:00)
     * @param date
     * @param isStart 0:start 1:end
     * @return
     */
    public static String getOrderDate(String date, int isStart) {
        // Builds a whole-day bound from a date text: isStart 0 appends " 00:00:00", any other
        // value appends " 23:59:59". The text itself is not checked for format. Empty input
        // returns "", and null throws NullPointerException here.
        if (date.isEmpty()) {
            return "";
        }
        StringBuffer str = new StringBuffer(date);
        str.append(" ");
        if (isStart == 0) {
            str.append("00:00:00");
        } else {
            str.append("23:59:59");
        }
        return str.toString();
    }

    public static void switchEvent(int currentPosition, Activity activity) {
        // Positions 0 to 8 each log a page event followed by a tab-click event; any other position
        // logs neither.
        String type = "";
        switch (currentPosition) {
            case 0:
                UmentEventUtil.onEvent(activity, UmengEventType.S_PG_A_O);
                UmentEventUtil.onEvent(activity, UmengEventType.S_TAB_A_O_F_O_M_CLICK);
                break;
            case 1:
                UmentEventUtil.onEvent(activity, UmengEventType.S_PG_D_U);
                UmentEventUtil.onEvent(activity, UmengEventType.S_TAB_D_U_F_O_M_CLICK);
                break;
            case 2:
                UmentEventUtil.onEvent(activity, UmengEventType.S_PG_W_F_C);
                UmentEventUtil.onEvent(activity, UmengEventType.S_TAB_W_F_C_F_O_M_CLICK);
                break;
            case 3:
                UmentEventUtil.onEvent(activity, UmengEventType.S_PG_N_P);
                UmentEventUtil.onEvent(activity, UmengEventType.S_TAB_N_P_F_O_M_CLICK);
                break;
            case 4:
                UmentEventUtil.onEvent(activity, UmengEventType.S_PG_UNPAID);
                UmentEventUtil.onEvent(activity, UmengEventType.S_TAB_UNPAID_F_O_M_CLICK);
                break;
            case 5:
                UmentEventUtil.onEvent(activity, UmengEventType.S_PG_W_F_D);
                UmentEventUtil.onEvent(activity, UmengEventType.S_TAB_W_F_D_F_O_M_CLICK);
                break;
            case 6:
                UmentEventUtil.onEvent(activity, UmengEventType.S_PG_DISPATCHED);
                UmentEventUtil.onEvent(activity, UmengEventType.S_TAB_DISPATCHED_F_O_M_CLICK);
                break;
            case 7:
                UmentEventUtil.onEvent(activity, UmengEventType.S_PG_S_O);
                UmentEventUtil.onEvent(activity, UmengEventType.S_TAB_S_O_F_O_M_CLICK);
                break;
            case 8:
                UmentEventUtil.onEvent(activity, UmengEventType.S_PG_C_O);
                UmentEventUtil.onEvent(activity, UmengEventType.S_TAB_C_O_F_O_M_CLICK);
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(type)) {
            UmentEventUtil.onEvent(activity, type);
        }

    }

}
