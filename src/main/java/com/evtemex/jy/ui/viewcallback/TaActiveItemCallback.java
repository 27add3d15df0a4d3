/*
 * Handles taps on each part of a topic active item: avatar, watch, like, comment, photo grid,
 * audio strip and the item itself. It also reports the item whose audio is playing.
 */
package com.evtemex.jy.ui.viewcallback;

import android.view.View;

import com.evtemex.jy.db.entity.TopicActiveItemEntity;

public interface TaActiveItemCallback {

    void onClickAvatar(TopicActiveItemEntity item);

    void onClickWatch(TopicActiveItemEntity item);

    void onClickLike(TopicActiveItemEntity item);

    void onClickComment(TopicActiveItemEntity item);

    void onClickNinePhotoItem(View v, int index, String[] paths);

    void onClickActiveItem(TopicActiveItemEntity item);

    void onClickAudioStripView(TopicActiveItemEntity item);

    TopicActiveItemEntity getAudioPlayingItem();

}
