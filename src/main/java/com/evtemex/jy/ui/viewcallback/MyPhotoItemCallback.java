/*
 * Handles photo taps with their view and index, and long presses with the view and the entity.
 */
package com.evtemex.jy.ui.viewcallback;

import android.view.View;

import com.evtemex.jy.db.entity.MyPhotoItemEntity;

public interface MyPhotoItemCallback {

    void onClickPhotoItem(View v, int index, MyPhotoItemEntity item);

    boolean onLongClickMyPhotoItem(View v, MyPhotoItemEntity item);

}
