/*
 * Cell for a video item in the photo list. It shows play and like counts plus a thumbnail, and
 * forwards tap and long-press to the same callback the other photo cells use. bind picks its entry
 * by adapter position, then fills the views and wires the listeners. String.valueOf prints the
 * counts without grouping, so 1200 shows as 1200.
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

public class MyPhotoVideoItemViewHolder extends MyPhotoItemViewHolder {

    private final ImageView iv_photo;
    private final TextView tv_like_count, tv_play_count;

    public MyPhotoVideoItemViewHolder(@NonNull View itemView) {
        super(itemView);

        iv_photo = itemView.findViewById(R.id.iv_photo);
        tv_play_count = itemView.findViewById(R.id.tv_play_count);
        tv_like_count = itemView.findViewById(R.id.tv_like_count);
    }

    @Override
    public void bind(@NonNull List<MyPhotoItemEntity> list, @NonNull MyPhotoItemCallback callback) {
        // Indexing by adapter position needs the holder to be bound, as inside onBindViewHolder.
        MyPhotoItemEntity entity = list.get(getAdapterPosition());

        setItemData(entity);
        setItemCallback(entity, callback);
    }

    /**
     * 填充video item视图数据
     */
    public void setItemData(@NonNull MyPhotoItemEntity entity) {
        //播放个数
        tv_play_count.setText(String.valueOf(entity.playCount));

        //喜欢个数
        tv_like_count.setText(String.valueOf(entity.likeCount));

        //预览图
        Glide.with(itemView).load(entity.thumbUrl).into(iv_photo);
    }

    /**
     * 绑定点击事件
     */
    public void setItemCallback(@NonNull MyPhotoItemEntity entity, @NonNull MyPhotoItemCallback callback) {
        // The position comes from getAdapterPosition at tap time, so it matches the item's place
        // after any moves since binding.
        itemView.setOnClickListener(v -> callback.onClickPhotoItem(v, getAdapterPosition(), entity));
        itemView.setOnLongClickListener(v -> callback.onLongClickMyPhotoItem(v, entity));
    }
}
