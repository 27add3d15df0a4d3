/*
 * Handles taps on recommended video items with their view and index, and long presses with the
 * view and the entity.
 */
package com.evtemex.jy.ui.viewcallback;

import android.view.View;

import com.evtemex.jy.db.entity.RecommendVideoItemEntity;

public interface RecommendVideoItemCallback {

    void onClickVideoItem(View v, int index, RecommendVideoItemEntity item);

    boolean onLongClickVideoItem(View v, RecommendVideoItemEntity item);

}
