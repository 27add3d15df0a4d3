/*
 * Reports a tapped picker video together with the view that was tapped.
 */
package com.evtemex.jy.ui.viewcallback;

import android.view.View;

import com.evtemex.jy.db.entity.PickerVideoItemEntity;

public interface VideoPickerItemCallback {

    void onClickVideoItem(View v, PickerVideoItemEntity videoItem);

}
