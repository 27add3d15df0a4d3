/*
 * Measures an image file without loading its pixels.
 */
package com.evtemex.jy.utils;

import android.graphics.BitmapFactory;
import android.util.Size;

public class ImageUtils {
    /**
     * Reads only the image header; an unreadable file gives a size of 0 x 0 (never null).
     */
    public static Size getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The header decode leaves -1 in the size fields when it fails; clamping turns that into
        // 0.
        return new Size(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }
}
