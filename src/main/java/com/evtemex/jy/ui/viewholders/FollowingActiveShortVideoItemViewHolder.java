/*
 * Extends the following-feed holder for short-video posts. It adds a thumbnail image that, when
 * tapped, opens the fullscreen video player with the post's urls value directly, without going
 * through the callback.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.FollowingActiveItemEntity;
import com.evtemex.jy.ui.activities.FullscreenVideoPlayerActivity;
import com.evtemex.jy.ui.viewcallback.FollowingActiveItemCallback;

import org.apache.commons.lang3.StringUtils;

public class FollowingActiveShortVideoItemViewHolder extends FollowingActiveItemViewHolder {
    private ImageView iv_short_video;

    public FollowingActiveShortVideoItemViewHolder(@NonNull View itemView) {
        super(itemView);
        this.iv_short_video = itemView.findViewById(R.id.iv_short_video);
    }

    @Override
    void bindEvent(FollowingActiveItemEntity entity, FollowingActiveItemCallback callback) {
        super.bindEvent(entity, callback);
        // The player receives the tapped view along with its context.
        iv_short_video.setOnClickListener(view -> {
            FullscreenVideoPlayerActivity.open(view.getContext(), view, entity.urls);
        });
    }

    @Override
    void bindData(FollowingActiveItemEntity entity) {
        super.bindData(entity);
        // Picks the thumbnail source: videoThumbUrl when it is not blank, otherwise thumbUrls. The
        // gray placeholder shows while the image loads.
        String videoUrl = entity.thumbUrls;
        if (StringUtils.isNotBlank(entity.videoThumbUrl)) {
            videoUrl = entity.videoThumbUrl;
        }

        Glide.with(itemView)
                .load(videoUrl)
                .placeholder(R.drawable.place_holder_gray)
                .into(iv_short_video);
    }
}
