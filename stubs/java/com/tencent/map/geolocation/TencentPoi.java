// Stand-in for Tencent location SDK's TencentPoi (a point of interest near the fix).
package com.tencent.map.geolocation;

public interface TencentPoi {

    String getAddress();
}
