// Part of the stand-in for the Tencent location SDK (com.tencent.map.geolocation), which no registry
// serves: one location fix and the result codes.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;
    int ERROR_NETWORK = 1;
    int ERROR_UNKNOWN = 404;

    double getLatitude();

    double getLongitude();

    double getAltitude();

    String getNation();

    String getProvince();

    String getCity();

    String getCityCode();

    String getDistrict();

    String getStreet();

    String getStreetNo();

    long getTime();
}
