/*
 * Binds a topic activity entry that may carry a voice clip, shown as an audio strip whose playing
 * state follows the item the callback reports as playing. bindEvent stores that item's id in
 * mPlayingActiveId, and bind compares it with this row's activeId once the inherited binding has
 * run.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;

import androidx.annotation.NonNull;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.TopicActiveItemEntity;
import com.evtemex.jy.ui.view.AudioStripView;
import com.evtemex.jy.ui.viewcallback.TaActiveItemCallback;
import com.evtemex.jy.utils.UIHelper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TaActiveTextItemViewHolder extends TaActiveItemViewHolder {
  private final AudioStripView mAudioStripView;
  /**
   * Id of the item that was playing when bindEvent last ran; null when nothing plays.
   */
  private String mPlayingActiveId;

  public TaActiveTextItemViewHolder(@NonNull View itemView) {
    super(itemView);

    mAudioStripView = itemView.findViewById(R.id.audioStripView);
  }

  @Override
  public void bind(List<TopicActiveItemEntity> dataSet, TaActiveItemCallback callback) {
    super.bind(dataSet, callback);
    TopicActiveItemEntity data = dataSet.get(getAdapterPosition());
    // StringUtils.equals is null-safe, so a null stored id or a null activeId never throws here.
    if (StringUtils.equals(mPlayingActiveId, data.activeId)) {
      mAudioStripView.setPlaying(true);
    } else {
      mAudioStripView.setPlaying(false);
    }
  }

  @Override
  void bindEvent(TopicActiveItemEntity data, TaActiveItemCallback callback) {
    super.bindEvent(data, callback);
    mAudioStripView.setOnAudioStripViewListener(() -> {
      callback.onClickAudioStripView(data);
    });

    // 根据当前播放 item 设置播放状态
    TopicActiveItemEntity item = callback.getAudioPlayingItem();
    if (null != item) {
      mPlayingActiveId = item.activeId;
    } else {
      mPlayingActiveId = null;
    }
  }

  @Override
  void bindData(TopicActiveItemEntity data) {
    super.bindData(data);

    // The strip appears only with a non-blank audio url and a positive duration; a duration of 0
    // hides it even when the url is set.
    if (StringUtils.isNotBlank(data.audioUrl) && (data.audioDuration > 0)) {
      mAudioStripView.setVisibility(View.VISIBLE);
      mAudioStripView.setAudioDuration(data.audioDuration);
      mAudioStripView.setBarDrawable(UIHelper.getAudioBarDrawable(data.gender));
    } else {
      mAudioStripView.setVisibility(View.GONE);
    }
  }
}
