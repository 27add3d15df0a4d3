/*
 * Handles taps and long presses on blacklist items; a long press also receives the view.
 */
package com.evtemex.jy.ui.viewcallback;

import android.view.View;

import com.evtemex.jy.db.entity.BlackListItemEntity;

public interface BlackListItemCallback {

    void onClickBlackListItem(BlackListItemEntity item);

    boolean onLongClickBlackItem(View v, BlackListItemEntity item);

}
