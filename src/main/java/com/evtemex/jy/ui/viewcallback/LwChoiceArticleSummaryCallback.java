/*
 * Reports a tap on an Lw choice article summary item.
 */
package com.evtemex.jy.ui.viewcallback;

import com.evtemex.jy.db.entity.LwChoiceArticleSummaryEntity;

public interface LwChoiceArticleSummaryCallback {

    void onClickLwArticleSummary(LwChoiceArticleSummaryEntity item);
}
