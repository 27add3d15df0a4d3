/*
 * Shows recommended-video entries in a RecyclerView using one item layout. setData stores the
 * first list with a range insert and diffs each later list against the current one. Matching uses
 * uid together with userId, and changes are judged on nickname, headImg, likeCount and logTime.
 * Every holder is bound with the full list and the constructor's callback.
 */
package com.evtemex.jy.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.RecommendVideoItemEntity;
import com.evtemex.jy.ui.viewcallback.RecommendVideoItemCallback;
import com.evtemex.jy.ui.viewholders.RecommendVideoItemViewHolder;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FateRecommendVideosAdapter extends RecyclerView.Adapter<RecommendVideoItemViewHolder> {

    private final RecommendVideoItemCallback callback;

    /**
     * Public and null until the first setData, so outside readers must handle null; it always
     * refers to the list most recently passed in.
     */
    public List<RecommendVideoItemEntity> items;

    public FateRecommendVideosAdapter(RecommendVideoItemCallback callback) {
        this.callback = callback;
    }

    /**
     * The first call reads data.size(), so data must not be null; later calls dispatch only the
     * differences DiffUtil finds.
     */
    public void setData(List<RecommendVideoItemEntity> data) {
        if (this.items == null) {
            this.items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return FateRecommendVideosAdapter.this.items.size();
                }

                @Override
                public int getNewListSize() {
                    return data.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    RecommendVideoItemEntity oldItem = FateRecommendVideosAdapter.this.items.get(oldItemPosition);
                    RecommendVideoItemEntity newItem = data.get(newItemPosition);
                    return StringUtils.equals(oldItem.uid, newItem.uid) && StringUtils.equals(oldItem.userId, newItem.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    RecommendVideoItemEntity oldItem = FateRecommendVideosAdapter.this.items.get(oldItemPosition);
                    RecommendVideoItemEntity newItem = data.get(newItemPosition);
                    return TextUtils.equals(oldItem.nickname, newItem.nickname) && TextUtils.equals(oldItem.headImg, newItem.headImg)
                            && oldItem.likeCount == newItem.likeCount && oldItem.logTime == newItem.logTime;
                }
            });
            // Replacing the field only after the diff keeps the old list readable during
            // calculateDiff.
            this.items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public RecommendVideoItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout because no view type override is present.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_video, parent, false);
        return new RecommendVideoItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendVideoItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        // Returns 0 before any data is set.
        return items == null ? 0 : items.size();
    }

}
