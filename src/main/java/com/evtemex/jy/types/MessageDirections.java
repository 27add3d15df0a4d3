package com.evtemex.jy.types;

/**
 * 消息方向
 */
public final class MessageDirections {

    /**
     * 接收到的消息
     */
    public static final String DIRECTION_IN = "In";

    /**
     * 自己发送出去的消息
     */
    public static final String DIRECTION_OUT = "Out";
}
