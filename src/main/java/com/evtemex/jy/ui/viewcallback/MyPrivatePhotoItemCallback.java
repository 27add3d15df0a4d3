/*
 * Takes the same calls as the photo item callback, for private photo items: taps carry the view
 * and index.
 */
package com.evtemex.jy.ui.viewcallback;

import android.view.View;

import com.evtemex.jy.db.entity.MyPhotoItemEntity;

public interface MyPrivatePhotoItemCallback {

    void onClickPhotoItem(View v, int index, MyPhotoItemEntity item);

    boolean onLongClickMyPhotoItem(View v, MyPhotoItemEntity item);

}
