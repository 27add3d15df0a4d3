/*
 * Handles taps and long presses on my active comment items; a long press also receives the view.
 */
package com.evtemex.jy.ui.viewcallback;

import android.view.View;

import com.evtemex.jy.db.entity.ActiveCommentItemEntity;

public interface MyActiveCommentItemCallback {

    void onClickCommentItem(ActiveCommentItemEntity item);

    boolean onLongClickActiveCommentItem(View v, ActiveCommentItemEntity item);
}
