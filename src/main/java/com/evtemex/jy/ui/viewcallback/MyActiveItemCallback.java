/*
 * Handles photo grid, comment and audio strip taps, deletes and long presses on my active items.
 * It also reports which item is playing audio.
 */
package com.evtemex.jy.ui.viewcallback;

import android.view.View;

import com.evtemex.jy.db.entity.ActiveItemEntity;

public interface MyActiveItemCallback {

    void onClickNinePhotoItem(View v, int index, String[] paths);

    void onClickActiveCommentView(ActiveItemEntity item);

    void onClickAudioStripView(ActiveItemEntity item);

    ActiveItemEntity getAudioPlayingItem();

    void onClickDeleteItem(ActiveItemEntity item);

    boolean onLongClickMyActiveItem(View v, ActiveItemEntity item);
}
