/*
 * Reports a tap on an Lw hot article summary item.
 */
package com.evtemex.jy.ui.viewcallback;

import com.evtemex.jy.db.entity.LwHotArticleSummaryEntity;

public interface LwHotArticleSummaryCallback {

    void onClickLwArticleSummary(LwHotArticleSummaryEntity item);
}
