/*
 * Holds the url and duration of a voice message and converts them to and from a JSON string.
 * toString writes msgtype, url and duration, while fromJson reads back url and duration and
 * ignores msgtype. Both return null rather than throw when JSON handling fails.
 */
package com.evtemex.jy.beans;

import org.json.JSONObject;

/**
 * Payload of a voice chat message, serialized with "msgtype" "audio".
 */
public class AudioMsgContent {

    /**
     * 语音下载地址
     */
    private String url;

    /**
     * 时长（毫秒）
     */
    private int duration;

    public AudioMsgContent() {
    }

    /**
     * Sets only the duration; the url stays null until setUrl is called.
     */
    public AudioMsgContent(int duration) {
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            json.put("msgtype", "audio");
            // A null url makes JSONObject.put remove the key, so the output has no url entry and
            // fromJson reads it back as null.
            json.put("url", url);
            json.put("duration", duration);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only if building the JSON threw, in which case callers get null instead of a
        // string.
        return null;
    }

    public static AudioMsgContent fromJson(String jsonStr) {
        try {
            AudioMsgContent audioMsgContent = new AudioMsgContent();
            JSONObject jsonObject = new JSONObject(jsonStr);
            // A missing or JSON-null key leaves the url null and the duration 0.
            audioMsgContent.url = jsonObject.isNull("url") ? null : jsonObject.getString("url");
            // getInt also accepts numeric strings and truncates decimals, so a duration of "1500"
            // or 1500.7 both read as 1500.
            audioMsgContent.duration = jsonObject.isNull("duration") ? 0 : jsonObject.getInt("duration");
            return audioMsgContent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any parse failure yields null.
        return null;
    }
}
