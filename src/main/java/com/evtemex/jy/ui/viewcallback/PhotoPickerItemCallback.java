/*
 * Reports a tapped picker image together with its position.
 */
package com.evtemex.jy.ui.viewcallback;

import com.evtemex.jy.db.entity.PickerImageItemEntity;

public interface PhotoPickerItemCallback {

    void onClickImageItem(int position, PickerImageItemEntity imageItem);

}
