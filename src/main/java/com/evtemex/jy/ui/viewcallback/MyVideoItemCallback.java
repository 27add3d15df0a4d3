/*
 * Handles video item taps with their view and index, and long presses with the view and the
 * entity.
 */
package com.evtemex.jy.ui.viewcallback;

import android.view.View;

import com.evtemex.jy.db.entity.MyVideoItemEntity;

public interface MyVideoItemCallback {

    void onClickVideoItem(View v, int index, MyVideoItemEntity item);

    boolean onLongClickVideoItem(View v, MyVideoItemEntity item);

}
