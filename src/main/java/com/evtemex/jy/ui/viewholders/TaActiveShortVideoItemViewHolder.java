/*
 * Shows a topic activity entry whose media is a short video. The inherited binding fills the
 * shared parts, and this holder adds a thumbnail image that opens the fullscreen player when
 * tapped.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.TopicActiveItemEntity;
import com.evtemex.jy.ui.activities.FullscreenVideoPlayerActivity;
import com.evtemex.jy.ui.viewcallback.TaActiveItemCallback;

import org.apache.commons.lang3.StringUtils;

public class TaActiveShortVideoItemViewHolder extends TaActiveItemViewHolder {
  private final ImageView iv_short_video;

  public TaActiveShortVideoItemViewHolder(@NonNull View itemView) {
    super(itemView);

    iv_short_video = itemView.findViewById(R.id.iv_short_video);
  }

  @Override
  void bindEvent(TopicActiveItemEntity data, TaActiveItemCallback callback) {
    super.bindEvent(data, callback);
    // The listener is replaced on every bind and captures this bind's data, so a recycled row
    // opens the video of the item it now shows.
    iv_short_video.setOnClickListener(v -> {
      FullscreenVideoPlayerActivity.open(v.getContext(), v, data.urls);
    });
  }

  @Override
  void bindData(TopicActiveItemEntity data) {
    super.bindData(data);
    String thumbUrls = data.thumbUrls;
    String url =
        StringUtils.isNotBlank(data.videoThumbUrl) ? data.videoThumbUrl : thumbUrls;
    Glide.with(itemView)
        .load(url)
        .placeholder(R.drawable.place_holder_gray)
        .into(iv_short_video);
  }
}
