/*
 * Requests a one-shot location fix at administrative-area level and reports the outcome through a
 * caller-supplied LocationListener. start registers this object for updates and reports either a
 * start or an error, based on the request code. The first onLocationChanged callback unregisters
 * at once, then maps the fix into a LocationObject or passes the SDK's reason on. stop notifies
 * the listener and unregisters. The listener may be null, in which case events are dropped.
 */
package com.evtemex.jy.content;

import android.content.Context;

import com.evtemex.jy.dto.LocationObject;
import com.evtemex.xlog.XLog;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

public class LocationHelper implements TencentLocationListener {
    private static final String tag = "LocationHelper";

    /**
     * Callbacks for one request cycle: onLocationStart and the first onLocationError come from
     * start, onLocationCompleted or onLocationError from the fix callback, and onLocationStop only
     * from stop.
     */
    public interface LocationListener {
        void onLocationStart();

        void onLocationStop();

        void onLocationCompleted(LocationObject locationObject);

        void onLocationError(String errorInfo);
    }

    private final TencentLocationManager mLocationManager;
    private final LocationListener locationListener;

    public LocationHelper(Context context, LocationListener locationListener) {
        mLocationManager = TencentLocationManager.getInstance(context);
        this.locationListener = locationListener;
    }

    public void start() {
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);

        // A non-zero return means the request was not registered, so no fix callback is expected
        // and the caller gets an error instead of a start event.
        int err = mLocationManager.requestLocationUpdates(request, this);
        XLog.d(tag, "定位: request error - " + err);

        if (err == 0) {
            if (locationListener != null) {
                locationListener.onLocationStart();
            }
        } else {
            if (locationListener != null) {
                locationListener.onLocationError("定位失败");
            }
        }
    }

    public void stop() {
        if (locationListener != null) {
            locationListener.onLocationStop();
        }
        mLocationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Unregistering before handling the result turns the request into a single fix rather than
        // a continuous stream of updates.
        mLocationManager.removeUpdates(this);

        if (error == TencentLocation.ERROR_OK) {
            LocationObject locationObject = new LocationObject();
            locationObject.provider = "tencent";
            locationObject.longitude = location.getLongitude();
            locationObject.latitude = location.getLatitude();
            locationObject.altitude = location.getAltitude();
            locationObject.country = location.getNation();
            locationObject.province = location.getProvince();
            locationObject.cityCode = location.getCityCode();
            locationObject.city = location.getCity();
            locationObject.district = location.getDistrict();
            locationObject.street = location.getStreet();
            locationObject.streetNumber = location.getStreetNo();
            locationObject.logTime = location.getTime();

            if (locationListener != null) {
                locationListener.onLocationCompleted(locationObject);
            }
        } else {
            if (locationListener != null) {
                locationListener.onLocationError(reason);
            }
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }
}
