/*
 * Chooses which action buttons to show under an order, based on the order's TradingStatus and a
 * few flags. Each button is a descriptor built once as a field, pairing a label, an
 * OrderOperationButtonType and a view id, and the build methods only pick among these instances.
 * Both build methods clear and refill the single operationBtnList field and return that same list.
 * A returned list therefore stays as built only until the next build call on the same controller.
 */
package com.mimevio.seller.reconstract.order.manager;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.order.model.OrderDataEntity;
import com.mimevio.seller.reconstract.order.model.OrderOperationBtnViewInfo;
import com.mimevio.seller.reconstract.order.model.OrderOperationButtonType;

import java.util.ArrayList;
import java.util.Collections;

public class OrderOperationBottonViewController {

    /**
     * Shared output list. getOperationBtnList returns whatever the last build call left here, and
     * an empty list before any build call.
     */
    ArrayList<OrderOperationBtnViewInfo> operationBtnList       = new ArrayList<OrderOperationBtnViewInfo>();
    OrderOperationBtnViewInfo            btnViewToCancelOrder   = new OrderOperationBtnViewInfo("取消订单", OrderOperationButtonType.TO_CANCEL_ORDER, R.id.id_btnViewToCancelOrder);
    /**
     * Enabled and disabled cancel descriptors share one view id, so either one fills the same view
     * slot and only the button type tells them apart.
     */
    OrderOperationBtnViewInfo            btnViewisabledToCancelOrder   = new OrderOperationBtnViewInfo("取消订单", OrderOperationButtonType.TO_DISABLE_CANCEL_ORDER, R.id.id_btnViewToCancelOrder);
    OrderOperationBtnViewInfo            btnToRecevieOrder      = new OrderOperationBtnViewInfo("接单", OrderOperationButtonType.TO_RECEIVE_ORDER, R.id.id_btnToReceiveOrder);
    OrderOperationBtnViewInfo            btnViewCallBuyer       = new OrderOperationBtnViewInfo("联系买家", OrderOperationButtonType.TO_CALL_BUYER, R.id.id_btnViewToCallBuyer);
    OrderOperationBtnViewInfo            btnViewToponsorBalance = new OrderOperationBtnViewInfo("发起补款", OrderOperationButtonType.TO_SPONSOR_BALANCE, R.id.id_btnViewToSponsorBalance);
    OrderOperationBtnViewInfo            btnViewToFreeBalance   = new OrderOperationBtnViewInfo("无需补款", OrderOperationButtonType.TO_FREE_BALANCE, R.id.id_btnViewToFreeBalance);
    OrderOperationBtnViewInfo            btnViewToUndoBalance   = new OrderOperationBtnViewInfo("撤销补款", OrderOperationButtonType.TO_UNDO_BALANCE, R.id.id_btnViewToUndoBalance);
    OrderOperationBtnViewInfo            btnViewToLookLogistics = new OrderOperationBtnViewInfo("查看物流", OrderOperationButtonType.TO_LOOK_LOGISTICS, R.id.id_btnViewToLookLogistics);
    /**
     * Shares its view id with btnToRecevieOrder and btnToBatchRecevieOrder, so all three receive
     * variants occupy the same slot.
     */
    OrderOperationBtnViewInfo            btnDisableToRecevieOrder      = new OrderOperationBtnViewInfo("接单", OrderOperationButtonType.TO_DISABLE_RECEIVE_ORDER, R.id.id_btnToReceiveOrder);
    OrderOperationBtnViewInfo            btnCanclePreSaleOrder   = new OrderOperationBtnViewInfo("取消订单", OrderOperationButtonType.TO_CANCEL_PRE_SALE_ORDER, R.id.id_btnViewCancelPreSaleOrder);
    OrderOperationBtnViewInfo            btnAddRemarks   = new OrderOperationBtnViewInfo("添加备注", OrderOperationButtonType.TO_ADD_REMARKS, R.id.id_btnViewAddRemarks);
    /**
     * modifPrice, disableModifPrice and modifFreight are public so callers can reach them
     * directly; neither build method below adds them.
     */
    public OrderOperationBtnViewInfo           modifPrice = new OrderOperationBtnViewInfo("调整金额", OrderOperationButtonType.TO_MODIFY_PRICE, R.id.id_btnViewModifyPrice);
    public OrderOperationBtnViewInfo           disableModifPrice = new OrderOperationBtnViewInfo("调整金额", OrderOperationButtonType.TO_DISABLE_MODIFY_PRICE, R.id.id_btnViewDisableModifyPrice);
    public OrderOperationBtnViewInfo           modifFreight = new OrderOperationBtnViewInfo("调整运费", OrderOperationButtonType.TO_MODIFY_FREIGHT, R.id.id_btnViewModifyFreight);
    //批量订单
    OrderOperationBtnViewInfo            btnViewToBatchponsorBalance = new OrderOperationBtnViewInfo("发起补款", OrderOperationButtonType.TO_BATCH_SPONSOR_BALANCE, R.id.id_btnViewToSponsorBalance);
    OrderOperationBtnViewInfo            btnToBatchRecevieOrder      = new OrderOperationBtnViewInfo("接单", OrderOperationButtonType.TO_BATCH_RECEIVE_ORDER, R.id.id_btnToReceiveOrder);
  
