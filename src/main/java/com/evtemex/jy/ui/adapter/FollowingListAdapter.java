/*
 * Shows the accounts being followed in a RecyclerView with one row layout. setData installs the
 * first list with a range insert. Each later list is diffed by uid plus userId, and only nickname
 * or headImg changes cause a row rebind. Holders are bound with the complete list and the
 * constructor's callback.
 */
package com.evtemex.jy.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.FollowingItemEntity;
import com.evtemex.jy.ui.viewcallback.FollowingItemCallback;
import com.evtemex.jy.ui.viewholders.FollowingItemViewHolder;

import java.util.List;

public class FollowingListAdapter extends RecyclerView.Adapter<FollowingItemViewHolder> {

    private final FollowingItemCallback callback;

    /**
     * Private, null until the first setData, and replaced wholesale on every later call.
     */
    private List<FollowingItemEntity> items;

    public FollowingListAdapter(FollowingItemCallback callback) {
        this.callback = callback;
    }

    /**
     * The first call must pass a non-null list since its size is read; later calls compute a diff
     * synchronously before notifying.
     */
    public void setData(List<FollowingItemEntity> data) {
        if (this.items == null) {
            this.items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return FollowingListAdapter.this.items.size();
                }

                @Override
                public int getNewListSize() {
                    return data.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    FollowingItemEntity oldItem = FollowingListAdapter.this.items.get(oldItemPosition);
                    FollowingItemEntity newItem = data.get(newItemPosition);
                    return TextUtils.equals(oldItem.uid, newItem.uid) && TextUtils.equals(oldItem.userId, newItem.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    FollowingItemEntity oldItem = FollowingListAdapter.this.items.get(oldItemPosition);
                    FollowingItemEntity newItem = data.get(newItemPosition);
                    return TextUtils.equals(oldItem.nickname, newItem.nickname)
                            && TextUtils.equals(oldItem.headImg, newItem.headImg);
                }
            });
            // The field still holds the old list during calculateDiff, which the callbacks above
            // depend on.
            this.items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public FollowingItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FollowingItemViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_following, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull FollowingItemViewHolder holder, int position) {
        // The holder is handed the full list, not its index.
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        // Returns 0 before any data arrives.
        return items == null ? 0 : items.size();
    }

}
