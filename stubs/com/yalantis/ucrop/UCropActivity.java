// Stand-in for uCrop's crop screen (com.yalantis.ucrop.UCropActivity), part of the uCrop stand-in.
// Small working replacement with no crop UI: shows a progress spinner, decodes the source image
// (turned upright by its EXIF orientation), crops it centred to the requested aspect ratio, scales
// it down to the max result size, writes it as JPEG to the destination Uri and returns RESULT_OK
// with the output Uri, or UCrop.RESULT_ERROR with the error.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    /** Longest side decoded when no max result size is given, to keep the bitmap in memory bounds. */
    private static final int MAX_DECODE_SIDE = 4096;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (Build.VERSION.SDK_INT >= 21 && intent.hasExtra(UCrop.Options.EXTRA_STATUS_BAR_COLOR)) {
            getWindow().setStatusBarColor(intent.getIntExtra(UCrop.Options.EXTRA_STATUS_BAR_COLOR, 0));
        }
        FrameLayout root = new FrameLayout(this);
        root.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Intent result = new Intent();
            int code;
            try {
                Uri output = crop(intent);
                // Only the output Uri goes back here, whereas uCrop's own activity also puts the
                // crop aspect ratio, the result width and height and the crop offsets into the
                // result Intent.
                result.putExtra(UCrop.EXTRA_OUTPUT_URI, output);
                code = RESULT_OK;
            } catch (Exception | OutOfMemoryError e) {
                result.putExtra(UCrop.EXTRA_ERROR, e);
                code = UCrop.RESULT_ERROR;
            }
            final int resultCode = code;
            main.post(() -> {
                setResult(resultCode, result);
                finish();
            });
        }, "ucrop").start();
    }

    private Uri crop(Intent intent) throws IOException {
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        if (input == null || output == null) {
            throw new IllegalArgumentException("Both input and output Uri must be specified");
        }
        float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        int maxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        int quality = intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(input)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Cannot decode image: " + input);
        }
        int limit = maxX > 0 && maxY > 0 ? Math.max(maxX, maxY) : MAX_DECODE_SIDE;
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        // Halve while the shorter side stays at least the wanted size.
        while (Math.min(bounds.outWidth, bounds.outHeight) / (decode.inSampleSize * 2) >= limit) {
            decode.inSampleSize *= 2;
        }
        Bitmap source;
        try (InputStream in = open(input)) {
            source = BitmapFactory.decodeStream(in, null, decode);
        }
        if (source == null) {
            throw new IOException("Cannot decode image: " + input);
        }
        int rotation = 0;
        try (InputStream in = open(input)) {
            rotation = new ExifInterface(in).getRotationDegrees();
        } catch (IOException ignored) {
            // no EXIF data: keep the image as decoded
        }

        int w = rotation % 180 == 0 ? source.getWidth() : source.getHeight();
        int h = rotation % 180 == 0 ? source.getHeight() : source.getWidth();
        // Largest centred rectangle of the aspect ratio, in the upright image.
        float cropW = w;
        float cropH = h;
        if (ratioX > 0 && ratioY > 0) {
            if (w * ratioY > h * ratioX) {
                cropW = h * ratioX / ratioY;
            } else {
                cropH = w * ratioY / ratioX;
            }
        }
        float scale = maxX > 0 && maxY > 0
                ? Math.min(1f, Math.min(maxX / cropW, maxY / cropH))
                : Math.min(1f, MAX_DECODE_SIDE / Math.max(cropW, cropH));
        int outW = Math.max(1, Math.round(cropW * scale));
        int outH = Math.max(1, Math.round(cropH * scale));

        Matrix m = new Matrix();
        m.postRotate(rotation);
        // Move the rotated image so that it starts at (0,0), then centre the crop window.
        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
        m.mapRect(rect);
        m.postTranslate(-rect.left - (w - cropW) / 2f, -rect.top - (h - cropH) / 2f);
        m.postScale(scale, scale);
        Bitmap out = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(0xFFFFFFFF);
        canvas.drawBitmap(source, m, new Paint(Paint.FILTER_BITMAP_FLAG));
        source.recycle();

        try (OutputStream os = getContentResolver().openOutputStream(output)) {
            if (os == null || !out.compress(Bitmap.CompressFormat.JPEG, quality, os)) {
                throw new IOException("Cannot write image: " + output);
            }
        } finally {
            out.recycle();
        }
        return output;
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }
}
