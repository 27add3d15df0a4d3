/*
 * Reports a tap on an item of the rich ranking list.
 */
package com.evtemex.jy.ui.viewcallback;

import com.evtemex.jy.db.entity.RankRichEntity;

public interface RichRankItemCallback {

    void onClickRichRankItem(RankRichEntity item);

}
