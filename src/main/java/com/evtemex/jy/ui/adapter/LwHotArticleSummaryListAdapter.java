/*
 * Shows hot-article summary entities in a RecyclerView, inflating item_lw_hot_article for each row
 * and giving every holder the same callback. setData is the single entry point for content: the
 * first list is announced as one range insert, later ones go through DiffUtil, matched by
 * articleId and compared on title, image, summary and time, so unchanged rows keep their views.
 * Binding is left to the view holder.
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
import com.evtemex.jy.db.entity.LwHotArticleSummaryEntity;
import com.evtemex.jy.ui.viewcallback.LwHotArticleSummaryCallback;
import com.evtemex.jy.ui.viewholders.LwHotArticleSummaryViewHolder;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LwHotArticleSummaryListAdapter extends RecyclerView.Adapter<LwHotArticleSummaryViewHolder> {

    /**
     * Held only to be passed to holders on bind.
     */
    private final LwHotArticleSummaryCallback callback;

    /**
     * Stays null before the first setData, so the list starts empty. The incoming list object
     * itself is stored, not a copy, so a later update must be a different list instance for the
     * diff to see any change.
     */
    public List<LwHotArticleSummaryEntity> items;

    public LwHotArticleSummaryListAdapter(LwHotArticleSummaryCallback callback) {
        this.callback = callback;
    }

    /**
     * Throws on a null data argument, as its size is read in either branch.
     */
    public void setData(List<LwHotArticleSummaryEntity> data) {
        if (items == null) {
            items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            // Compares the currently held list (old side) with data (new side). Example: ids [x,
            // y, z] becoming [x, z] yields a single removal at position 1.
            DiffUtil.Callback callback = new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return items.size();
                }

                @Override
                public int getNewListSize() {
                    return data.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    LwHotArticleSummaryEntity oldItem = items.get(oldItemPosition);
                    LwHotArticleSummaryEntity newItem = data.get(newItemPosition);
                    // Rows are matched on articleId; null-safe, so two null ids count as one row.
                    return StringUtils.equals(oldItem.articleId, newItem.articleId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    LwHotArticleSummaryEntity oldItem = items.get(oldItemPosition);
                    LwHotArticleSummaryEntity newItem = data.get(newItemPosition);
                    // Title, image URL, summary and time decide whether a matched row is rebound;
                    // changes to other fields do not refresh it.
                    return TextUtils.equals(oldItem.title, newItem.title) &&
                            TextUtils.equals(oldItem.imgUrl, newItem.imgUrl) &&
                            TextUtils.equals(oldItem.summary, newItem.summary) &&
                            oldItem.articleTime == newItem.articleTime;
                }
            };
            // The order matters: calculateDiff needs the old list in items, and dispatchUpdatesTo
            // runs only after items points at data so the item count matches the notifications.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public LwHotArticleSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lw_hot_article, parent, false);
        return new LwHotArticleSummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LwHotArticleSummaryViewHolder holder, int position) {
        holder.bind(this.items, this.callback);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }
}
