/*
 * Adds a nine-cell photo grid to the base activity row. Both overrides call the base version
 * first, so the shared text and count fields are filled before the grid is set up.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;

import androidx.annotation.NonNull;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.ActiveItemEntity;
import com.evtemex.jy.ui.view.ActiveNineLayout;
import com.evtemex.jy.ui.viewcallback.MyActiveItemCallback;
import com.evtemex.jy.utils.ActiveUtils;

public class MyActiveImageItemViewHolder extends MyActiveItemViewHolder {

    private ActiveNineLayout gridLayout;

    public MyActiveImageItemViewHolder(@NonNull View itemView) {
        super(itemView);

        gridLayout = itemView.findViewById(R.id.gl_photos);
    }

    @Override
    void bindData(@NonNull ActiveItemEntity entity) {
        super.bindData(entity);

        // thumbUrls and urls become parallel arrays; the grid receives full paths first and
        // thumbnails second.
        String[] imageThumbPaths = ActiveUtils.toArray(entity.thumbUrls);
        String[] imagesPaths = ActiveUtils.toArray(entity.urls);
        gridLayout.setPaths(imagesPaths, imageThumbPaths);
    }

    @Override
    void bindEvent(@NonNull ActiveItemEntity entity, @NonNull MyActiveItemCallback callback) {
        super.bindEvent(entity, callback);

        // The grid listener supplies paths before position, and the lambda swaps them into the
        // callback's order.
        gridLayout.setOnClickNineLayoutItemListener((v, paths, position) ->
                callback.onClickNinePhotoItem(v, position, paths));
    }
}
