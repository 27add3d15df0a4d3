/*
 * Reports a tap on a visitor item, passing its entity.
 */
package com.evtemex.jy.ui.viewcallback;

import com.evtemex.jy.db.entity.VisitorItemEntity;

public interface VisitorItemCallback {

    void onClickVisitorItem(VisitorItemEntity item);

}
