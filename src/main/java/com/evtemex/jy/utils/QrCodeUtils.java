/*
 * Renders text as a QR code bitmap of about w by w pixels, black modules on a transparent
 * background, using ZXing with UTF-8 so non-ASCII text encodes; encoding errors reach the caller
 * as WriterException.
 */
package com.evtemex.jy.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public class QrCodeUtils {
    public static Bitmap createQRCode(String url, int w) throws WriterException {
        Bitmap bmp = null;
        //首先创建一个Hashtable用于存放编码信息
        Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
        //设置字符编码格式：
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //通过MultiFormatWriter对象的encode()方法将字符串转换为位矩阵：
        BitMatrix bm = new MultiFormatWriter().encode(url, BarcodeFormat.QR_CODE, w, w, hst);
        //获得位矩阵的实际宽高：
        int width = bm.getWidth();
        // ZXing can return a matrix larger than w when w is below the code's minimum size, so the
        // bitmap follows the matrix size.
        int height = bm.getHeight();
        //保存位矩阵的数据信息
        int[] data = new int[width * height];
        //手动绘制像素数据位图
        for (int i = 0; i < height; i++) {
            // Pixels are stored row-major: with width 200, the module at column 5, row 2 lands at
            // 2 * 200 + 5 = 405.
            for (int j = 0; j < width; j++) {
                //根据获取到的位矩阵的信息，对位图的像素数据进行填充
                if (bm.get(j, i)) {
                    //如果不是一片空白，则将指定位置的像素数据填充上颜色：
                    data[i * width + j] = 0xff000000;
                }
            }
        }
        //创建二维码
        bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Entries never set stay 0, which is fully transparent in ARGB_8888, so only dark modules
        // show.
        bmp.setPixels(data, 0, width, 0, 0, width, height);
        return bmp;
    }
}
