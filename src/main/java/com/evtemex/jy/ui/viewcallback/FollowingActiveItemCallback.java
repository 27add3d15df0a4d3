/*
 * Handles taps on each part of a following active item: avatar, watch, like, comment, photo grid,
 * audio strip and the item itself.
 */
package com.evtemex.jy.ui.viewcallback;

import android.view.View;

import com.evtemex.jy.db.entity.FollowingActiveItemEntity;

public interface FollowingActiveItemCallback {

    void onClickAvatar(FollowingActiveItemEntity item);

    void onClickWatch(FollowingActiveItemEntity item);

    void onClickLike(FollowingActiveItemEntity item);

    void onClickComment(FollowingActiveItemEntity item);

    /**
     * The parameter order is index then paths, the reverse of the grid layout listener's order.
     */
    void onClickNinePhotoItem(View v, int index, String[] paths);

    void onClickActiveItem(FollowingActiveItemEntity item);

    void onClickAudioStripView(FollowingActiveItemEntity item);

    /**
     * Items query this for the entry whose audio is playing.
     */
    FollowingActiveItemEntity getAudioPlayingItem();

}
