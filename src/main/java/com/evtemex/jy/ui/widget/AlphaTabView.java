/*
 * A single tab whose icon and label each exist twice, in normal and selected styles; setIconAlpha
 * shows one style or a mix of both by giving the two pairs complementary alphas. The tab is built
 * either from XML attributes or, as AlphaTabLayout does, from explicit colors and drawables. Both
 * paths start with the normal look and report a click to the listener with the tab's stored
 * position. It can also show a "new" dot or a count badge, each hiding the other, and it keeps its
 * current alpha across state save and restore.
 */
package com.evtemex.jy.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtemex.jy.R;

public class AlphaTabView extends FrameLayout {

    private final int DEFAULT_TEXT_SIZE = 6;
    private final String DEFAULT_NORMAL_TEXT_COLOR = "#999999";
    private final String DEFAULT_SELECT_TEXT_COLOR = "#584f60";

    public static final int INVALID_POSITION = -1;

    private TextView tv_normalLabel, tv_selectLabel, tv_badge;
    private ImageView iv_normalIcon, iv_selectIcon;
    private ImageView iv_new;
    /**
     * Opacity of the normal icon and label, from 0 (selected look) to 1 (normal look); kept for
     * state saving.
     */
    private float alpha;
    /**
     * Stays INVALID_POSITION until setPosition is called, and clicks report the value as it is.
     */
    private int mPosition = INVALID_POSITION;
    private int selectTextColor;

    private static final String STATE_INSTANCE = "STATE_INSTANCE";
    private static final String STATE_ALPHA = "STATE_ALPHA";

    private OnTabItemListener onTabItemListener;

    public AlphaTabView(Context context) {
        this(context, null);
    }

    public AlphaTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.tab_item_view, this);
        iv_normalIcon = findViewById(R.id.iv_normal_icon);
        iv_selectIcon = findViewById(R.id.iv_select_icon);
        tv_normalLabel = findViewById(R.id.tv_normal_label);
        tv_selectLabel = findViewById(R.id.tv_select_label);
        iv_new = findViewById(R.id.iv_alpha_tab_new);
        tv_badge = findViewById(R.id.tv_alpha_tab_badge);

        // read the custom attributes
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AlphaTabView, 0, 0);
        try {
            // Each icon attribute must be a bitmap drawable because of the cast; a missing
            // attribute yields null and an empty image.
            BitmapDrawable normalIcon = (BitmapDrawable) ta.getDrawable(R.styleable.AlphaTabView_normal_icon);
            BitmapDrawable selectIcon = (BitmapDrawable) ta.getDrawable(R.styleable.AlphaTabView_selected_icon);

            String label = ta.getString(R.styleable.AlphaTabView_text);
            int textColor = ta.getColor(R.styleable.AlphaTabView_normal_text_color, Color.parseColor(DEFAULT_NORMAL_TEXT_COLOR));
            selectTextColor = ta.getColor(R.styleable.AlphaTabView_selected_text_color, Color.parseColor(DEFAULT_SELECT_TEXT_COLOR));

            iv_normalIcon.setImageDrawable(normalIcon);
            iv_selectIcon.setImageDrawable(selectIcon);

            tv_normalLabel.setText(label);
            tv_normalLabel.setTextColor(textColor);
            tv_selectLabel.setText(label);
            tv_selectLabel.setTextColor(selectTextColor);
        } finally {
            // Recycled in finally so the TypedArray is released even if a cast or lookup throws.
            ta.recycle();
        }
        // Starts with the normal look; selection is applied later through setIconAlpha.
        setIconAlpha(1.0f);
        setOnClickListener(v -> {
            if (onTabItemListener != null) {
                onTabItemListener.onClickTabItem(getPosition());
            }
        });
    }

    public AlphaTabView(Context context, String text, int textColor, int selectTextColor, Drawable normalIcon, Drawable selectIcon) {
        // Chaining already inflates tab_item_view once, so it is not inflated here again.
        this(context, null);

        iv_normalIcon = findViewById(R.id.iv_normal_icon);
        iv_selectIcon = findViewById(R.id.iv_select_icon);
        tv_normalLabel = findViewById(R.id.tv_normal_label);
        tv_selectLabel = findViewById(R.id.tv_select_label);
        iv_new = findViewById(R.id.iv_alpha_tab_new);
        tv_badge = findViewById(R.id.tv_alpha_tab_badge);

        iv_normalIcon.setImageDrawable(normalIcon);
        iv_selectIcon.setImageDrawable(selectIcon);

        tv_normalLabel.setText(text);
        tv_normalLabel.setTextColor(textColor);
        tv_selectLabel.setText(text);
        tv_selectLabel.setTextColor(selectTextColor);

        setIconAlpha(1.0f);
        setOnClickListener(v -> {
            if (onTabItemListener != null) {
                onTabItemListener.onClickTabItem(getPosition());
            }
        });
    }

    /**
     * Sets the tab position
     *
     * @param position tab position
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    /**
     * Returns the tab position
     *
     * @return tab position
     */
    public int getPosition() {
        return mPosition;
    }

    /**
     * Shows the "new" dot and hides the badge
     */
    public void showPoint() {
        tv_badge.setVisibility(INVISIBLE);
        iv_new.setVisibility(VISIBLE);
    }

    public void hidePoint() {
        iv_new.setVisibility(INVISIBLE);
    }

    /**
     * Shows the count badge, "..." from 100 on
     *
     * @param count count
     */
    public void showBadge(int count) {
        iv_new.setVisibility(INVISIBLE);
        tv_badge.setVisibility(VISIBLE);
        // A count of 99 shows "99", while 100 or more shows "...".
        tv_badge.setText(100 > count ? String.valueOf(count) : "...");
    }

    public void hideBadge() {
        tv_badge.setVisibility(INVISIBLE);
    }

    /**
     * The two pairs always get alphas that sum to 1: for example 0.25 shows the normal pair at
     * 0.25 and the selected pair at 0.75.
     */
    public void setIconAlpha(float alpha) {
        iv_selectIcon.setAlpha(1 - alpha);
        iv_normalIcon.setAlpha(alpha);
        tv_normalLabel.setAlpha(alpha);
        tv_selectLabel.setAlpha(1 - alpha);
        this.alpha = alpha;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The superclass state is wrapped in a Bundle so that the alpha can travel with it.
        bundle.putParcelable(STATE_INSTANCE, super.onSaveInstanceState());
        bundle.putFloat(STATE_ALPHA, alpha);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Assumes the Parcelable is the Bundle built by onSaveInstanceState, and unpacks the
        // superclass part before reapplying the alpha.
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable(STATE_INSTANCE));
        setIconAlpha(bundle.getFloat(STATE_ALPHA));
    }

    public void setOnTabItemListener(OnTabItemListener onTabItemListener) {
        this.onTabItemListener = onTabItemListener;
    }

    interface OnTabItemListener {
        /**
         * Implemented by AlphaTabLayout, which turns a click into a pager page change.
         */
        void onClickTabItem(int position);
    }
}
