/*
 * Frame layout whose height comes from its measured width and a width:height ratio. The ratio
 * defaults to 4:3, XML attributes can override it, and init reads it once for use in every
 * onMeasure.
 */
package com.evtemex.jy.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtemex.jy.R;

public class BannerContainerLayout extends FrameLayout {

    private int ratioWidth = 4;
    private int ratioHeight = 3;

    public BannerContainerLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public BannerContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BannerContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        ratioWidth = 4;
        ratioHeight = 3;

        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerContainerLayout, 0, 0);
            // The width ratio comes from styleable index 1 and the height ratio from index 0,
            // following the declared attribute order. Missing attributes keep 4 and 3.
            ratioWidth = typedArray.getInt(1, 4);
            ratioHeight = typedArray.getInt(0, 3);
            typedArray.recycle();
        }
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度按宽高比由宽度计算
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) * ratioHeight / ratioWidth;
        // The value named widthSize is really the height. At 1080 px wide and 4:3 it is 1080*3/4 =
        // 810 px, forced EXACTLY so children get a fixed height, while the width spec passes
        // through unchanged. A ratioWidth of 0 throws ArithmeticException.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY));
    }
}
