/*
 * Decides which operation buttons a product row shows, from the live's replay flag, its activity
 * state and the tab name. toBuilderOperationBottonViewData clears and refills operationBtnList and
 * stores the live and tab for later reads; setIsCreateReplay must come before it to take effect.
 * getOperationBtnList hands out the list object itself, so each rebuild changes what any holder of
 * it sees.
 */
package com.mimevio.seller.reconstract.productsbylive.manager;

import com.mimevio.seller.models.LiveInfoGeneric;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.productsbylive.models.ProductOperationType;

import java.util.ArrayList;

public class ProductOperationTypeController {

    private String productsByLiveTabPlug;
    private LiveInfoGeneric liveInfo;
    ArrayList<ProductOperationType> operationBtnList = new ArrayList<ProductOperationType>();

    public LiveInfoGeneric getLiveInfo() {
        return liveInfo;
    }

    public String getProductsByLiveTabPlug() {
        return productsByLiveTabPlug;
    }

    public ArrayList<ProductOperationType> getOperationBtnList() {
        return operationBtnList;
    }

    /**
     * Replay switch read from MimevioEnvironment on each build; only "on", in any letter case,
     * selects the replay branch.
     */
    private String isReplayOnOff = "on";

    private boolean isCreateReplay = false;



    public void setIsCreateReplay(boolean isCreateReplay) {
        this.isCreateReplay = isCreateReplay;
    }

    public void toBuilderOperationBottonViewData(LiveInfoGeneric liveInfo, String productsByLiveTabPlug) {
        operationBtnList.clear();
        this.liveInfo = liveInfo;
        this.productsByLiveTabPlug = productsByLiveTabPlug;
        isReplayOnOff = MimevioEnvironment.isReplayOnOff();
        // Creating a replay overrides tab and state: the delete and edit-stock buttons, nothing
        // else.
        if (isCreateReplay) {
                operationBtnList.add(ProductOperationType.TO_DELETE_PRODUCT);
                operationBtnList.add(ProductOperationType.TO_REPLAY_EDIT_STOCK_NUM);
                return;

        }

        // Replay lives get a reduced set: on Putaway with state 0, put out and edit stock; on
        // Soldout with state 0, put away; every other tab or state leaves the list empty.
        if (isReplayOnOff.equalsIgnoreCase("on") && liveInfo.isreplay()){

            if (productsByLiveTabPlug.equals("ReadyPutaway")) {

            } else if (productsByLiveTabPlug.equals("Putaway")) {
                if (liveInfo.getActivityState() == 0) {
                        operationBtnList.add(ProductOperationType.TO_PUTOUT_PRODUCT);
                        operationBtnList.add(ProductOperationType.TO_REPLAY_EDIT_STOCK_NUM);
                }
            } else if (productsByLiveTabPlug.equals("Soldout")) {
                if (liveInfo.getActivityState() == 0) {
                        operationBtnList.add(ProductOperationType.TO_PUTAWAY_PRODUCT);
                }
            } else if (productsByLiveTabPlug.equals("Putout")) {
            }


        } else {
            // Other lives: activity state 1 yields no buttons on any tab. ReadyPutaway gives
            // delete, order and edit for any other state; Putaway gives share, put out and edit
            // for state 0; Soldout gives share and put away for state 0. Putout and any unknown
            // tab name add nothing.
            if (productsByLiveTabPlug.equals("ReadyPutaway")) {
                if (liveInfo.getActivityState() == 1) {

                } else {
                    operationBtnList.add(ProductOperationType.TO_DELETE_PRODUCT);
                    operationBtnList.add(ProductOperationType.TO_ORDER_BY_PRODUCT);
                    operationBtnList.add(ProductOperationType.TO_EDIT_PRODUCT);
                }
            } else if (productsByLiveTabPlug.equals("Putaway")) {
                if (liveInfo.getActivityState() == 0) {
                    operationBtnList.add(ProductOperationType.TO_SHARE_PRODUCT);
                    operationBtnList.add(ProductOperationType.TO_PUTOUT_PRODUCT);
                    operationBtnList.add(ProductOperationType.TO_EDIT_PRODUCT);
                } else if (liveInfo.getActivityState() == 1) {

                } else {//不能编辑
                    // Any state besides 0 and 1 on Putaway or Soldout leaves only share.
                    operationBtnList.add(ProductOperationType.TO_SHARE_PRODUCT);
                }
            } else if (productsByLiveTabPlug.equals("Soldout")) {
                if (liveInfo.getActivityState() == 0) {
                    operationBtnList.add(ProductOperationType.TO_SHARE_PRODUCT);
                    operationBtnList.add(ProductOperationType.TO_PUTAWAY_PRODUCT);
                } else if (liveInfo.getActivityState() == 1) {

                } else {//不能编辑
                    operationBtnList.add(ProductOperationType.TO_SHARE_PRODUCT);
                }
            } else if (productsByLiveTabPlug.equals("Putout")) {
            }
        }




    }

}
