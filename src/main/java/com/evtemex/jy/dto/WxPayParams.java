package com.evtemex.jy.dto;

/**
 * Holds seven payment parameters as Strings; one field is named packageVal because package is a
 * Java keyword.
 */
public class WxPayParams {

    public String appId;
    public String nonceStr;
    public String packageVal; // 保留字段：package
    public String partnerId;
    public String prepayId;
    public String sign;
    public String timeStamp;
}
