/*
 * Makes chat thumbnails from a video frame or an image file, scaling down to a width limit given
 * in dp and keeping the aspect ratio. Each method converts the limit to pixels with Utils.dipToPx,
 * loads the source bitmap and returns null if none could be read. Sources already within the limit
 * keep their own size.
 */
package com.evtemex.jy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

public class ThumbUtils {

    // 视频缩略图默认宽度
    public static final int VIDEO_THUMB_DEFAULT_WIDTH = 96; // dp
    // 视频缩略图默认高度
    public static final int VIDEO_THUMB_DEFAULT_HEIGHT = 128; // dp

    // 聊天视频缩略图最大宽度
    public static final int VIDEO_THUMB_MAX_WIDTH = 96; // dp

    // 图片缩略图默认宽度
    public static final int IMAGE_THUMB_DEFAULT_WIDTH = 120; // dp
    // 图片缩略图默认高度
    public static final int IMAGE_THUMB_DEFAULT_HEIGHT = 210; // dp

    // 图片缩略图选取宽度
    public static final int IMAGE_THUMB_MAX_WIDTH_1 = 120; // dp
    /**
     * Wider limit taken for landscape or square images; portrait images use
     * IMAGE_THUMB_MAX_WIDTH_1.
     */
    public static final int IMAGE_THUMB_MAX_WIDTH_2 = 140; // dp

    // 创建聊天视频缩略图
    public static Bitmap createChatVideoThumb(Context context, String filePath) {
        Bitmap bitmap = null;

        int defMaxWidth = (int) Utils.dipToPx(context.getResources(), VIDEO_THUMB_MAX_WIDTH);
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        // An invalid path makes setDataSource throw straight to the caller.
        retr.setDataSource(filePath);
        // 取第一帧为视频封面
        Bitmap videoFrame = retr.getFrameAtTime();
        if (videoFrame == null) {
            return bitmap;
        }

        int width = videoFrame.getWidth();
        int height = videoFrame.getHeight();
        if (width <= defMaxWidth) {
            // Passing the frame's own size keeps it at full size.
            bitmap = ThumbnailUtils.extractThumbnail(videoFrame, width, height);
        } else {
            // Height scales by the same ratio with integer division: with a 288 px limit, a 1080
            // by 1920 frame becomes 288 by 1920 * 288 / 1080 = 512.
            bitmap = ThumbnailUtils.extractThumbnail(videoFrame, defMaxWidth, height * defMaxWidth / width);
        }

        return bitmap;
    }

    // 创建聊天图片缩略图
    public static Bitmap createChatImageThumb(Context context, String filePath) {
        Bitmap bitmap = null;

        int defMaxWidth1 = (int) Utils.dipToPx(context.getResources(), IMAGE_THUMB_MAX_WIDTH_1);
        int defMaxWidth2 = (int) Utils.dipToPx(context.getResources(), IMAGE_THUMB_MAX_WIDTH_2);

        int defMaxWidth = defMaxWidth1;
        // decodeFile returns null for unreadable files, in which case no thumbnail is made.
        Bitmap originImg = BitmapFactory.decodeFile(filePath);
        if (originImg == null) {
            return bitmap;
        }

        int width = originImg.getWidth();
        int height = originImg.getHeight();
        // Landscape or square images switch to the wider limit.
        if (width >= height) {
            defMaxWidth = defMaxWidth2;
        }
        if (width <= defMaxWidth) {
            bitmap = ThumbnailUtils.extractThumbnail(originImg, width, height);
        } else {
            // Example: with a 420 px limit, a 1920 by 1080 image becomes 420 by 236, since 1080 *
            // 420 / 1920 = 236.25 truncates.
            bitmap = ThumbnailUtils.extractThumbnail(originImg, defMaxWidth, height * defMaxWidth / width);
        }

        return bitmap;
    }
}
