/*
 * Grid of public photo thumbnails: setData clears the grid, resolves three dimension resource ids
 * to pixels, and adds one fixed-size ImageView per photo with equal margins, loading each photo's
 * thumbUrl through Glide with a gray placeholder and center crop.
 */
package com.evtemex.jy.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.gridlayout.widget.GridLayout;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.dto.DTOPhoto;

import java.util.List;

public class UserDetailPublicPhotosLayout extends GridLayout {
    public UserDetailPublicPhotosLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UserDetailPublicPhotosLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserDetailPublicPhotosLayout(Context context) {
        super(context);
    }

    /**
     * Each call replaces all children; the three ints are dimension resource ids, resolved once
     * before the loop.
     */
    public void setData(List<DTOPhoto> data, int itemBoxWidth, int itemBoxHeight, int itemMargin) {

        removeAllViews();

        Resources res = getResources();
        int itemBoxWidthPixel = res.getDimensionPixelSize(itemBoxWidth);
        int itemBoxHeightPixel = res.getDimensionPixelSize(itemBoxHeight);
        int itemMarginPixel = res.getDimensionPixelSize(itemMargin);

        for (DTOPhoto photo : data) {

            // A fresh params object per photo; margins on every side make the gap between
            // neighbouring cells twice itemMargin.
            android.widget.GridLayout.LayoutParams linearLayoutParams = new android.widget.GridLayout.LayoutParams();
            linearLayoutParams.width = itemBoxWidthPixel;
            linearLayoutParams.height = itemBoxHeightPixel;
            linearLayoutParams.leftMargin = itemMarginPixel;
            linearLayoutParams.rightMargin = itemMarginPixel;
            linearLayoutParams.topMargin = itemMarginPixel;
            linearLayoutParams.bottomMargin = itemMarginPixel;

            ImageView photoView = new ImageView(getContext());

            addView(photoView, linearLayoutParams);

            // Only thumbUrl is loaded, and centerCrop fills the fixed cell size without
            // distortion.
            Glide.with(this).load(photo.thumbUrl).placeholder(R.drawable.place_holder_gray).centerCrop().into(photoView);
        }
    }
}
