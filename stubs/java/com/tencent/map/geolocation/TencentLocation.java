// Stand-in for Tencent location SDK's TencentLocation (one location fix).
package com.tencent.map.geolocation;

import java.util.List;

public interface TencentLocation {

    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    String getProvider();

    String getAddress();

    String getNation();

    String getProvince();

    String getCity();

    List<TencentPoi> getPoiList();
}
