/*
 * Runs a two-step live location check: it obtains the device address, then sends that address with
 * the live id to the server for confirmation. confirm builds a one-off instance and starts the
 * lookup, and a successful lookup chains into the server request. The listener receives the
 * server's LiveEntity on success. If either step fails, it gets null after a toast of the error
 * text.
 */
package com.mimevio.seller.reconstract.live.manager;

import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.MimevioLBS;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.models.AdressEntity;
import com.mimevio.seller.reconstract.live.models.ConfirmLiveLocationModel;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.util.GlobalUtil;

/**
 * 直播定位校验
 */
public class ConfirmLiveLocation {
    /**
     * Receives the entity from the server, or null after either failure; the caller treats null as
     * a failed location.
     */
    private OnInteractionListener<LiveEntity> mConfirmLiveLocation = null;//执行完成后，成功为返回当前直播数据，失败为返回null
    private String mLiveId = null;

    /**
     * Private, so instances come only from confirm, one per check.
     */
    private ConfirmLiveLocation(String liveId, OnInteractionListener<LiveEntity> onInteractionListener) {
        this.mLiveId = liveId;
        this.mConfirmLiveLocation = onInteractionListener;
    }

    public static void confirm(String liveId, OnInteractionListener<LiveEntity> onInteractionListener) {
        ConfirmLiveLocation confirmLiveLocation = new ConfirmLiveLocation(liveId, onInteractionListener);
        confirmLiveLocation.startLocation();
    }


    /**
     * 真正开始定位
     */
    private void startLocation() {
        // The callback is registered before location() is called, so the lookup result has
        // somewhere to go.
        MimevioLBS.creater().setLocationCallBack(new ResultCallback<AdressEntity>() {
            @Override
            public void onSuccess(AdressEntity data) {
                // Only a successful lookup reaches the server request; the live id stored at
                // construction goes with it.
                confirmLiveLocation(data);
            }

            @Override
            public void onError(String msg) {
                GlobalUtil.shortToast(msg);
                // Null tells the caller the location failed, and no server request is made.
                mConfirmLiveLocation.onInteraction(null);
            }
        }).location();
    }

    /**
     * 确认直播地址
     *
     * @param adressEntity
     */
    private void confirmLiveLocation(AdressEntity adressEntity) {
        AboutLiveRequest.confirmLiveLocation(mLiveId, adressEntity, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The callback is untyped, so the data is cast here. model.Result is forwarded as
                // it is, so a null Result also reads as a failure to the listener.
                ConfirmLiveLocationModel model = (ConfirmLiveLocationModel) data;
                mConfirmLiveLocation.onInteraction(model.Result);
            }

            @Override
            public void onFailed(String failMsg) {
                GlobalUtil.shortToast(failMsg);
                mConfirmLiveLocation.onInteraction(null);
            }
        });
    }

}
