/*
 * Handles taps and long presses on photo comment items; a long press also gets the view.
 */
package com.evtemex.jy.ui.viewcallback;

import android.view.View;

import com.evtemex.jy.db.entity.PhotoCommentEntity;

public interface PhotoCommentsItemCallback {
    void onClickCommentItem(PhotoCommentEntity item);

    boolean onLongClickPhotoCommentItem(View v, PhotoCommentEntity item);
}
