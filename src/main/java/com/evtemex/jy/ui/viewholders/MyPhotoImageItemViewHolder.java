/*
 * Grid cell for an image item in the user's photo list. It shows the like count and a thumbnail,
 * and forwards tap and long-press to the callback. It implements the abstract bind of
 * MyPhotoItemViewHolder by taking its entry by adapter position, then filling the views and wiring
 * the listeners.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.MyPhotoItemEntity;
import com.evtemex.jy.ui.viewcallback.MyPhotoItemCallback;

import java.util.List;

public class MyPhotoImageItemViewHolder extends MyPhotoItemViewHolder {

    private final ImageView iv_photo;
    private final TextView tv_like_count;

    public MyPhotoImageItemViewHolder(@NonNull View itemView) {
        super(itemView);

        iv_photo = itemView.findViewById(R.id.iv_photo);
        tv_like_count = itemView.findViewById(R.id.tv_like_count);
    }

    @Override
    public void bind(@NonNull List<MyPhotoItemEntity> list, @NonNull MyPhotoItemCallback callback) {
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
        Glide.with(itemView).load(entity.thumbUrl).into(iv_photo);
    }

    /**
     * 绑定点击事件
     */
    public void setItemCallback(@NonNull MyPhotoItemEntity entity, @NonNull MyPhotoItemCallback callback) {
        // The position is read when the tap happens, not at bind, so it follows any later move of
        // the item, while the entity is the one captured at bind.
        itemView.setOnClickListener(v -> callback.onClickPhotoItem(v, getAdapterPosition(), entity));
        itemView.setOnLongClickListener(v -> callback.onLongClickMyPhotoItem(v, entity));
    }
}
