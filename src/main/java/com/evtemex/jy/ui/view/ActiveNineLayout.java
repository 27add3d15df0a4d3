/*
 * Fills a GridLayout with one ImageView per image path, loads each with Glide, and reports taps to
 * a registered listener. setPaths calls setData with the standard size and margin dimension
 * resources. setData clears the grid every time, so a second call replaces the images rather than
 * adding to them. A lone image gets the maximum width and height with no margins, while several
 * images share fixed cell sizes and margins. A tap passes the listener the separate iConvert array
 * and the tapped index, so iConvert is indexed by position in iShow.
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

public class ActiveNineLayout extends GridLayout {
    private OnClickNineLayoutItemListener onClickNineLayoutItemListener;

    public ActiveNineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ActiveNineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActiveNineLayout(Context context) {
        super(context);
    }

    public interface OnClickNineLayoutItemListener {
        /**
         * view 点击的 ImageView
         * imagePaths 图片列表
         * clickPositionIndex 点击的 ImageView 在图片列表中的位置
         */
        void onClickNineLayoutItem(View view, String[] imagePaths, int clickPositionIndex);
    }

    public void setOnClickNineLayoutItemListener(OnClickNineLayoutItemListener onClickNineLayoutItemListener) {
        this.onClickNineLayoutItemListener = onClickNineLayoutItemListener;
    }

    /**
     * ivW, ivH and ivMar are dimension resource ids, not pixels, and are resolved through
     * getDimensionPixelSize. Only iShow is displayed; iConvert is passed unchanged to the click
     * listener.
     */
    public void setData(String[] iConvert, String[] iShow, int ivW, int ivH, int ivMar) {
        // Clearing first means a call with three paths after an earlier call with nine leaves
        // exactly three children.
        removeAllViews();

        Resources res = getResources();
        int iMxW = res.getDimensionPixelSize(R.dimen.active_img_max_width);
        int iMxH = res.getDimensionPixelSize(R.dimen.active_img_max_height);
        int iW = res.getDimensionPixelSize(ivW);
        int iH = res.getDimensionPixelSize(ivH);
        int iM = res.getDimensionPixelSize(ivMar);
        // A single image gets the larger max-size box and no margins. An empty iShow adds no views
        // and leaves the grid empty.
        boolean singlePicture = iShow.length == 1;

        for (int i = 0; i < iShow.length; i++) {
            String path = iShow[i];
            android.widget.GridLayout.LayoutParams llp = new android.widget.GridLayout.LayoutParams();
            if (singlePicture) {
                llp.width = iMxW;
                llp.height = iMxH;
            } else {
                llp.width = iW;
                llp.height = iH;
                llp.leftMargin = iM;
                llp.rightMargin = iM;
                llp.topMargin = iM;
                llp.bottomMargin = iM;
            }
            ImageView imageView = new ImageView(getContext());

            addView(imageView, llp);
            // The grey placeholder shows until Glide finishes, and centerCrop fills the cell by
            // cropping the overflow.
            Glide.with(this).load(path)
                    .placeholder(R.drawable.place_holder_gray)
                    .centerCrop()
                    .into(imageView);

            // The lambda needs an effectively final copy of the loop counter; finalIndex 2 means
            // the third image.
            int finalIndex = i;
            imageView.setOnClickListener(v -> {
                // The listener is read at click time, so a listener set after setData still
                // receives taps.
                if (onClickNineLayoutItemListener != null) {
                    onClickNineLayoutItemListener.onClickNineLayoutItem(v, iConvert, finalIndex);
                }
            });
        }
    }

    /**
     * Shortcut that uses the default image width, height and padding dimension resources.
     */
    public void setPaths(String[] iConvert, String[] iShow) {
        setData(iConvert, iShow, R.dimen.active_img_width, R.dimen.active_img_height, R.dimen.active_img_padding);
    }
}
