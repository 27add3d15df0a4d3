/*
 * Renders one thumbnail in a list of recommended videos. bind takes the entity at the current
 * adapter position. setData writes the like count and loads the thumbnail with rounded corners.
 * bindEvent forwards taps, with the current position, and long presses to the callback.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.RecommendVideoItemEntity;
import com.evtemex.jy.ui.viewcallback.RecommendVideoItemCallback;

import java.util.List;

public class RecommendVideoItemViewHolder extends RecyclerView.ViewHolder {
    private ImageView iv_img;
    private TextView tv_like_count;

    public RecommendVideoItemViewHolder(@NonNull View itemView) {
        super(itemView);

        iv_img = itemView.findViewById(R.id.iv_img);
        tv_like_count = itemView.findViewById(R.id.tv_like_count);
    }

    public void bind(List<RecommendVideoItemEntity> data,
                     RecommendVideoItemCallback itemCallback) {
        RecommendVideoItemEntity item = data.get(getAdapterPosition());

        setData(item);
        bindEvent(item, itemCallback);
    }

    private void setData(RecommendVideoItemEntity item) {
        tv_like_count.setText(String.valueOf(item.likeCount));

        // RoundedCorners(6) rounds the bitmap corners with a 6-pixel radius. The default avatar
        // drawable is shown while the thumbnail loads.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6));
        Glide.with(itemView).load(item.videoThumbUrl)
                .apply(options)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_img);
    }

    private void bindEvent(RecommendVideoItemEntity item, RecommendVideoItemCallback itemCallback) {
        // The position is read when the tap happens, while item is the entity captured when this
        // holder was bound.
        itemView.setOnClickListener(v -> itemCallback.onClickVideoItem(v, getAdapterPosition(), item));
        itemView.setOnLongClickListener(v -> itemCallback.onLongClickVideoItem(v, item));
    }
}
