/*
 * Reports a tap on a comment item, passing its entity.
 */
package com.evtemex.jy.ui.viewcallback;

import com.evtemex.jy.db.entity.ActiveCommentItemEntity;

public interface ActiveCommentItemCallback {

    void onClickCommentItem(ActiveCommentItemEntity item);

}