    public ArrayList<OrderOperationBtnViewInfo> getOperationBtnList() {
        return operationBtnList;
    }

    /**
     * 初始化cell运营 bottom data
     * @param orderDataItem
     * @param showRemarkBtn
     * @return
     */
    public ArrayList<OrderOperationBtnViewInfo> toBuildOrderCellOperationBottonViewData(OrderDataEntity orderDataItem, boolean showRemarkBtn) {

        // Clearing first keeps buttons from a previously built order out of this result.
        operationBtnList.clear();
        // A status with no case here adds no status-specific button, leaving only the optional
        // remarks button and the call-buyer button.
        switch (orderDataItem.TradingStatus) {

            case 2:
                operationBtnList.add(btnViewToCancelOrder);
                // Risk orders get the receive descriptor typed as disabled instead of the normal
                // one.
                if (orderDataItem.IsRiskOrder) {

                    operationBtnList.add(btnDisableToRecevieOrder);
                } else {
                    operationBtnList.add(btnToRecevieOrder);
                }

                break;

            case 3:

                operationBtnList.add(btnViewToLookLogistics);

                break;

            case 4:

                operationBtnList.add(btnViewToLookLogistics);

                break;

            case 16:

                operationBtnList.add(btnViewToUndoBalance);
                // Only the value 1 selects the disabled cancel variant; any other value adds the
                // enabled cancel button.
                if (orderDataItem.IsCancelOrder == 1) {
                    operationBtnList.add(btnViewisabledToCancelOrder);
                }
                else {
                    operationBtnList.add(btnViewToCancelOrder);
                }

                break;

            case 101:

                operationBtnList.add(btnViewToFreeBalance);

                operationBtnList.add(btnViewToponsorBalance);

                break;

            case 17:
                // PreSellInfo is checked for null first, so a status-17 order without pre-sale
                // info adds nothing here.
                if(orderDataItem.PreSellInfo != null&& orderDataItem.PreSellInfo.IsPreSellOrder) {
                    operationBtnList.add(btnCanclePreSaleOrder);
                }
                break;
        }

        if(showRemarkBtn) {
            operationBtnList.add(btnAddRemarks);
        }
        // Added for every status, after the optional remarks button.
        operationBtnList.add(btnViewCallBuyer);

        // Reversing puts the buttons added last first. For example, status 2, not a risk order,
        // with showRemarkBtn true, builds [cancel, receive, remarks, call buyer] and returns [call
        // buyer, remarks, receive, cancel].
        Collections.reverse(operationBtnList);

        return operationBtnList;
    }
    /**
     * 初始化batch 运营 bottom data
     * @param tradingState
     * @return
     */
    public ArrayList<OrderOperationBtnViewInfo> toBuildBatchOperationBottonViewData(int tradingState) {
        
        operationBtnList.clear();
        
        // Only states 2 and 101 add a button; any other state returns an empty list. Unlike the
        // cell builder, there is no call-buyer button and no reversal.
        switch (tradingState) {
        
            case 2: // 待接单
                operationBtnList.add(btnToBatchRecevieOrder);
            
                break;
            case 101:
    
                operationBtnList.add(btnViewToBatchponsorBalance);
    
                break;
        }
        
        return operationBtnList;
    }
}
