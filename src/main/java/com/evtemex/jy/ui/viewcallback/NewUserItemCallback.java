/*
 * Handles taps and long presses on new user items; a long press also gets the view.
 */
package com.evtemex.jy.ui.viewcallback;

import android.view.View;

import com.evtemex.jy.db.entity.NewUserItemEntity;

public interface NewUserItemCallback {

    void onClickUserItem(NewUserItemEntity item);

    boolean onLongClickUserItem(View view, NewUserItemEntity item);

}
