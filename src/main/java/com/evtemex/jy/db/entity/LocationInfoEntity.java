/*
 * Room entity for t_location_info, keyed by deviceToken, holding coordinates and address parts.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_location_info")
public class LocationInfoEntity {
    /**
     * 设备token
     */
    @PrimaryKey
    @NonNull
    public String deviceToken;

    public String addrStr;
    /**
     * Boxed Double makes these columns nullable, so an unset value stays NULL rather than reading
     * as 0.0.
     */
    public Double longitude;
    public Double latitude;
    public Double altitude;
    public String provider;
    public Integer locWhere;

    public Integer locType;
    public String locDescribe;

    public String country;
    public String countryCode;
    public String province;
    public String city;
    public String cityCode;
    public String district;

    public String street;
    public String streetNo;

    /**
     * 记录时间
     */
    public long logTime;

}
