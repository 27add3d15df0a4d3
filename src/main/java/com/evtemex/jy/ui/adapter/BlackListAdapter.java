/*
 * Shows blacklisted users in item_following rows bound by BlackListViewHolder. setData keeps the
 * given list by reference and, after the first call, reports changes through DiffUtil. Two rows
 * are the same user only when both uid and userId match, and a row counts as unchanged when its
 * nickname and avatar match.
 */
package com.evtemex.jy.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.BlackListItemEntity;
import com.evtemex.jy.ui.viewcallback.BlackListItemCallback;
import com.evtemex.jy.ui.viewholders.BlackListViewHolder;

import java.util.List;

/**
 * Callers should pass a fresh list each time; changing the held list and passing it again diffs
 * the list against itself and reports no change.
 */
public class BlackListAdapter extends RecyclerView.Adapter<BlackListViewHolder> {

    private final BlackListItemCallback callback;

    /**
     * Null until the first setData; getItemCount reports 0 meanwhile.
     */
    private List<BlackListItemEntity> items;

    public BlackListAdapter(BlackListItemCallback callback) {
        this.callback = callback;
    }

    /**
     * The first call announces every row as inserted; after that each call diffs against the held
     * list.
     */
    public void setData(List<BlackListItemEntity> data) {
        if (this.items == null) {
            this.items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    // While calculateDiff runs, items still holds the old list, because the field
                    // is reassigned only after the diff returns.
                    return BlackListAdapter.this.items.size();
                }

                @Override
                public int getNewListSize() {
                    return data.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    BlackListItemEntity oldItem = BlackListAdapter.this.items.get(oldItemPosition);
                    BlackListItemEntity newItem = data.get(newItemPosition);
                    // Both ids must match. Since TextUtils.equals treats nulls as equal, rows with
                    // null uid and the same userId also count as one user.
                    return TextUtils.equals(oldItem.uid, newItem.uid) && TextUtils.equals(oldItem.userId, newItem.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    BlackListItemEntity oldItem = BlackListAdapter.this.items.get(oldItemPosition);
                    BlackListItemEntity newItem = data.get(newItemPosition);
                    // Only nickname and avatar are compared, so a change in any other field does
                    // not rebind a matched row.
                    return TextUtils.equals(oldItem.nickname, newItem.nickname)
                            && TextUtils.equals(oldItem.avatar, newItem.avatar);
                }
            });
            // Assigned before dispatch so that the rebinds read the new list.
            this.items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public BlackListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BlackListViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_following, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull BlackListViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
