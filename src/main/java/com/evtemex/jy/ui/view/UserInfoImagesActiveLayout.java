/*
 * Shows one image cell per entry of pathsNew in a grid, loads each with Glide and reports taps to
 * a registered listener. setPaths passes the default dimension resource IDs to setData, which
 * turns them into pixel sizes and rebuilds every child. A single image uses the larger
 * active_img_max size with no margins; two or more images use the given size with equal padding on
 * all four sides. The listener field is read only when a tap happens, so it can be set before or
 * after setData.
 */
package com.evtemex.jy.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.gridlayout.widget.GridLayout;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;

public class UserInfoImagesActiveLayout extends GridLayout {

    /**
     * The paths a listener receives are the first array given to setData, not pathsNew, which is
     * the one that was loaded.
     */
    public interface OnClickNineLayoutItemListener {

        /**
         * 点击回调
         *
         * @param view  点击的view
         * @param paths 图片地址列表
         * @param index 点击的下标
         */
        void onClickNineLayoutItem(View view, String[] paths, int index);
    }

    /**
     * Null until set; while null, taps on images do nothing.
     */
    private OnClickNineLayoutItemListener onClickNineLayoutItemListener;

    public UserInfoImagesActiveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UserInfoImagesActiveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserInfoImagesActiveLayout(Context context) {
        super(context);
    }

    public void setOnClickNineLayoutItemListener(OnClickNineLayoutItemListener onClickNineLayoutItemListener) {
        this.onClickNineLayoutItemListener = onClickNineLayoutItemListener;
    }

    /**
     * width, height and padding come in as dimension resource IDs and are replaced by pixel sizes.
     * All old children are removed first, so repeated calls rebuild the grid instead of adding to
     * it. An empty pathsNew leaves the grid empty.
     */
    public void setData(final String[] paths, String[] pathsNew, int width, int height, int padding) {
        removeAllViews();
        Resources resources = getResources();
        int maxWidth = resources.getDimensionPixelSize(R.dimen.active_img_max_width);
        int maxHeight = resources.getDimensionPixelSize(R.dimen.active_img_max_height);
        width = resources.getDimensionPixelSize(width);
        height = resources.getDimensionPixelSize(height);
        padding = resources.getDimensionPixelSize(padding);
        // Example: with one path the cell gets active_img_max_width by active_img_max_height and
        // no margin; with three paths each cell gets the given width and height plus padding on
        // every side.
        final boolean isSingleImage = pathsNew.length == 1;
        for (int i = 0; i < pathsNew.length; i++) {
            String path = pathsNew[i];
            // A new params object is made for each child because addView keeps that instance as
            // the child's own layout params.
            android.widget.GridLayout.LayoutParams params = new android.widget.GridLayout.LayoutParams();
            if (isSingleImage) {
                params.width = maxWidth;
                params.height = maxHeight;
            } else {
                params.width = width;
                params.height = height;
                params.leftMargin = params.topMargin = params.bottomMargin = params.rightMargin = padding;
            }
            ImageView imageView = new ImageView(getContext());
            addView(imageView, params);
            // Holds this cell's position for the click lambda, which reports it as the index.
            final int index = i;
            // The gray placeholder shows until the image loads, and centerCrop fills the cell's
            // fixed size.
            Glide.with(this)
                    .load(path)
                    .placeholder(R.drawable.place_holder_gray)
                    .centerCrop()
                    .into(imageView);
            imageView.setOnClickListener(v -> {
                if (onClickNineLayoutItemListener != null) {
                    onClickNineLayoutItemListener.onClickNineLayoutItem(v, paths, index);
                }
            });
        }
    }

    /**
     * Entry point that uses the default active_img width, height and padding resources.
     */
    public void setPaths(String[] paths, String[] pathsNew) {
        setData(paths, pathsNew, R.dimen.active_img_width, R.dimen.active_img_height,
                R.dimen.active_img_padding);
    }
}
