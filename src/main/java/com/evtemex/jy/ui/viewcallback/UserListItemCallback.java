/*
 * Handles taps and long presses on user list items; a long press also gets the view.
 */
package com.evtemex.jy.ui.viewcallback;

import android.view.View;

import com.evtemex.jy.db.entity.UserListItemEntity;

public interface UserListItemCallback {

    void onClickUserItem(UserListItemEntity item);

    boolean onLongClickUserItem(View view, UserListItemEntity item);

}
