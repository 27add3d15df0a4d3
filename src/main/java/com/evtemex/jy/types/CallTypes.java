/*
 * String tags that tell a voice call apart from a video call.
 */
package com.evtemex.jy.types;

public class CallTypes {

    /**
     * 语音呼叫
     */
    public static final String VOICE_CALL = "voice";

    /**
     * 视频呼叫
     */
    public static final String VIDEO_CALL = "video";
}
