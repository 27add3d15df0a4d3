package com.evtemex.jy.dto;

/**
 * RedPacketInfo's fields plus a leading type string.
 */
public class RedPacketItem {
    public String type;
    public String packetId;
    public String userId;
    public String uid;
    public Integer val;
    public Integer state;
    public long recvTime;
    public long logTime;
}
