/*
 * Reports a tap on a my-gift item, passing its entity.
 */
package com.evtemex.jy.ui.viewcallback;

import com.evtemex.jy.db.entity.MyGiftItemEntity;

public interface MyGiftItemCallback {

    void onClickMyGiftItem(MyGiftItemEntity entity);
}
