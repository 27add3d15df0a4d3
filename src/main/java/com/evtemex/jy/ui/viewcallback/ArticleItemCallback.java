/*
 * Reports a tap on an article item, passing its entity.
 */
package com.evtemex.jy.ui.viewcallback;

import com.evtemex.jy.db.entity.ArticleItemEntity;

public interface ArticleItemCallback {

    void onClickArticleItem(ArticleItemEntity item);

}
