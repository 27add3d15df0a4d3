package com.evtemex.jy.ui.viewcallback;

import com.evtemex.jy.db.entity.FollowerItemEntity;

/**
 * Called when a follower row is tapped.
 */
public interface FollowerItemCallback {

    void onClickUserItem(FollowerItemEntity item);

}
