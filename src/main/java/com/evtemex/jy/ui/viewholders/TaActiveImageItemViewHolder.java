/*
 * Extends the base post row with a photo grid. It adds image paths in bindData and a tap handler
 * for grid cells in bindEvent. Both call the base versions first, so the shared fields and
 * listeners are still set.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.TopicActiveItemEntity;
import com.evtemex.jy.ui.view.ActiveNineLayout;
import com.evtemex.jy.ui.viewcallback.TaActiveItemCallback;
import com.evtemex.jy.utils.ActiveUtils;

import org.apache.commons.lang3.StringUtils;

public class TaActiveImageItemViewHolder extends TaActiveItemViewHolder {

    private ActiveNineLayout gridLayout;

    public TaActiveImageItemViewHolder(View v) {
        super(v);
        gridLayout = v.findViewById(R.id.gl_photos);
    }

    @Override
    void bindEvent(TopicActiveItemEntity entity, TaActiveItemCallback callback) {
        super.bindEvent(entity, callback);
        gridLayout.setOnClickNineLayoutItemListener((view, paths, position) -> {
            // Unlike the base listeners, this one checks the callback for null before use.
            if (callback != null) {
                callback.onClickNinePhotoItem(view, position, paths);
            }
        });
    }

    @Override
    void bindData(TopicActiveItemEntity entity) {
        super.bindData(entity);
        // 在这里设置图片
        if (StringUtils.isNotBlank(entity.imgUrls)) {
            String[] big = StringUtils.split(entity.imgUrls, ",");
            String[] small = StringUtils.split(entity.imgThumbUrls, ",");
            gridLayout.setPaths(big, small);
        } else {
            String[] small = ActiveUtils.toArray(entity.thumbUrls);
            String[] big = ActiveUtils.toArray(entity.urls);
            gridLayout.setPaths(big, small);
        }
    }

}
