/*
 * Reports a tap on a nearby user item, passing its entity.
 */
package com.evtemex.jy.ui.viewcallback;

import com.evtemex.jy.db.entity.NearbyUserItemEntity;

public interface NearbyUserItemCallback {

    void onClickNearbyUserItem(NearbyUserItemEntity item);

}
