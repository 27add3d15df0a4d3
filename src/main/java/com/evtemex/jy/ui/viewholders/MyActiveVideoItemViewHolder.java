/*
 * Adds a video cover to the base activity row, and tapping the cover opens the fullscreen player.
 * Both overrides call the base version first.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.ActiveItemEntity;
import com.evtemex.jy.ui.activities.FullscreenVideoPlayerActivity;
import com.evtemex.jy.ui.viewcallback.MyActiveItemCallback;

public class MyActiveVideoItemViewHolder extends MyActiveItemViewHolder {

    private ImageView iv_short_video;

    public MyActiveVideoItemViewHolder(@NonNull View itemView) {
        super(itemView);

        iv_short_video = itemView.findViewById(R.id.iv_short_video);
    }

    @Override
    void bindData(@NonNull ActiveItemEntity entity) {
        super.bindData(entity);

        // The whole thumbUrls value is loaded as a single path, with a gray placeholder shown
        // while it loads.
        Glide.with(itemView.getContext())
                .load(entity.thumbUrls)
                .placeholder(R.drawable.place_holder_gray)
                .into(iv_short_video);
    }

    @Override
    void bindEvent(@NonNull ActiveItemEntity entity, @NonNull MyActiveItemCallback callback) {
        super.bindEvent(entity, callback);

        // The tapped view and the urls of the entity captured at bind are handed to the player
        // when the tap happens.
        iv_short_video.setOnClickListener(v -> FullscreenVideoPlayerActivity.open(v.getContext(), v, entity.urls));
    }
}
