/*
 * Handles taps and long presses on same-city user items; a long press also gets the view.
 */
package com.evtemex.jy.ui.viewcallback;

import android.view.View;

import com.evtemex.jy.db.entity.SameCityUserItemEntity;

public interface SameCityUserItemCallback {

    void onClickUserItem(SameCityUserItemEntity item);

    boolean onLongClickUserItem(View item, SameCityUserItemEntity sameCityUserItemEntity);

}
