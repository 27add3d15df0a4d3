/*
 * Extends the following-feed holder for posts with photos. After the base fields are set, it fills
 * a nine-photo grid and forwards grid taps to the callback with the tapped view, index and URL
 * set.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;

import androidx.annotation.NonNull;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.FollowingActiveItemEntity;
import com.evtemex.jy.ui.view.ActiveNineLayout;
import com.evtemex.jy.ui.viewcallback.FollowingActiveItemCallback;
import com.evtemex.jy.utils.ActiveUtils;

import org.apache.commons.lang3.StringUtils;

public class FollowingActiveImageItemViewHolder extends FollowingActiveItemViewHolder {
    private ActiveNineLayout gridLayout;

    public FollowingActiveImageItemViewHolder(@NonNull View itemView) {
        super(itemView);
        this.gridLayout = itemView.findViewById(R.id.gl_photos);
    }

    @Override
    void bindEvent(FollowingActiveItemEntity entity, FollowingActiveItemCallback callback) {
        super.bindEvent(entity, callback);
        gridLayout.setOnClickNineLayoutItemListener((view, urlSet, index) -> {
            // Unlike the base listeners, this one checks for a null callback, so a grid tap with
            // no callback does nothing.
            if (null != callback) {
                callback.onClickNinePhotoItem(view, index, urlSet);
            }
        });
    }

    @Override
    void bindData(FollowingActiveItemEntity entity) {
        super.bindData(entity);

        // When imgUrls is present, both arrays come from splitting on commas; StringUtils.split
        // drops empty tokens, so "a,,b" gives two entries. Otherwise the urls and thumbUrls fields
        // are converted by ActiveUtils.toArray.
        if (StringUtils.isNotBlank(entity.imgUrls)) {
            String[] urls = StringUtils.split(entity.imgUrls, ",");
            String[] thumbUrls = StringUtils.split(entity.imgThumbUrls, ",");

            gridLayout.setPaths(urls, thumbUrls);
        } else {
            String[] thumbUrls = ActiveUtils.toArray(entity.thumbUrls);
            String[] urls = ActiveUtils.toArray(entity.urls);
            this.gridLayout.setPaths(urls, thumbUrls);
        }
    }
}
