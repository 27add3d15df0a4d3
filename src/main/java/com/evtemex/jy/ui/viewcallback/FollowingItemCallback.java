/*
 * Handles taps and long presses on following items; a long press also receives the view.
 */
package com.evtemex.jy.ui.viewcallback;

import android.view.View;

import com.evtemex.jy.db.entity.FollowingItemEntity;

public interface FollowingItemCallback {

    void onClickContactsItem(FollowingItemEntity contactsItemEntity);

    boolean onLongClickItem(View view, FollowingItemEntity contactsItemEntity);
}
