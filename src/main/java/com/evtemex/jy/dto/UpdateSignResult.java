/*
 * Holds the signature text, voice recording URL and duration after an update.
 */
package com.evtemex.jy.dto;

public class UpdateSignResult {
    public String signText;
    public String signAudioUrl;
    public int signAudioDur;
}
