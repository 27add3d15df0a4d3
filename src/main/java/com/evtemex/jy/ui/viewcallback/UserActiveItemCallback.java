/*
 * Handles taps on each part of a user active item: avatar, watch, like, comment, photo grid, audio
 * strip and the item itself. It also reports the item whose audio is playing.
 */
package com.evtemex.jy.ui.viewcallback;

import android.view.View;

import com.evtemex.jy.db.entity.UserActiveItemEntity;

public interface UserActiveItemCallback {

    void onClickAvatar(UserActiveItemEntity item);

    void onClickWatch(UserActiveItemEntity item);

    void onClickLike(UserActiveItemEntity item);

    void onClickComment(UserActiveItemEntity item);

    void onClickNinePhotoItem(View v, int index, String[] paths);

    void onClickActiveItem(UserActiveItemEntity item);

    void onClickAudioStripView(UserActiveItemEntity item);

    UserActiveItemEntity getAudioPlayingItem();

}
