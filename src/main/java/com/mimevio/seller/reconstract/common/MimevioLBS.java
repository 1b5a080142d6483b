/*
 * Gets one location fix from the Tencent location SDK and turns it into an AdressEntity for the
 * caller's callback. Callers chain creater(), setLocationCallBack and optionally compatLocation,
 * then call location(). The listener unregisters on the first fix, logs the provider and starts a
 * reverse-geocoding request through CommonRequest.getLatlngAddress; the geocoded result is
 * delivered on success. In compat mode the Tencent fix's own address is also delivered at once.
 * Status codes, coordinates, addresses and errors are gathered in one shared map that is sent with
 * YmtLogger.locationEvent.
 */
package com.mimevio.seller.reconstract.common;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentPoi;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.models.LatlngAddress;
import com.mimevio.seller.reconstract.common.http.callback.AbsCallBack;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.models.AdressEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * @description 获取定位地址
 */

public class MimevioLBS {
    private Context mContext;
    /**
     * Passed to the SDK as the request level and read again by both address builders: value 4
     * selects the multi-address AdressEntity, any other value selects the single-address one.
     */
    public int requestType;
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;
    private TencentLocationListener locationListener;
    /**
     * Must be set through setLocationCallBack before location() is called, because every result
     * path calls it directly.
     */
    private AbsCallBack<AdressEntity> mLocationCallBack;
    /**
     * When true, the Tencent fix reaches the callback at once and geocoding errors are only
     * logged; when false, only the geocoded address or an error reaches the callback.
     */
    private boolean mCompatLocationBool = false;

    /**
     * Accumulates entries across every callback of one instance; each locationEvent call sends the
     * whole current map, so later events also carry keys stored by earlier ones.
     */
    private Map<String,String> mYloggerParams = new HashMap<>();

    private MimevioLBS(){
        mContext = MimevioApplication.instance();
        init();
    }

    /**
     * Each call builds a fresh instance with its own listener and log map.
     */
    public static MimevioLBS creater(){
        return new MimevioLBS();
    }

