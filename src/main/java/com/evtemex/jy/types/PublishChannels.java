package com.evtemex.jy.types;

/**
 * 发布渠道
 *
 */
public class PublishChannels {

    /**
     * xiaomi
     */
    public static final String XIAOMI = "xiaomi";

    /**
     * Oppo
     */
    public static final String OPPO = "Oppo";
}
