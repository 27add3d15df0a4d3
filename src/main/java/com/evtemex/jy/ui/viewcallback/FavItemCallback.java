/*
 * Handles taps and long presses on favorite items; long presses get the view too.
 */
package com.evtemex.jy.ui.viewcallback;

import android.view.View;

import com.evtemex.jy.db.entity.FavItemEntity;

public interface FavItemCallback {

    void onClickFavoriteItem(FavItemEntity item);

    boolean onLongClickFavItem(View v, FavItemEntity item);

}
