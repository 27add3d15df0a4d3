package com.evtemex.jy.dto;

/**
 * A location fix with coordinates and reverse-geocoded address parts. Its numeric fields are
 * boxed, so unknown values stay null.
 */
public class LocationObject {
    public String provider;
    public Double longitude;
    public Double latitude;

    // reverseGeoCode
    public Integer locType;
    public String countryCode;
    public String country;
    public String street;
    public String streetNumber;
    public String cityCode;
    public String province;
    public String city;
    public String district;
    public String addrStr;
    public Integer locWhere;
    public String locDescribe;

    /**
     * altitude is boxed as well and stays null when it is not supplied.
     */
    public Double altitude;

    public long logTime;
}