    private void init(){
        locationManager = TencentLocationManager.getInstance(mContext);

        locationListener = new TencentLocationListener() {
            @Override
            public void onStatusUpdate(String name, int status, String desc) {
                // 定位状态码
                mYloggerParams.put(name, String.valueOf(status));
            }

            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
                // Removing the listener on the first result means each location() call yields at
                // most one fix, even though the request is built with a 5000 ms interval.
                locationManager.removeUpdates(locationListener);// 停止更新位置,即使有新位置产生也不会收到回调
                // 更新状态码
                mYloggerParams.put("tx_location_states", String.valueOf(error));
                if (error == 0) {
                    // 定位成功
                    // 更新定位类型
                    mYloggerParams.put("location_provider",tencentLocation.getProvider());

                    // Google Geoding API 编码
                    getAddressByGoogleGeoApi(tencentLocation.getLatitude(), tencentLocation.getLongitude());

                    // Runs while the geocoding request started above is still pending, so in
                    // compat mode onSuccess can fire twice: first here, then again when geocoding
                    // returns an address.
                    if (mCompatLocationBool) {
                        AdressEntity address;
                        if (requestType != 4) {
                            address = new AdressEntity(tencentLocation.getLatitude(), tencentLocation.getLongitude(), tencentLocation.getAddress());
                        } else {

                            List<String> poiList = new ArrayList<>();
                            String shortAddress = "";
                            // Collects every POI address in order; the first non-empty one becomes
                            // the short address. An empty POI list leaves an empty string and an
                            // empty list.
                            for (TencentPoi tp : tencentLocation.getPoiList()) {
                                poiList.add(tp.getAddress());
                                if(TextUtils.isEmpty(shortAddress))
                                    shortAddress = tp.getAddress();
                            }
                            // The POI variant passes nation and province, with null where the
                            // geocoding path passes the country short name.
                            address = new AdressEntity(tencentLocation.getLatitude(), tencentLocation.getLongitude(),
                                    shortAddress,
                                    poiList, tencentLocation.getNation(),
                                    null, tencentLocation.getProvince()
                            );
                        }
                        // 更新地址信息
                        mYloggerParams.put("tx_location_address", address.address);

                        mLocationCallBack.onSuccess(address);
                    }
                } else {
                    // A failed fix skips geocoding, so this error is the only outcome reported for
                    // it, in both modes.
                    mLocationCallBack.onError("定位失败");
                    mYloggerParams.put("error_reason", reason);
                    YmtLogger.locationEvent(mYloggerParams);
                }
            }
        };
    }

    /**
     * Both overloads build a new request with a 5000 ms interval and reuse the single listener;
     * this one fixes the level at 1.
     */
    public void location(){
        requestType = 1;
        locationRequest = TencentLocationRequest.create()
                .setInterval(5000)
                .setRequestLevel(requestType);
        locationManager.requestLocationUpdates(locationRequest, locationListener);
    }

    public void location(int requestType){
        this.requestType = requestType;
        locationRequest = TencentLocationRequest.create()
                .setInterval(5000)
                .setRequestLevel(requestType);
        locationManager.requestLocationUpdates(locationRequest, locationListener);
    }

    private void getAddressByGoogleGeoApi(final double latitude, final double lontitude){
        // 更新经纬度信息
        mYloggerParams.put("latlng", latitude + "," + lontitude);

        // The callback is asynchronous and reads requestType and mCompatLocationBool when the
        // answer arrives, not when the request is sent.
        CommonRequest.getLatlngAddress(latitude, lontitude, new ResultCallback<java.util.List<LatlngAddress.ResultsEntity>>() {
            @Override
            public void onSuccess(List<LatlngAddress.ResultsEntity> resultList) {
                if(resultList != null && !resultList.isEmpty()){

                    AdressEntity address;
                    // Example: with requestType 4 and three results, the address is the first
                    // result's formatted_address, the list holds all three, and the country and
                    // state fields come from the first result.
                    if (requestType != 4) {
                        address = new AdressEntity(latitude, lontitude, resultList.get(0).formatted_address);
                    } else {
                        java.util.List<String> poiList = new ArrayList<>();
                        for (LatlngAddress.ResultsEntity entity : resultList) {
                            poiList.add(entity.formatted_address);
                        }
                        address = new AdressEntity(latitude, lontitude,
                                resultList.get(0).formatted_address, // 单地址，默认为长地址
                                poiList,resultList.get(0).getCountryLongName(), resultList.get(0).getCountryShortName(),
                                resultList.get(0).getCountryState());
                    }

                    // Reached in both modes, so in compat mode this is the second onSuccess after
                    // the one built from the Tencent fix.
                    mLocationCallBack.onSuccess(address);

                    // 更新地址信息
                    mYloggerParams.put("location_address", address.address);

                    YmtLogger.locationEvent(mYloggerParams);
                }else{
                    // A null or empty result list goes to the same onError as a failed request, so
                    // it is logged and, outside compat mode, reported to the caller.
                    onError("经纬度映射地理位置编码失败");
                }
            }

            @Override
            public void onError(String message) {
                if (!mCompatLocationBool)
                    mLocationCallBack.onError(message);

                mYloggerParams.put("error_reason", message);

                YmtLogger.locationEvent(mYloggerParams);
            }
        });
    }

    /**
     * 兼容录制视频时的定位操作
     * @return
     */
    public MimevioLBS compatLocation(){
        // The listener reads the flag only when a fix arrives, so call this before location(),
        // e.g. creater().compatLocation().setLocationCallBack(cb).location().
        mCompatLocationBool = true;
        return this;
    }

    /***
     * 设置定位回调
     * @param locationCallBack
     * @return
     */
    public MimevioLBS setLocationCallBack(AbsCallBack<AdressEntity> locationCallBack) {
        mLocationCallBack = locationCallBack;
        return this;
    }

}
