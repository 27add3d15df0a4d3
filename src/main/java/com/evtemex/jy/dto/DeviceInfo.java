package com.evtemex.jy.dto;

/**
 * Describes the device and the installed app build. osVersionCode and appVersionCode are floats
 * rather than ints, so they must be converted before any integer comparison.
 */
public class DeviceInfo {
    public String deviceModel;
    public String deviceBrand;
    public String deviceToken;
    public float osVersionCode;
    public String osVersionName;
    public String deviceFingerprint;
    public String manufacturer;
    public String displaySize;
    public String deviceDisplay;
    public String deviceBoard;

    public String appVersionName;
    public float appVersionCode;

    public long logTime;
}
