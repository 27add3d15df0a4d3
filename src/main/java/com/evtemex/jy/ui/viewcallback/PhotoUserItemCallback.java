/*
 * Reports a tap on a photo user item, passing its entity.
 */
package com.evtemex.jy.ui.viewcallback;

import com.evtemex.jy.db.entity.PhotoUserEntity;

public interface PhotoUserItemCallback {

    void onClickPhotoUserItem(PhotoUserEntity photoUserItem);

}
