/*
 * Puts text on the system clipboard as a plain-text clip labelled "Label", returning true only
 * when the clipboard service was found and the clip was set.
 */
package com.evtemex.jy.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {
    public static boolean copy(Context context, String text) {
        try {
            // 得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (null != cmb) {
                cmb.setPrimaryClip(ClipData.newPlainText("Label", text));
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
