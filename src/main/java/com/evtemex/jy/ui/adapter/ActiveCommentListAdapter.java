/*
 * Holds the comments for a RecyclerView and applies replacements as DiffUtil updates. The first
 * setData call announces every row as inserted. Later calls compare the held list with the new
 * one: commentId decides identity, and nickname, imgUrl, text and logTime decide content. Binding
 * passes the whole list and the callback to the holder rather than a single item.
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
import com.evtemex.jy.ui.viewcallback.ActiveCommentItemCallback;
import com.evtemex.jy.ui.viewholders.ActiveCommentItemViewHolder;

import java.util.List;

/**
 * Comments of one active (UserActiveDetailActivity). Rows are matched by commentId when the list
 * is replaced.
 */
public class ActiveCommentListAdapter extends RecyclerView.Adapter<ActiveCommentItemViewHolder> {

    /**
     * Handed to every holder on bind.
     */
    private final ActiveCommentItemCallback callback;
    /**
     * Null until the first setData; getItemCount reports 0 meanwhile.
     */
    private List<ActiveCommentItemEntity> items;

    public ActiveCommentListAdapter(ActiveCommentItemCallback callback) {
        this.callback = callback;
    }

    /**
     * data must be non-null and a new list each time (it is kept by reference).
     */
    public void setData(List<ActiveCommentItemEntity> data) {
        if (items == null) {
            items = data;
            notifyItemRangeInserted(0, data.size());
            return;
        }
        // The current list is captured here so the diff still compares against it, even though
        // items is reassigned before dispatch.
        final List<ActiveCommentItemEntity> old = items;
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return old.size();
            }

            @Override
            public int getNewListSize() {
                return data.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // TextUtils.equals treats two null commentIds as the same item.
                return TextUtils.equals(old.get(oldItemPosition).commentId, data.get(newItemPosition).commentId);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                ActiveCommentItemEntity o = old.get(oldItemPosition);
                ActiveCommentItemEntity n = data.get(newItemPosition);
                // Only these four fields decide whether a matched row is rebound; a change
                // elsewhere in the entity stays unseen until the row rebinds for another reason.
                return TextUtils.equals(o.nickname, n.nickname) && TextUtils.equals(o.imgUrl, n.imgUrl)
                        && TextUtils.equals(o.text, n.text) && o.logTime == n.logTime;
            }
        });
        // items is replaced before dispatchUpdatesTo so that the rebinds triggered by the dispatch
        // read the new list.
        items = data;
        result.dispatchUpdatesTo(this);
    }

    @NonNull
    @Override
    public ActiveCommentItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_comment, parent, false);
        return new ActiveCommentItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActiveCommentItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
