/*
 * Adds a video thumbnail to the shared user activity row and opens the fullscreen player with the
 * entity's video url when the thumbnail is tapped.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.UserActiveItemEntity;
import com.evtemex.jy.ui.activities.FullscreenVideoPlayerActivity;
import com.evtemex.jy.ui.viewcallback.UserActiveItemCallback;

import org.apache.commons.lang3.StringUtils;

public class UserActiveShortVideoItemViewHolder extends UserActiveBaseItemViewHolder {
  private final ImageView iv_short_video;

  public UserActiveShortVideoItemViewHolder(@NonNull View itemView) {
    super(itemView);

    iv_short_video = itemView.findViewById(R.id.iv_short_video);
  }

  @Override
  void bindEvent(UserActiveItemEntity entity, UserActiveItemCallback callback) {
    super.bindEvent(entity, callback);
    // Set on each bind so the captured entity matches the row currently shown.
    iv_short_video.setOnClickListener(v -> {
      FullscreenVideoPlayerActivity.open(v.getContext(), v, entity.videoUrl);
    });
  }

  @Override
  void bindData(UserActiveItemEntity data) {
    super.bindData(data);

    String thumbUrls = data.thumbUrls;
    // videoThumbUrl is used unless it is null, empty or whitespace; for example, a value of one
    // space falls back to thumbUrls.
    String url =
        StringUtils.isNotBlank(data.videoThumbUrl) ? data.videoThumbUrl : thumbUrls;
    Glide.with(itemView)
        .load(url)
        .placeholder(R.drawable.place_holder_gray)
        .into(iv_short_video);
  }
}
