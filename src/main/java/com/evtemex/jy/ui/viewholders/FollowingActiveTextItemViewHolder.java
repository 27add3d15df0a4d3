/*
 * Holder for text-only posts in the following feed. Each override only calls the base method, so
 * it shows exactly the base header, text, counts and listeners, with no extra views.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;

import androidx.annotation.NonNull;

import com.evtemex.jy.db.entity.FollowingActiveItemEntity;
import com.evtemex.jy.ui.viewcallback.FollowingActiveItemCallback;

import java.util.List;

public class FollowingActiveTextItemViewHolder extends FollowingActiveItemViewHolder {
    /**
     * Needs no views beyond those the base constructor looks up.
     */
    public FollowingActiveTextItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(List<FollowingActiveItemEntity> data, FollowingActiveItemCallback callback) {
        super.bind(data, callback);
    }

    @Override
    void bindEvent(FollowingActiveItemEntity entity, FollowingActiveItemCallback callback) {
        super.bindEvent(entity, callback);
    }

    @Override
    void bindData(FollowingActiveItemEntity entity) {
        super.bindData(entity);
    }
}
