/*
 * Backs the recommended-users list in a RecyclerView with a single holder type and layout. setData
 * keeps the first list as it is. On each later call it runs DiffUtil between the kept list and the
 * new one before replacing it. Each bound holder gets the whole list together with the shared
 * RecommendUserItemCallback.
 */
package com.evtemex.jy.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.RecommendUserItemEntity;
import com.evtemex.jy.ui.viewcallback.RecommendUserItemCallback;
import com.evtemex.jy.ui.viewholders.RecommendUserItemViewHolder;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CommunityRecommendAdapter extends RecyclerView.Adapter<RecommendUserItemViewHolder> {
    private final RecommendUserItemCallback callback;
    /**
     * Null before the first setData; that null is what makes setData announce a plain range
     * insert.
     */
    public List<RecommendUserItemEntity> items;

    public CommunityRecommendAdapter(RecommendUserItemCallback callback) {
        this.callback = callback;

    }

    /**
     * data is stored by reference and its size is read on both paths, so it must not be null.
     * calculateDiff runs while items still holds the old list. items is then replaced, and only
     * afterwards are the changes dispatched, so the adapter already reports the new size.
     */
    public void setData(final List<RecommendUserItemEntity> data) {
        if (this.items == null) {
            this.items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return CommunityRecommendAdapter.this.items.size();
                }

                @Override
                public int getNewListSize() {
                    return data.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    RecommendUserItemEntity oldUser = CommunityRecommendAdapter.this.items.get(oldItemPosition);
                    RecommendUserItemEntity newUser = data.get(newItemPosition);
                    // Identity needs both uid and userId to match; StringUtils.equals is
                    // null-safe, so null on both sides counts as a match.
                    return StringUtils.equals(oldUser.uid, newUser.uid) && StringUtils.equals(oldUser.userId, newUser.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    RecommendUserItemEntity oldUser = CommunityRecommendAdapter.this.items.get(oldItemPosition);
                    RecommendUserItemEntity newUser = data.get(newItemPosition);
                    // Ten fields decide whether a matched row is rebound, including value, which
                    // the same-city adapter does not compare.
                    return TextUtils.equals(oldUser.nickname, newUser.nickname) &&
                            TextUtils.equals(oldUser.headImg, newUser.headImg) &&
                            TextUtils.equals(oldUser.signText, newUser.signText) &&
                            StringUtils.equals(oldUser.tags, newUser.tags) &&
                            oldUser.vip == newUser.vip &&
                            oldUser.bodyHeight == newUser.bodyHeight &&
                            oldUser.birthday == newUser.birthday &&
                            oldUser.audioSign == newUser.audioSign &&
                            oldUser.value == newUser.value &&
                            oldUser.logTime == newUser.logTime;
                }
            });
            this.items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public RecommendUserItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecommendUserItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendUserItemViewHolder holder, int position) {
        // The holder gets the whole list, not the entity at position.
        holder.bind(this.items, this.callback);
    }

    @Override
    public int getItemCount() {
        // Zero rows while items is null.
        return this.items == null ? 0 : this.items.size();
    }
}
