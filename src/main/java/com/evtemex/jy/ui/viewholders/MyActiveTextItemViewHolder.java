/*
 * Adds an audio strip to the base activity row and marks it as playing when this post is the one
 * currently playing. super.bind runs bindData and then this class's bindEvent, which refreshes
 * mPlayingActiveId from the callback. Only after that does bind compare ids, so the steps inside
 * bind must stay in this order.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;

import androidx.annotation.NonNull;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.ActiveItemEntity;
import com.evtemex.jy.ui.view.AudioStripView;
import com.evtemex.jy.ui.viewcallback.MyActiveItemCallback;
import com.evtemex.jy.utils.UIHelper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MyActiveTextItemViewHolder extends MyActiveItemViewHolder {

    private AudioStripView mAudioStripView;
    /**
     * Holds the id of the item the callback reported as playing at the last bind, or null when
     * nothing was playing.
     */
    private String mPlayingActiveId;

    public MyActiveTextItemViewHolder(@NonNull View itemView) {
        super(itemView);

        mAudioStripView = itemView.findViewById(R.id.audioStripView);
    }

    @Override
    public void bind(@NonNull List<ActiveItemEntity> list, @NonNull MyActiveItemCallback callback) {
        super.bind(list, callback);

        ActiveItemEntity entity = list.get(getAdapterPosition());
        // StringUtils.equals is null-safe and counts two nulls as equal.
        if (StringUtils.equals(mPlayingActiveId, entity.activeId)) {
            mAudioStripView.setPlaying(true);
        } else {
            mAudioStripView.setPlaying(false);
        }
    }

    @Override
    void bindData(@NonNull ActiveItemEntity entity) {
        super.bindData(entity);

        // The strip is shown only when the URL is not blank and the duration is positive; a
        // duration of 0 hides it even when a URL is set.
        if (StringUtils.isNotBlank(entity.audioUrl) && entity.audioDuration > 0) {
            mAudioStripView.setVisibility(View.VISIBLE);
            mAudioStripView.setAudioDuration(entity.audioDuration);
            mAudioStripView.setBarDrawable(UIHelper.getAudioBarDrawable(entity.gender));
        } else {
            mAudioStripView.setVisibility(View.GONE);
        }
    }

    @Override
    void bindEvent(@NonNull ActiveItemEntity entity, @NonNull MyActiveItemCallback callback) {
        super.bindEvent(entity, callback);

        mAudioStripView.setOnAudioStripViewListener(() -> callback.onClickAudioStripView(entity));

        ActiveItemEntity audioPlayingItem = callback.getAudioPlayingItem();
        if (audioPlayingItem != null) {
            mPlayingActiveId = audioPlayingItem.activeId;
        } else {
            mPlayingActiveId = null;
        }
    }
}
