/*
 * Grid of blurred photo thumbnails. setData takes URLs plus three dimension resource ids, resolves
 * them to pixels once, then adds one fixed-size ImageView per URL with equal margins on every side
 * and loads it through Glide with a placeholder, center crop and blur.
 */
package com.evtemex.jy.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.gridlayout.widget.GridLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class UserDetailPrivatePhotosLayout extends GridLayout {
    public UserDetailPrivatePhotosLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UserDetailPrivatePhotosLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserDetailPrivatePhotosLayout(Context context) {
        super(context);
    }

    /**
     * The three ints are dimension resource ids, not pixel values; each is resolved with
     * getDimensionPixelSize.
     */
    public void setData(String[] data, int itemBoxWidth, int itemBoxHeight, int itemMargin) {

        removeAllViews();

        Resources res = getResources();
        int itemBoxWidthPixel = res.getDimensionPixelSize(itemBoxWidth);
        int itemBoxHeightPixel = res.getDimensionPixelSize(itemBoxHeight);
        int itemMarginPixel = res.getDimensionPixelSize(itemMargin);

        for (String url : data) {

            // A fresh params object per view; margins on all four sides make the gap between
            // adjacent cells twice itemMargin.
            android.widget.GridLayout.LayoutParams linearLayoutParams = new android.widget.GridLayout.LayoutParams();
            linearLayoutParams.width = itemBoxWidthPixel;
            linearLayoutParams.height = itemBoxHeightPixel;
            linearLayoutParams.leftMargin = itemMarginPixel;
            linearLayoutParams.rightMargin = itemMarginPixel;
            linearLayoutParams.topMargin = itemMarginPixel;
            linearLayoutParams.bottomMargin = itemMarginPixel;

            ImageView photoView = new ImageView(getContext());

            addView(photoView, linearLayoutParams);

            // Fixed blur strength: radius 25 with sampling 3, passed straight to
            // BlurTransformation.
            int blurRadius = 25;
            int sampling = 3;

            // MultiTransformation applies CenterCrop and then the blur, so the blur works on the
            // cropped bitmap.
            Glide.with(this).load(url).placeholder(R.drawable.place_holder_gray).centerCrop().apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new BlurTransformation(blurRadius, sampling)))).into(photoView);
        }
    }
}
