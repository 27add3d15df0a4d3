/*
 * Describes a short video chat message: video URL, thumbnail URL, duration and thumbnail size. The
 * String constructor parses the same keys that toString writes under "msgtype":"short_video", and
 * fromJson wraps that constructor so a parse failure returns null instead of throwing. The
 * remaining constructors fill only some fields and leave the rest null or 0; setUrl, setThumb and
 * setThumbSize set them afterwards.
 */
package com.evtemex.jy.beans;

import android.graphics.Bitmap;

import org.json.JSONException;
import org.json.JSONObject;

public class ShortVideoMsgContent {

    /**
     * 视频地址
     */
    private String url;

    /**
     * 视频缩略图地址
     */
    private String thumb;

    /**
     * 时长
     */
    private int duration;

    /**
     * 缩略图宽度
     */
    private int thumbWidth;

    /**
     * 缩略图高度
     */
    private int thumbHeight;

    public ShortVideoMsgContent() {
    }

    public ShortVideoMsgContent(int duration) {
        this.duration = duration;
    }

    public ShortVideoMsgContent(String url, String thumb, int duration) {
        this.url = url;
        this.thumb = thumb;
        this.duration = duration;
    }

    /**
     * url and thumb stay null until set through their setters.
     */
    public ShortVideoMsgContent(int duration, int thumbWidth, int thumbHeight) {
        this.duration = duration;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
    }

    /**
     * The thumbnail size is taken from the bitmap's pixel size, 0 when no thumbnail could be made.
     */
    public ShortVideoMsgContent(int duration, Bitmap bitmap) {
        this.duration = duration;
        if (bitmap != null) {
            this.thumbWidth = bitmap.getWidth();
            this.thumbHeight = bitmap.getHeight();
        }
    }

    public ShortVideoMsgContent(String url, String thumb, int duration, int thumbWidth, int thumbHeight) {
        this.url = url;
        this.thumb = thumb;
        this.duration = duration;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
    }

    /**
     * Throws on unparsable input or on a duration or size that is not a number; fromJson turns
     * that into null. Keys that are missing or JSON null give null URLs and 0 numbers.
     */
    public ShortVideoMsgContent(String jsonStr) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonStr);
        this.url = jsonObject.isNull("url") ? null : jsonObject.getString("url");
        this.thumb = jsonObject.isNull("thumb") ? null : jsonObject.getString("thumb");
        // getInt truncates a fractional number, so 12.7 is stored as 12.
        this.duration = jsonObject.isNull("duration") ? 0 : jsonObject.getInt("duration");
        this.thumbWidth = jsonObject.isNull("thumbWidth") ? 0 : jsonObject.getInt("thumbWidth");
        this.thumbHeight = jsonObject.isNull("thumbHeight") ? 0 : jsonObject.getInt("thumbHeight");
    }

    public static ShortVideoMsgContent fromJson(String jsonStr) {
        try {
            // Any exception from the parsing constructor is caught here, so callers see null
            // rather than a partly built object.
            return new ShortVideoMsgContent(jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setThumbSize(int width, int height) {
        this.thumbWidth = width;
        this.thumbHeight = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public void setThumbWidth(int thumbWidth) {
        this.thumbWidth = thumbWidth;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = thumbHeight;
    }

    @Override
    public String toString() {
        try {
            // Only JSONException is caught; a null url or thumb removes its key instead of writing
            // null, so the output simply leaves it out.
            JSONObject json = new JSONObject();
            json.put("msgtype", "short_video");
            json.put("url", url);
            json.put("thumb", thumb);
            json.put("duration", duration);
            json.put("thumbWidth", thumbWidth);
            json.put("thumbHeight", thumbHeight);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns an empty string on failure, not null as ImageMsgContent.toString does.
        return "";
    }
}
