package com.evtemex.jy.types;

/**
 * 动态的种类：
 *  1、text 纯文本
 *  2、images   纯图片
 *  3、shortVideo   短视频
 *
 */
public class ActiveTypes {
    /**
     * The value strings are compared or sent as they are, so they must keep their exact spelling,
     * including the case of "shortVideo".
     */
    public static final String ACTIVE_TYPE_TEXT = "text";
    public static final String ACTIVE_TYPE_IMAGES = "images";
    public static final String ACTIVE_TYPE_SHORT_VIDEO = "shortVideo";
}
