package com.evtemex.jy.dto;

/**
 * A red packet's record, with nullable val and state, a receive time and a log time.
 */
public class RedPacketInfo {
    public String packetId;
    public String userId;
    public String uid;
    public Integer val;
    public Integer state;
    public long recvTime;
    public long logTime;
}
