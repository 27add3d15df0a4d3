/*
 * Carries an image chat message's full size, thumbnail size and two download URLs, and converts it
 * to and from a JSON string tagged "msgtype":"image". toString writes the same keys that fromJson
 * reads back, so the key names in the two methods must stay in step; fromJson does not check the
 * msgtype value. Keys that are missing or JSON null come back as null strings or 0 sizes.
 */
package com.evtemex.jy.beans;

import android.graphics.Bitmap;
import android.util.Size;

import org.json.JSONObject;

public class ImageMsgContent {

    /**
     * 宽度
     */
    private int width;
    /**
     * 高度
     */
    private int height;

    /**
     * 图片的下载地址
     */
    private String url;

    /**
     * 缩略图URL
     */
    private String thumb;

    /**
     * 缩略图的宽度
     */
    private int thumbWidth;

    /**
     * 缩略图的高度
     */
    private int thumbHeight;

    public ImageMsgContent() {
    }

    /**
     * The URLs stay null here; setUrl(String, String) sets both together.
     */
    public ImageMsgContent(int width, int height, int thumbWidth, int thumbHeight) {
        this.width = width;
        this.height = height;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
    }

    /**
     * The full image size comes from s and the thumbnail size from the bitmap's own pixel size, 0
     * when no thumbnail could be made.
     */
    public ImageMsgContent(Size s, Bitmap bitmap) {
        // s must be non-null, since it is read without a check.
        this.width = s.getWidth();
        this.height = s.getHeight();
        if (bitmap != null) {
            this.thumbWidth = bitmap.getWidth();
            this.thumbHeight = bitmap.getHeight();
        }
    }

    public void setThumbSize(int width, int height) {
        this.thumbWidth = width;
        this.thumbHeight = height;
    }

    public void setUrl(String url, String thumb) {
        this.url = url;
        this.thumb = thumb;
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

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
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

    @Override
    public String toString() {
        try {
            // JSONObject.put with a null value removes the key, so a null url or thumb is left out
            // of the output rather than written as null, and fromJson reads it back as null
            // through isNull.
            JSONObject json = new JSONObject();
            json.put("msgtype", "image");
            json.put("url", url);
            json.put("thumb", thumb);
            json.put("width", width);
            json.put("height", height);
            json.put("thumbWidth", thumbWidth);
            json.put("thumbHeight", thumbHeight);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only if the try block throws; this method then returns null, while
        // ShortVideoMsgContent and RefuseMsgContent return an empty string.
        return null;
    }

    public static ImageMsgContent fromJson(String jsonStr) {
        try {
            ImageMsgContent imgMsgContent = new ImageMsgContent();
            // Unparsable input throws inside the try, so the method returns null instead of a
            // partly filled object.
            JSONObject jsonObject = new JSONObject(jsonStr);
            imgMsgContent.url = jsonObject.isNull("url") ? null : jsonObject.getString("url");
            imgMsgContent.thumb = jsonObject.isNull("thumb") ? null : jsonObject.getString("thumb");
            // getInt also accepts a numeric string such as "640"; a value that is not a number
            // throws, and the whole call then returns null.
            imgMsgContent.width = jsonObject.isNull("width") ? 0 : jsonObject.getInt("width");
            imgMsgContent.height = jsonObject.isNull("height") ? 0 : jsonObject.getInt("height");
            imgMsgContent.thumbWidth = jsonObject.isNull("thumbWidth") ? 0 : jsonObject.getInt("thumbWidth");
            imgMsgContent.thumbHeight = jsonObject.isNull("thumbHeight") ? 0 : jsonObject.getInt("thumbHeight");
            return imgMsgContent;
        } catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
