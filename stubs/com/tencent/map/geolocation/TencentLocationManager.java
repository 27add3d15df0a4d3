// Stand-in for the Tencent location SDK (com.tencent.map.geolocation), which no registry serves.
// Plain stand-in for a location device: requestLocationUpdates reports, on the main thread, the
// location given by the system property jy.location = "latitude,longitude[,nation,province,city,district]"
// with ERROR_OK, or an error code with a reason when the property is missing or malformed.
// removeUpdates before delivery cancels it.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {
    static final String PROPERTY = "jy.location";

    private static TencentLocationManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, Runnable> mPending = new HashMap<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TencentLocationManager();
        }
        return sInstance;
    }

    /** Returns 0: the request is accepted and its result comes later through the listener. */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        // Each request gets a single delivery here, while the real SDK keeps reporting fixes at
        // the request's interval until removeUpdates is called.
        removeUpdates(listener);
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                synchronized (mPending) {
                    if (mPending.get(listener) != this) {
                        return;
                    }
                    mPending.remove(listener);
                }
                deliver(listener);
            }
        };
        synchronized (mPending) {
            mPending.put(listener, delivery);
        }
        mHandler.post(delivery);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Runnable pending;
        synchronized (mPending) {
            pending = mPending.remove(listener);
        }
        if (pending != null) {
            mHandler.removeCallbacks(pending);
        }
    }

    private static void deliver(TencentLocationListener listener) {
        String value = System.getProperty(PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            listener.onLocationChanged(null, TencentLocation.ERROR_NETWORK, "定位失败：没有可用的位置信息");
            return;
        }
        String[] parts = value.split(",", -1);
        try {
            double latitude = Double.parseDouble(parts[0].trim());
            double longitude = Double.parseDouble(parts[1].trim());
            if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180) {
                throw new NumberFormatException(value);
            }
            listener.onLocationChanged(new Fix(latitude, longitude, parts), TencentLocation.ERROR_OK, "OK");
        } catch (RuntimeException e) {
            listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "定位失败：位置格式错误 " + value);
        }
    }

    private static final class Fix implements TencentLocation {
        private final double mLatitude;
        private final double mLongitude;
        private final String[] mParts;
        private final long mTime = System.currentTimeMillis();

        Fix(double latitude, double longitude, String[] parts) {
            mLatitude = latitude;
            mLongitude = longitude;
            mParts = parts;
        }

        private String part(int index) {
            return index < mParts.length ? mParts[index].trim() : "";
        }

        @Override
        public double getLatitude() {
            return mLatitude;
        }

        @Override
        public double getLongitude() {
            return mLongitude;
        }

        @Override
        public double getAltitude() {
            // Altitude is always 0 here, and the city code, street and street number are always
            // empty, while the real SDK fills them from its fix where it knows them.
            return 0;
        }

        @Override
        public String getNation() {
            return part(2);
        }

        @Override
        public String getProvince() {
            return part(3);
        }

        @Override
        public String getCity() {
            return part(4);
        }

        @Override
        public String getCityCode() {
            return "";
        }

        @Override
        public String getDistrict() {
            return part(5);
        }

        @Override
        public String getStreet() {
            return "";
        }

        @Override
        public String getStreetNo() {
            return "";
        }

        @Override
        public long getTime() {
            return mTime;
        }
    }
}
