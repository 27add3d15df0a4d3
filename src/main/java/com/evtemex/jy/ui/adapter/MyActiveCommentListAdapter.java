/*
 * Lists comment entities in a RecyclerView using the item_my_active_comment layout, passing the
 * full list and a callback to each holder. setData is the only way to load content: the first list
 * is reported as a range insert, later lists are diffed against the held one by commentId and by
 * the displayed fields so that only added, removed, moved or edited comments are redrawn.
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
import com.evtemex.jy.db.entity.ActiveCommentItemEntity;
import com.evtemex.jy.ui.viewcallback.MyActiveCommentItemCallback;
import com.evtemex.jy.ui.viewholders.MyActiveCommentViewHolder;

import java.util.List;

public class MyActiveCommentListAdapter extends RecyclerView.Adapter<MyActiveCommentViewHolder> {

    /**
     * Not called here; only handed to holders when they bind.
     */
    private final MyActiveCommentItemCallback callback;
    /**
     * Null until the first setData, and getItemCount returns 0 for that. Holds the caller's list
     * directly, so every update must come as a fresh list instance or the diff sees nothing to
     * change.
     */
    private List<ActiveCommentItemEntity> items;

    public MyActiveCommentListAdapter(MyActiveCommentItemCallback callback) {
        this.callback = callback;
    }

    /**
     * data must not be null; its size is read in both branches.
     */
    public void setData(List<ActiveCommentItemEntity> data) {
        if (this.items == null) {
            this.items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            // items is the old side and data the new one while the diff is computed. Example:
            // comment ids [c1] becoming [c0, c1] yields one insert at position 0.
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
                    ActiveCommentItemEntity oldItem = items.get(oldItemPosition);
                    ActiveCommentItemEntity newItem = data.get(newItemPosition);
                    // A comment's identity is its commentId; two null ids compare as equal.
                    return TextUtils.equals(oldItem.commentId, newItem.commentId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    ActiveCommentItemEntity oldItem = items.get(oldItemPosition);
                    ActiveCommentItemEntity newItem = data.get(newItemPosition);
                    // Nickname, text, userId and logTime decide whether a kept comment is redrawn;
                    // other fields are not compared.
                    return TextUtils.equals(oldItem.nickname, newItem.nickname) &&
                            TextUtils.equals(oldItem.text, newItem.text) &&
                            TextUtils.equals(oldItem.userId, newItem.userId) &&
                            oldItem.logTime == newItem.logTime;
                }
            };
            // The diff must run before items is reassigned because the callback reads the old list
            // through items, and the updates go out only after the swap so the adapter already
            // reports the new size.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
            this.items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public MyActiveCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_active_comment, parent, false);
        return new MyActiveCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyActiveCommentViewHolder holder, int position) {
        holder.bind(this.items, this.callback);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }
}
