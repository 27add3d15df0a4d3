package com.evtemex.jy.dto;

/**
 * Holds one wallet log entry; val is an Integer, so it may be null.
 */
public class WalletLogItem {
    public String userId;
    public long logTime;
    public Integer val;
    public String remark;
}
