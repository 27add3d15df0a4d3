/*
 * Fills a RecyclerView with one row per visitor, all sharing a single layout. setData stores the
 * first list directly, then diffs each new list against the current one. Rows with the same userId
 * count as the same visitor, and one is redrawn when its nickname, avatar or logTime changed.
 * Binding hands the holder the whole list and the callback given at construction.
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
import com.evtemex.jy.db.entity.VisitorItemEntity;
import com.evtemex.jy.ui.viewcallback.VisitorItemCallback;
import com.evtemex.jy.ui.viewholders.VisitorItemViewHolder;

import java.util.List;

public class VisitorsAdapter extends RecyclerView.Adapter<VisitorItemViewHolder> {

    /**
     * Public and null until the first setData, in which case getItemCount returns 0; it is the
     * caller's list object, not a copy.
     */
    public List<VisitorItemEntity> items;
    private final VisitorItemCallback callback;

    public VisitorsAdapter(VisitorItemCallback callback) {
        this.callback = callback;
    }

    public void setData(final List<VisitorItemEntity> data){
        // On first load every row is reported as one range inserted at position 0.
        if(items == null){
            items = data;
            notifyItemRangeInserted(0, data.size());
        }else{
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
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
                    VisitorItemEntity item1 = items.get(oldItemPosition);
                    VisitorItemEntity item2 = data.get(newItemPosition);
                    // Keyed on userId, so an entry whose logTime changes keeps its row and is only
                    // rebound.
                    return TextUtils.equals(item1.userId, item2.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    VisitorItemEntity item1 = items.get(oldItemPosition);
                    VisitorItemEntity item2 = data.get(newItemPosition);
                    return TextUtils.equals(item1.nickname, item2.nickname) &&
                            TextUtils.equals(item1.avatar, item2.avatar) &&
                            item1.logTime == item2.logTime;
                }
            });
            // Set before dispatching because the dispatched notifications can trigger binds that
            // read items.
            items =data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public VisitorItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visitor, parent, false);
        return new VisitorItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VisitorItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null?0:items.size();
    }
}
