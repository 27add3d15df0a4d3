/*
 * Handles taps on featured user items and on their chat action, plus long presses that also
 * receive the view.
 */
package com.evtemex.jy.ui.viewcallback;

import android.view.View;

import com.evtemex.jy.db.entity.FeaturedUserItemEntity;

public interface FeaturedUserItemCallback {

    void onClickUserItem(FeaturedUserItemEntity item);

    void onClickUserChat(FeaturedUserItemEntity item);

    boolean onLongClickUserItem(View item, FeaturedUserItemEntity featuredUserItemEntity);

}
