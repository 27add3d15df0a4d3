/*
 * Handles taps on recommended user items, and long presses that also receive the pressed view.
 */
package com.evtemex.jy.ui.viewcallback;

import android.view.View;

import com.evtemex.jy.db.entity.RecommendUserItemEntity;

public interface RecommendUserItemCallback {

    void onClickUserItem(RecommendUserItemEntity item);

    boolean onLongClickUserItem(View item, RecommendUserItemEntity recommendUserItemEntity);

}
