/*
 * Reports a tap on an Lw article summary item.
 */
package com.evtemex.jy.ui.viewcallback;

import com.evtemex.jy.db.entity.LwArticleSummaryEntity;

public interface LwArticleSummaryCallback {

    void onClickLwArticleSummary(LwArticleSummaryEntity item);

}
