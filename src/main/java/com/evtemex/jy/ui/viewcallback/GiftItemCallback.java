/*
 * Reports a tapped gift along with an int type.
 */
package com.evtemex.jy.ui.viewcallback;

import com.evtemex.jy.db.entity.GiftItemEntity;

public interface GiftItemCallback {

    void onClickGiftItem(int type, GiftItemEntity entity);

}
