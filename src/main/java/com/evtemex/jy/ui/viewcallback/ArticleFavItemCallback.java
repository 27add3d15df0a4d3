/*
 * Handles taps and long presses on favorite article items; a long press also gets the view and
 * returns a boolean.
 */
package com.evtemex.jy.ui.viewcallback;

import android.view.View;

import com.evtemex.jy.db.entity.ArticleFavItemEntity;

public interface ArticleFavItemCallback {

    void onClickArticleItem(ArticleFavItemEntity item);

    boolean onLongClickArticleFavItem(View v, ArticleFavItemEntity item);

}
