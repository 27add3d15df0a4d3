/*
 * Reports a tap on an item of the charm ranking list.
 */
package com.evtemex.jy.ui.viewcallback;

import com.evtemex.jy.db.entity.RankCharmEntity;

public interface CharmRankItemCallback {

    void onClickCharmRankItem(RankCharmEntity item);

}
