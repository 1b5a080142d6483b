/*
 * Gets one device location through the Tencent location SDK, saves its coordinates, city and
 * nation as strings in SharedUtil, then replaces nation and city with a reverse address lookup and
 * announces the result with the local broadcast ActionACTION_LOCATION. Callers reach the one
 * instance through newInstance, call intParams to build the manager, request and listener, and
 * then call start. MyListener handles the first callback, stores the values and passes the lookup
 * results to convertLocation. The getters read back from SharedUtil, not from the live fix.
 */
package com.mimevio.seller.reconstract.diary.diaryutils;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.models.LatlngAddress;
import com.mimevio.seller.reconstract.base.BroadcastManager;
import com.mimevio.seller.reconstract.common.CommonRequest;
import com.mimevio.seller.reconstract.common.http.callback.JsonCallback;
import com.tortanix.framework.utils.SharedUtil;

import java.util.List;

public class LocationUtils {

    /**
     * Shared instance, created on the first newInstance call and also returned by intParams.
     */
    private static LocationUtils locationUtils;

    /**
     * Built by intParams and set back to null after the first location callback, so each new fix
     * needs intParams again before start.
     */
    private TencentLocationListener locationListener;
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;

    /**
     * 请求地址信息
     */

    public static String LOCATION_ADDRESS = "location_address";  //当前位置街道
    public static String LOCATION_CITY = "location_city";    //当前城市
    public static String LOCATION_NATION = "location_nation";   //当前国家
    /**
     * Coordinates are stored as the decimal text of a double, and getLongitude and getLatitude
     * parse that text back with Double.valueOf.
     */
    public static String LOCATION_LONGITUDE = "location_longitude";  //经度
    public static String LOCATION_LATITUDE = "location_latitude";  //纬度

    /**
     * These fields are refreshed from SharedUtil on each getter call; the location callback writes
     * only to SharedUtil.
     */
    private String address;
    private String nation;
    private String city;
    private double longitude;
    private double latitude;


    public String getAddress() {
        address = SharedUtil.newInstance(MimevioApplication.instance()).getString(LOCATION_ADDRESS);
        return address;
    }

    public String getNation() {
        nation = SharedUtil.newInstance(MimevioApplication.instance()).getString(LOCATION_NATION);
        return nation;
    }

    public String getCity() {
        city = SharedUtil.newInstance(MimevioApplication.instance()).getString(LOCATION_CITY);
        return city;
    }

    public double getLongitude() {
        // Needs a coordinate saved by an earlier successful fix; for example, stored text "121.47"
        // gives 121.47.
        longitude = Double.valueOf(SharedUtil.newInstance(MimevioApplication.instance()).getString(LOCATION_LONGITUDE));
        return longitude;
    }

    public double getLatitude() {
        latitude = Double.valueOf(SharedUtil.newInstance(MimevioApplication.instance()).getString(LOCATION_LATITUDE));
        return latitude;
    }

    private LocationUtils() {
    }

    public static LocationUtils newInstance() {
        if(locationUtils==null){
            locationUtils = new LocationUtils();
        }
        return  locationUtils;
    }


    /**
     * Creates only the members that are still null, so repeated calls reuse existing objects, and
     * returns the singleton so calls chain as newInstance().intParams().start().
     */
    public LocationUtils intParams() {
        if(locationManager==null){
            locationManager = TencentLocationManager.getInstance(MimevioApplication.instance());
        }
        if(locationRequest==null){
            locationRequest = TencentLocationRequest.create()
                    .setInterval(5000)
                    .setRequestLevel(3);
        }
        if(locationListener==null){
            locationListener = new MyListener();
        }
        return locationUtils;
    }

    /**
     * Needs intParams first, because it uses the manager, request and listener fields.
     */
    public void start() {
        //开始定位
        locationManager.requestLocationUpdates(locationRequest, locationListener);
    }

    private class MyListener implements TencentLocationListener {
        @Override
        public void onLocationChanged(final TencentLocation location, int error, String reason) {
            // Only a successful fix is saved and looked up; any other error code goes straight to
            // unregistering, with no broadcast.
            if (error == TencentLocation.ERROR_OK) {
                SharedUtil.newInstance(MimevioApplication.instance()).set(LOCATION_LATITUDE, location.getLatitude() + "");
                SharedUtil.newInstance(MimevioApplication.instance()).set(LOCATION_LONGITUDE, location.getLongitude() + "");
                // City and nation from the fix are stored now and overwritten by convertLocation
                // if the address lookup returns components.
                SharedUtil.newInstance(MimevioApplication.instance()).set(LOCATION_CITY, location.getCity());
                SharedUtil.newInstance(MimevioApplication.instance()).set(LOCATION_NATION, location.getNation());
                //坐标转信息
                CommonRequest.latlng2Address(location.getLatitude(), location.getLongitude(), new JsonCallback<List<LatlngAddress.ResultsEntity>>() {
                    @Override
                    public void onSuccess(List<LatlngAddress.ResultsEntity> data) {
                        convertLocation(data);
                    }

                    @Override
                    public void onError(String msg) {
                        // A failed lookup still sends the same broadcast, leaving the city and
                        // nation stored from the fix in place.
                        BroadcastManager.sendLocalBroadcast("ActionACTION_LOCATION");
                    }
                });

            }
            // Runs after every callback, success or not, so the listener handles a single location
            // and then unregisters itself.
            locationManager.removeUpdates(locationListener);
            locationRequest=null;
            locationListener=null;
            locationManager=null;
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {

        }
    }

    /**
     * Reads only the first result's address components: a component typed country replaces the
     * stored nation, and one typed administrative_area_level_1 replaces the stored city. A null
     * list or a null first entry returns without broadcasting, while an empty list and the normal
     * path both broadcast ActionACTION_LOCATION.
     */
    private void convertLocation(List<LatlngAddress.ResultsEntity> result) {
        if(result==null) return;
        if(result.isEmpty()){ BroadcastManager.sendLocalBroadcast("ActionACTION_LOCATION"); return; }
        LatlngAddress.ResultsEntity resultsEntity= result.get(0);
        if(resultsEntity==null) return;
        List<LatlngAddress.ResultsEntity.AddressComponentsEntity> address_components = resultsEntity.address_components;
        for(LatlngAddress.ResultsEntity.AddressComponentsEntity addressComponentsEntity : address_components){
            if(addressComponentsEntity==null || addressComponentsEntity.types==null)continue;
            if(addressComponentsEntity.types.contains("country")){
                SharedUtil.newInstance(MimevioApplication.instance()).set(LOCATION_NATION, addressComponentsEntity.long_name);
            }
            else if(addressComponentsEntity.types.contains("administrative_area_level_1")){
                SharedUtil.newInstance(MimevioApplication.instance()).set(LOCATION_CITY, addressComponentsEntity.long_name);
            }
        }

            BroadcastManager.sendLocalBroadcast("ActionACTION_LOCATION");

    }
}
