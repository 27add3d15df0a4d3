/*
 * Carries the signature text and voice recording changes for one update; the only constructor
 * takes all four values, so every caller supplies the text, the delete flag, the recording path
 * and its duration together.
 */
package com.evtemex.jy.dto;

public class UpdateSignArgs {
    public String signText;
    public boolean delete; // 是否删除语音
    public String signAudioPath;
    public int signAudioDur;

    public UpdateSignArgs(String signText, boolean delete, String signAudioPath, int signAudioDur) {
        this.signText = signText;
        this.delete = delete;
        this.signAudioPath = signAudioPath;
        this.signAudioDur = signAudioDur;
    }
}
