/*
 * Lists followers in a RecyclerView. The first setData inserts the whole list, and each later call
 * uses DiffUtil to dispatch minimal updates. Entries are matched by userId, and nickname, headImg
 * and logTime decide whether a matched row changed. Each holder is bound with the full list and
 * the callback given at construction.
 */
package com.evtemex.jy.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.FollowerItemEntity;
import com.evtemex.jy.ui.viewcallback.FollowerItemCallback;
import com.evtemex.jy.ui.viewholders.FollowerItemViewHolder;

import java.util.List;

public class FollowersAdapter extends RecyclerView.Adapter<FollowerItemViewHolder> {

    private final FollowerItemCallback callback;

    /**
     * Public, and null until the first setData is called.
     */
    public List<FollowerItemEntity> items;

    public FollowersAdapter(FollowerItemCallback callback) {
        this.callback = callback;
    }

    /**
     * The first call needs a non-null list because its size is read; an empty list inserts a range
     * of 0 items.
     */
    public void setData(List<FollowerItemEntity> data) {
        if (this.items == null) {
            this.items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return FollowersAdapter.this.items.size();
                }

                @Override
                public int getNewListSize() {
                    return data.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    FollowerItemEntity oldItem = FollowersAdapter.this.items.get(oldItemPosition);
                    FollowerItemEntity newItem = data.get(newItemPosition);
                    return TextUtils.equals(oldItem.userId, newItem.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    FollowerItemEntity oldItem = FollowersAdapter.this.items.get(oldItemPosition);
                    FollowerItemEntity newItem = data.get(newItemPosition);
                    return TextUtils.equals(oldItem.nickname, newItem.nickname) && TextUtils.equals(oldItem.headImg, newItem.headImg)
                            && oldItem.logTime == newItem.logTime;
                }
            });
            // The swap follows calculateDiff because the diff callback reads the previous list
            // through this field.
            this.items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public FollowerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FollowerItemViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_followers, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull FollowerItemViewHolder holder, int position) {
        // Binding passes the entire list rather than the position.
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no data has been set.
        return items == null ? 0 : items.size();
    }

}
