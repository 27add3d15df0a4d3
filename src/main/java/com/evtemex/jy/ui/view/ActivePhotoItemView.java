/*
 * Thumbnail tile for an attached photo. It inflates an item layout, shows the image with Glide,
 * and wires a delete button. setPath stores a type string and a path while loading the image. A
 * delete tap sends this view and those same two values to the listener, so the owner can remove
 * both the tile and its entry. Before setPath runs, type and path are null.
 */
package com.evtemex.jy.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;

public class ActivePhotoItemView extends FrameLayout {
    private ImageView iv_img;
    private String type;
    private String path;
    private OnPhotoItemListener onPhotoItemListener;

    public ActivePhotoItemView(Context context) {
        this(context, null);
    }

    public ActivePhotoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivePhotoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_active_photo, this);

        iv_img = findViewById(R.id.iv_img);
        findViewById(R.id.iv_del).setOnClickListener((View v) -> onDeleteItem());
    }

    private void onDeleteItem() {
        // Without a listener the delete tap does nothing.
        if (null != onPhotoItemListener) {
            onPhotoItemListener.onDeleteActivePhotoItem(this, type, path);
        }
    }

    public void setOnPhotoItemListener(OnPhotoItemListener onPhotoItemListener) {
        this.onPhotoItemListener = onPhotoItemListener;
    }

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    /**
     * The type is only stored and passed back on delete; the image is always loaded from path,
     * whatever the type.
     */
    public void setPath(String type, String path) {
        this.type = type;
        this.path = path;
        Glide.with(this)
                .load(path)
                .centerCrop()
                .into(iv_img);
    }

    public interface OnPhotoItemListener {
        void onDeleteActivePhotoItem(View view, String type, String path);
    }
}
