// Stand-in for Tencent location SDK's TencentLocationManager: reports a fixed point read from the system property "stub.location".
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The point is "lat,lng[,nation,province,city[,address]]" from the system property
 * {@code stub.location} (default: central Shanghai). A value that does not parse gives error 404
 * to the listener. Fixes repeat at the request's interval until removeUpdates.
 */
public class TencentLocationManager {

    public static final String PROPERTY = "stub.location";
    private static final String DEFAULT_POINT = "31.2304,121.4737,中国,上海市,上海市,上海市黄浦区人民大道";
    private static TencentLocationManager instance;

    private final Map<TencentLocationListener, Runnable> active = new HashMap<>();

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /** Starts fixes for {@code listener} on the calling thread's looper; returns 0. */
    public synchronized int requestLocationUpdates(final TencentLocationRequest request, final TencentLocationListener listener) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        final Handler handler = new Handler(looper);
        removeUpdates(listener);
        Runnable fix = new Runnable() {
            @Override
            public void run() {
                synchronized (TencentLocationManager.this) {
                    if (active.get(listener) != this) {
                        return;
                    }
                }
                listener.onStatusUpdate("gps", 1, "gps enabled");
                Fix f = Fix.read(System.getProperty(PROPERTY, DEFAULT_POINT));
                if (f == null) {
                    listener.onLocationChanged(null, 404, "no location fix");
                } else {
                    listener.onLocationChanged(f, TencentLocation.ERROR_OK, "OK");
                }
                synchronized (TencentLocationManager.this) {
                    if (active.get(listener) == this) {
                        handler.postDelayed(this, Math.max(1000, request.getInterval()));
                    }
                }
            }
        };
        active.put(listener, fix);
        handler.post(fix);
        return 0;
    }

    public synchronized void removeUpdates(TencentLocationListener listener) {
        active.remove(listener);
    }

    private static class Fix implements TencentLocation {
        double lat;
        double lng;
        String nation = "";
        String province = "";
        String city = "";
        String address = "";

        static Fix read(String spec) {
            String[] p = spec.split(",");
            if (p.length < 2) {
                return null;
            }
            Fix f = new Fix();
            try {
                f.lat = Double.parseDouble(p[0].trim());
                f.lng = Double.parseDouble(p[1].trim());
            } catch (NumberFormatException e) {
                return null;
            }
            if (p.length > 2) f.nation = p[2].trim();
            if (p.length > 3) f.province = p[3].trim();
            if (p.length > 4) f.city = p[4].trim();
            f.address = p.length > 5 ? p[5].trim() : f.nation + f.province + f.city;
            return f;
        }

        public double getLatitude() {
            return lat;
        }

        public double getLongitude() {
            return lng;
        }

        public String getProvider() {
            return "gps";
        }

        public String getAddress() {
            return address;
        }

        public String getNation() {
            return nation;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public List<TencentPoi> getPoiList() {
            List<TencentPoi> list = new ArrayList<>();
            list.add(new TencentPoi() {
                @Override
                public String getAddress() {
                    return address;
                }
            });
            return list;
        }
    }
}
