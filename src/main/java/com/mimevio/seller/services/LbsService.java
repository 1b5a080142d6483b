/*
 * Fetches the device position once per call through the Tencent location SDK and passes a MyLoc,
 * or null on failure, to an LbsListener. Both lookups lazily build a shared trio of manager,
 * request and listener, and that listener tears the trio down after its first callback.
 * getMyLocByTencent turns the fix into an address by reverse geocoding through CommonRequest.
 * getLocResult instead reports nation and city taken from the fix itself. The listener field is
 * shared, so the latest caller receives the result.
 */
package com.mimevio.seller.services;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.mimevio.seller.models.LatlngAddress;
import com.mimevio.seller.reconstract.common.CommonRequest;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;

import java.util.List;

public class LbsService implements ILbsService {

    private Context context;

    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;
    private TencentLocationListener locationListener;

    /**
     * Replaced on every lookup; a pending result goes to whichever listener was set last.
     */
    private LbsListener listener;

    public LbsService(Context context) {
        this.context = context;
    }


    private LocationClient locationClient;
    private BDLocationListener baiduLocationListener;

    @Override
    public void getMyLocByTencent(LbsListener lbsListener) {
        listener = lbsListener;
        // A null manager means no request is pending. Otherwise the pending trio is reused as is,
        // so its listener keeps the behaviour of the method that built it.
        if (locationManager == null) {
            locationManager = TencentLocationManager.getInstance(context);
            locationListener = new TencentLocationListener() {
                @Override
                public void onStatusUpdate(String s, int i, String s2) {

                }
                @Override
                public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                    // Any status other than ERROR_OK reports null without retrying.
                    if (i == TencentLocation.ERROR_OK) {
                        getAddressByGoogleGeoApi(tencentLocation.getLatitude() + "", tencentLocation.getLongitude() + "");
                    } else {
                        if(listener != null){
                            listener.onMyLoc(null);
                        }
                    }

                    // Unregistering and nulling the trio makes each lookup one-shot and lets the
                    // next call rebuild it; without this, fixes would keep arriving every
                    // interval.
                    locationManager.removeUpdates(locationListener);
                    locationRequest = null;
                    locationListener = null;
                    locationManager = null;
                }
            };
            // Updates are requested every 5000 ms, but only the first callback counts because the
            // listener unregisters itself.
            locationRequest = TencentLocationRequest.create()
                    .setInterval(5000).setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_NAME);
        }

        locationManager.requestLocationUpdates(locationRequest, locationListener);
    }

    @Override
    public void getLocResult(LbsListener lbsListener) {
        listener = lbsListener;
        if (locationManager == null) {
            locationManager = TencentLocationManager.getInstance(context);
            locationListener = new TencentLocationListener() {
                @Override
                public void onStatusUpdate(String s, int i, String s2) {

                }

                @Override
                public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                    if (i == TencentLocation.ERROR_OK) {
                        MyLoc myLoc = new MyLoc();
                        // Nation and city are joined by a hyphen; for example, nation France and
                        // city Paris give France-Paris.
                        myLoc.setAddress(tencentLocation.getNation() + "-" + tencentLocation.getCity());
                        if(listener != null){
                            listener.onMyLoc(myLoc);
                        }
                    } else {
                        if(listener != null){
                            listener.onMyLoc(null);
                        }
                    }

                    locationManager.removeUpdates(locationListener);
                    locationRequest = null;
                    locationListener = null;
                    locationManager = null;
                }
            };

            locationRequest = TencentLocationRequest.create()
                    .setInterval(5000).setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_NAME);
        }

        locationManager.requestLocationUpdates(locationRequest, locationListener);
    }

    /**
     * Coordinates come in as strings built from doubles and are parsed back to doubles; the answer
     * reaches the listener asynchronously through the ResultCallback.
     */
    private void getAddressByGoogleGeoApi(String latitude, String longitude) {
        CommonRequest.getLatlngAddress(Double.parseDouble(latitude), Double.parseDouble(longitude), new ResultCallback<List<LatlngAddress.ResultsEntity>>() {
            MyLoc myLoc = null;

            @Override
            public void onSuccess(List<LatlngAddress.ResultsEntity> data) {
                // A null list reports null; otherwise only the first result's formatted_address is
                // used.
                if(data != null) {
                    LatlngAddress.ResultsEntity resultsEntity = data.get(0);
                    String addressUrl = resultsEntity.formatted_address;
                    myLoc = new MyLoc();
                    myLoc.setAddress(addressUrl);
                }
                if(listener != null){
                    listener.onMyLoc(myLoc);
                }
            }

            @Override
            public void onError(String reason) {
                // Errors report null to the listener.
                myLoc = null;
                if(listener != null){
                    listener.onMyLoc(myLoc);
                }
            }
        });
    }


    private String getGoogleGeoApiUrl(double lat, double lng) {
        String url = "http://maps.google.com/maps/api/" + "geocode/json?latlng="
                + lat + "," + lng+ "&sensor=true&language=zh-CN";
        return url;
    }

    @Override
    public Class<?>[] getDependencyServices() {
        return null;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * start and stop do nothing, and stopping is always allowed.
     */
    @Override
    public boolean canStop() {
        return true;
    }
}
