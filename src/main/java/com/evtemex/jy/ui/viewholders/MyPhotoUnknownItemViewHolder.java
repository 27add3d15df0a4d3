/*
 * Fallback cell in the photo list that shows the like count and a preview, and forwards tap and
 * long-press to the shared callback. Unlike the image cell, it loads the full URL when no
 * thumbnail is set. bind picks the entry by adapter position, then fills the views before wiring
 * the listeners.
 */
package com.evtemex.jy.ui.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.MyPhotoItemEntity;
import com.evtemex.jy.ui.viewcallback.MyPhotoItemCallback;

import java.util.List;

/**
 * 朋友圈照片的内容的类型为未知
 */
public class MyPhotoUnknownItemViewHolder extends MyPhotoItemViewHolder {

    private ImageView iv_photo;
    private TextView tv_like_count, tv_comment_count;

    public MyPhotoUnknownItemViewHolder(@NonNull View itemView) {
        super(itemView);

        iv_photo = itemView.findViewById(R.id.iv_photo);
        tv_like_count = itemView.findViewById(R.id.tv_like_count);
        tv_comment_count = itemView.findViewById(R.id.tv_comment_count);
    }

    @Override
    public void bind(@NonNull List<MyPhotoItemEntity> list, @NonNull MyPhotoItemCallback callback) {
        // This assumes a valid adapter position, since the list is indexed by it.
        MyPhotoItemEntity entity = list.get(getAdapterPosition());

        setItemData(entity);
        setItemCallback(entity, callback);
    }

    /**
     * 填充视图
     */
    public void setItemData(@NonNull MyPhotoItemEntity entity) {
        //喜欢个数
        tv_like_count.setText(String.valueOf(entity.likeCount));

        //预览图
        String path = TextUtils.isEmpty(entity.thumbUrl) ? entity.url : entity.thumbUrl;
        // path is thumbUrl unless that is null or empty; for example, an empty thumbUrl with a set
        // url loads the full image instead.
        Glide.with(itemView).load(path).into(iv_photo);
    }

    /**
     * 绑定点击事件
     */
    public void setItemCallback(@NonNull MyPhotoItemEntity entity, @NonNull MyPhotoItemCallback callback) {
        // The position is read at tap time, and the callback's long-press result decides whether
        // that press is consumed.
        itemView.setOnClickListener(v -> callback.onClickPhotoItem(v, getAdapterPosition(), entity));
        itemView.setOnLongClickListener(v -> callback.onLongClickMyPhotoItem(v, entity));
    }
}
